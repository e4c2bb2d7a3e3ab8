/*
 * Builds the remote-replication confirm tables from real columns and checks each cell's text. Each
 * confirm table model is made with the setting chosen in its wizard: write mode, split mode or
 * delete mode. A setting column shows that setting only inside a table of its own wizard, and
 * shows "?" in any other. With SN_DKC_HM set to 1, the journal-type and super-DKC columns are left
 * out when added. UTIL and cells are shared with the local-replication test.
 */
package lanvivan.sn2.controller.com.column.replication;

import static lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import lanvivan.sn2.com.utility.guidance.SJcGuidanceHandle;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletehapairs.SJctrDeleteHaPairsConfirmTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletemirrors.SJctrDeleteMirrorsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeleteTCPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsConfirmTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitTCPairsConfirmTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.spliturpairs.SJctrSplitURPairsConfirmErrorTableModel;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/** The remote-replication tables built from their real columns, as a screen joins them. */
class SJctrRemoteReplicationColumnTest {

	/**
	 * Shared and static because the local-replication test imports it as well.
	 */
	static final SJctrComUtility UTIL = new SJctrComUtility( new SJmoDataChange(), new SJcGuidanceHandle(), null );

	@AfterEach
	void clearHM() {
		// The property would otherwise carry into later tests and drop their columns.
		System.clearProperty( "SN_DKC_HM" );
	}

	/** Cells of column key, row by row. */
	static List<Object> cells( SJctrTableDataModel table, String key ) {
		List<Object> list = new ArrayList<Object>();
		for ( Map<String, Object> row : table.getRows() ) {
			list.add( row.get( key ) );
		}
		return list;
	}

	static SJmoTrueCopyPairVolInfo tc( int status, int pos ) {
		SJmoTrueCopyPairVolInfo p = new SJmoTrueCopyPairVolInfo();
		p.setByStatus( (byte) status );
		p.setByPairPos( (byte) pos );
		return p;
	}

	static SJmoUniversalReplicatorJnlGrp grp( int id, int type ) {
		SJmoUniversalReplicatorJnlGrp g = new SJmoUniversalReplicatorJnlGrp();
		g.setIJnlGroupId( id );
		g.setByJnlType( (byte) type );
		return g;
	}

	static SJmoUniversalReplicatorJnlGrpMirror mirror( int id, int status, int attr, int serial ) {
		SJmoUniversalReplicatorJnlGrpMirror m = new SJmoUniversalReplicatorJnlGrpMirror();
		m.setIJnlGroupId( id );
		m.setByStatus( (byte) status );
		m.setByMirrorAttr( (byte) attr );
		m.setISuperDkcSerial( serial );
		return m;
	}

	@Test
	void tcPairTables() {
		SJctrTableDataModel split = new SJctrSplitTCPairsConfirmTableModel( UTIL, SVOL_WRITE_DISABLE );
		split.addColumn( new SJctrStatusColumnFromTcPairVolInfo( "st" ) );
		split.addColumn( new SJctrSVolWriteColumnFromTcPairVolInfo( "sw" ) );
		// The third row has a status and position that the columns do not know.
		split.setRmiData( List.of( tc( STATUS_PAIR, PAIR_POS_PVOL ), tc( STATUS_PSUE, PAIR_POS_SVOL ), tc( 9, 7 ) ) );
		assertEquals( List.of( "Status", "Secondary Volume Write" ),
				split.getColumns().stream().map( SJctrColumn::getLabel ).toList() );
		assertEquals( List.of( "PAIR", "PSUE", "?" ), cells( split, "st" ) );
		// The write setting shows on the P-VOL row only; an S-VOL shows "-" and an unknown
		// position shows "?".
		assertEquals( List.of( "Disable", "-", "?" ), cells( split, "sw" ) );

		SJctrTableDataModel delete = new SJctrDeleteTCPairsConfirmErrorTableModel( UTIL, DELETE_MODE_FORCE );
		delete.addColumn( new SJctrDeleteModeColumnFromTcPairVolInfo( "dm" ) );
		delete.setRmiData( List.of( tc( STATUS_PAIR, PAIR_POS_PVOL ) ) );
		assertEquals( List.of( "Force" ), cells( delete, "dm" ) );
	}

	@Test
	void urPairTable() {
		// pvol keeps the default pair position and is shown the write setting like a P-VOL row.
		SJmoUniversalReplicatorPairVolInfo pvol = new SJmoUniversalReplicatorPairVolInfo();
		pvol.setByStatus( STATUS_COPY );
		SJmoUniversalReplicatorPairVolInfo svol = new SJmoUniversalReplicatorPairVolInfo();
		svol.setByStatus( STATUS_SMPL );
		svol.setByPairPos( PAIR_POS_SVOL );
		SJctrTableDataModel table = new SJctrSplitURPairsConfirmErrorTableModel( UTIL, SVOL_WRITE_ENABLE );
		table.addColumn( new SJctrStatusColumnFromUrPairVolInfo( "st" ) );
		table.addColumn( new SJctrSplitModeColumnFromUrPairVolInfo( "sm" ) );
		table.addColumn( new SJctrSVolWriteColumnFromUrPairVolInfo( "sw" ) );
		table.setRmiData( List.of( pvol, svol ) );
		assertEquals( List.of( "COPY", "SMPL" ), cells( table, "st" ) );
		// The table is given only a write setting, yet both rows, S-VOL included, show Flush.
		assertEquals( List.of( "Flush", "Flush" ), cells( table, "sm" ) );
		assertEquals( List.of( "Enable", "-" ), cells( table, "sw" ) );
	}

	@Test
	void haPairTable() {
		SJmoHAPairVolInfo pvol = new SJmoHAPairVolInfo();
		SJmoHAPairVolInfo svol = new SJmoHAPairVolInfo();
		svol.setByPairPos( PAIR_POS_SVOL );
		SJctrTableDataModel force = new SJctrDeleteHaPairsConfirmTableModel( UTIL, DELETE_MODE_FORCE );
		force.addColumn( new SJctrDeleteModeColumnFromHaPairVolInfo( "dm" ) );
		force.setRmiData( List.of( pvol, svol ) );
		// In force mode the text depends on the row's side; normal mode shows Normal even for an
		// S-VOL.
		assertEquals( List.of( "Force (P-VOL access)", "Force (S-VOL access)" ), cells( force, "dm" ) );

		SJctrTableDataModel normal = new SJctrDeleteHaPairsConfirmTableModel( UTIL, DELETE_MODE_NORMAL );
		normal.addColumn( new SJctrDeleteModeColumnFromHaPairVolInfo( "dm" ) );
		normal.setRmiData( List.of( svol ) );
		assertEquals( List.of( "Normal" ), cells( normal, "dm" ) );
	}

	@Test
	void journalGroupTableSortsIdsNumerically() {
		SJctrTableDataModel table = new SJctrTableDataModel( UTIL );
		table.addColumn( new SJctrJournalIdColumnFromUrJnlGrp( "id" ) );
		table.addColumn( new SJctrJournalTypeColumnFromUrJnlGrp( "type" ) );
		// IDs show as hexadecimal padded to two digits: 0x5 gives "05" and 0x100 gives "100". Type
		// 7 is unknown.
		table.setRmiData( List.of( grp( 0x100, JNL_TYPE_MF ), grp( 0x20, JNL_TYPE_OPEN ), grp( 0x5, 7 ) ) );
		assertEquals( List.of( "Mainframe", "Open", "?" ), cells( table, "type" ) );
		// as text "100" would come before "20"
		assertEquals( List.of( "05", "20", "100" ),
				table.getRows( "id", true ).stream().map( r -> r.get( "id" ) ).toList() );
		// Descending is the exact reverse of the numeric order.
		assertEquals( List.of( "100", "20", "05" ),
				table.getRows( "id", false ).stream().map( r -> r.get( "id" ) ).toList() );
		// a text column sorts by its text
		assertEquals( List.of( "?", "Mainframe", "Open" ),
				table.getRows( "type", true ).stream().map( r -> r.get( "type" ) ).toList() );
	}

	@Test
	void mirrorTablesFindJournalTypeThroughManager() {
		SJctrSplitMirrorsConfirmTableModel table = new SJctrSplitMirrorsConfirmTableModel( UTIL, SPLIT_MODE_PURGE,
				SVOL_WRITE_ENABLE );
		table.addColumn( new SJctrJournalIdColumnFromUrJnlGrpMirror( "id" ) );
		table.addColumn( new SJctrStatusColumnFromUrJnlGrpMirror( "st" ) );
		table.addColumn( new SJctrJournalTypeColumnFromUrJnlGrpMirror( "type" ) );
		table.addColumn( new SJctrSuperDkcColumnFromUrJnlGrpMirror( "dkc" ) );
		table.addColumn( new SJctrSplitModeColumnFromUrJnlGrpMirror( "sm" ) );
		table.addColumn( new SJctrSVolWriteColumnFromUrJnlGrpMirror( "sw" ) );
		assertEquals( List.of( SJmoGetUniversalReplicatorJnlGrpMgr.class ), table.getNeedModelKind() );
		// The manager knows groups 0x1A as mainframe and 0x05 as open; the mirrors' journal type
		// is looked up here by group ID.
		table.setModelData( SJmoGetUniversalReplicatorJnlGrpMgr.class, List.of(
				new SJmoUniversalReplicatorJnlGrpMgr( List.of( grp( 0x1A, JNL_TYPE_MF ), grp( 0x05, JNL_TYPE_OPEN ) ) ) ) );
		// the third mirror's group is not known to the manager
		table.setRmiData( List.of( mirror( 0x05, MIRROR_ACTIVE, MIRROR_ATTR_MASTER, 410001 ),
				mirror( 0x1A, MIRROR_HALT, MIRROR_ATTR_RESTORE, 410002 ),
				mirror( 0x2F, MIRROR_INITIAL, MIRROR_ATTR_INITIAL, -1 ) ) );
		assertEquals( List.of( "05", "1A", "2F" ), cells( table, "id" ) );
		assertEquals( List.of( "Active", "Halt", "Initial" ), cells( table, "st" ) );
		// 0x2F is unknown to the manager, so its type is "?".
		assertEquals( List.of( "Open", "Mainframe", "?" ), cells( table, "type" ) );
		// A serial of -1 shows "-".
		assertEquals( List.of( "410001", "410002", "-" ), cells( table, "dkc" ) );
		// Every row shows the table's purge mode, whatever its mirror attribute.
		assertEquals( List.of( "Purge", "Purge", "Purge" ), cells( table, "sm" ) );
		// The write setting shows on the master mirror; restore gives "-" and initial gives "?".
		assertEquals( List.of( "Enable", "-", "?" ), cells( table, "sw" ) );

		SJctrTableDataModel delete = new SJctrDeleteMirrorsConfirmErrorTableModel( UTIL, DELETE_MODE_NORMAL );
		delete.addColumn( new SJctrDeleteModeColumnFromUrJnlGrpMirror( "dm" ) );
		delete.setRmiData( List.of( mirror( 0x05, MIRROR_ACTIVE, MIRROR_ATTR_MASTER, 1 ) ) );
		assertEquals( List.of( "Normal" ), cells( delete, "dm" ) );
	}

	@Test
	void settingShownOnlyInItsOwnConfirmTables() {
		// the setting columns in a table of another wizard
		SJctrTableDataModel other = new SJctrDeleteTCPairsConfirmErrorTableModel( UTIL, DELETE_MODE_FORCE );
		// Even the TC write column gives "?" here, because this table is a delete table, not a
		// split one.
		other.addColumn( new SJctrSVolWriteColumnFromTcPairVolInfo( "tcsw" ) );
		other.addColumn( new SJctrSplitModeColumnFromUrPairVolInfo( "ursm" ) );
		other.addColumn( new SJctrSVolWriteColumnFromUrPairVolInfo( "ursw" ) );
		other.addColumn( new SJctrSplitModeColumnFromUrJnlGrpMirror( "msm" ) );
		other.addColumn( new SJctrDeleteModeColumnFromUrJnlGrpMirror( "mdm" ) );
		other.setRmiData( List.of( tc( STATUS_PAIR, PAIR_POS_PVOL ) ) );
		for ( String key : List.of( "tcsw", "ursm", "ursw", "msm", "mdm" ) ) {
			assertEquals( "?", other.getRows().get( 0 ).get( key ), key );
		}
		SJctrTableDataModel mirrors = new SJctrSplitMirrorsConfirmTableModel( UTIL, SPLIT_MODE_FLUSH, SVOL_WRITE_DISABLE );
		// Delete-mode columns in a split-mirrors table also give "?".
		mirrors.addColumn( new SJctrDeleteModeColumnFromTcPairVolInfo( "tcdm" ) );
		mirrors.addColumn( new SJctrDeleteModeColumnFromHaPairVolInfo( "hadm" ) );
		mirrors.setRmiData( List.of( new SJmoHAPairVolInfo() ) );
		assertEquals( "?", mirrors.getRows().get( 0 ).get( "tcdm" ) );
		assertEquals( "?", mirrors.getRows().get( 0 ).get( "hadm" ) );
	}

	@Test
	void hmLeavesOutJournalTypeAndSuperDkc() {
		System.setProperty( "SN_DKC_HM", "1" );
		SJctrTableDataModel table = new SJctrTableDataModel( UTIL );
		table.addColumn( new SJctrJournalIdColumnFromUrJnlGrpMirror( "id" ) );
		table.addColumn( new SJctrJournalTypeColumnFromUrJnlGrpMirror( "type" ) );
		table.addColumn( new SJctrSuperDkcColumnFromUrJnlGrpMirror( "dkc" ) );
		table.setRmiData( List.of( mirror( 0x05, MIRROR_ACTIVE, MIRROR_ATTR_MASTER, 1 ) ) );
		// The two columns are dropped at addColumn, so only id stays; nothing else is needed and
		// the row has no keys for them.
		assertEquals( List.of( "id" ), table.getColumns().stream().map( SJctrColumn::getKey ).toList() );
		assertTrue( table.getNeedModelKind().isEmpty() );
		Map<String, Object> row = table.getRows().get( 0 );
		assertEquals( "05", row.get( "id" ) );
		assertFalse( row.containsKey( "type" ) || row.containsKey( "dkc" ) );

		System.setProperty( "SN_DKC_HM", "0" );
		// With the property at 0 the column reports that it is supported.
		assertTrue( new SJctrSuperDkcColumnFromUrJnlGrpMirror( "dkc" ).isSupportColumn() );
	}
}
