/*
 * Builds table data models from real column classes, as a screen does, and checks each cell's text
 * and the row order when sorting. The order of calls matters: columns are added first, then the
 * model data the columns ask for via getNeedModelKind is set, then setRmiData gives the rows. The
 * helpers fill only the fields that the columns read. "?" shows where a value cannot be found or
 * does not apply; "-" or an empty text shows where the value is known to be empty.
 */
package lanvivan.sn2.controller.com.column.replication;

import static lanvivan.sn2.controller.com.SJctrReplicationUtility.*;
import static lanvivan.sn2.controller.com.column.replication.SJctrRemoteReplicationColumnTest.UTIL;
import static lanvivan.sn2.controller.com.column.replication.SJctrRemoteReplicationColumnTest.cells;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import lanvivan.sn2.controller.com.SJctrDefine;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt.SJctrLocalReplicationOptionInfo;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/** The local-replication and volume tables built from their real columns, as a screen joins them. */
class SJctrLocalReplicationColumnTest {

	/**
	 * An LDEV index that carries only its number.
	 */
	static SJmoLdevIndex ldev( int no ) {
		SJmoLdevIndex l = new SJmoLdevIndex();
		l.setILdevNo( no );
		return l;
	}

	/**
	 * volPos is the pair position, pvol the P-VOL's LDEV number, and mu the MU number.
	 */
	static SJmoLocalReplicationPairVolInfo pair( int no, int volPos, int pvol, int mu ) {
		SJmoLocalReplicationPairVolInfo p = new SJmoLocalReplicationPairVolInfo();
		p.setILdevNo( no );
		p.setIVolPos( volPos );
		p.setPVolIndex( ldev( pvol ) );
		p.setSMuNum( (short) mu );
		return p;
	}

	/**
	 * A sync-rate entry is matched to a pair by both P-VOL number and MU.
	 */
	static SJctrViewPairSyncRateInfo sync( int pvol, int mu, byte status, int rate, byte pace ) {
		SJctrViewPairSyncRateInfo s = new SJctrViewPairSyncRateInfo();
		s.setPVolIndex( ldev( pvol ) );
		s.setSMuNum( (short) mu );
		s.setPairstatus( status );
		s.setPairrate( rate );
		s.setCopypace( pace );
		return s;
	}

	/**
	 * One LU path, given as port number and host group number.
	 */
	static SJmoPortLunDetail path( int port, int hg ) {
		SJmoPortLunDetail p = new SJmoPortLunDetail();
		p.setSPortNum( (short) port );
		p.setSHostGroup( (short) hg );
		return p;
	}

	static SJmoPortDetail port( int port, byte kind ) {
		SJmoPortDetail p = new SJmoPortDetail();
		p.setSPortNum( (short) port );
		p.setByPortKind( kind );
		return p;
	}

	/**
	 * Fills the detail it is given, and returns it for use inline.
	 */
	static SJmoLdevDetail detail( SJmoLdevDetail d, int no, int emu, int attr, int clpr, int enc, int t10, String vdn ) {
		d.setILdevNo( no );
		d.setIEmuType( emu );
		d.setByAttribute( (byte) attr );
		d.setIClprId( clpr );
		d.setByEncryption( (byte) enc );
		d.setByT10Pi( (byte) t10 );
		d.setStrVirtualDeviceName( vdn );
		return d;
	}

	/**
	 * The pair rows are read back as LDEV indexes through the row object, to give the row order.
	 */
	static List<Object> ldevOrder( List<Map<String, Object>> rows ) {
		List<Object> list = new ArrayList<Object>();
		for ( Map<String, Object> row : rows ) {
			list.add( ( (SJmoLdevIndex) row.get( SJctrTableDataModel.ROW_OBJECT ) ).getILdevNo() );
		}
		return list;
	}

	@Test
	void pairSyncRateTableSortsOnlyShownRates() {
		// LDEV 10 is an S-VOL and LDEVs 11 to 13 are at position 2. Their P-VOLs are 1 to 4, and
		// only LDEV 11 uses MU 1.
		SJctrViewPairSyncRateTableModel table = new SJctrViewPairSyncRateTableModel( UTIL, List.of(
				pair( 10, SJmoLocalReplicationPairVolInfo.VOL_POS_SVOL, 1, 0 ), pair( 11, 2, 2, 1 ),
				pair( 12, 2, 3, 0 ), pair( 13, 2, 4, 0 ) ) );
		table.addColumn( new SJctrSyncrateColumnFromPairSyncRateInfo( "sr" ) );
		table.addColumn( new SJctrCopyPaceColumnFromPairSyncRateInfo( "cp" ) );
		// P-VOL 2 has an entry for MU 0 too; P-VOL 4 (LDEV 13) has none
		table.setRmiData( List.of( sync( 1, 0, STATUS_PAIR, 100, COPY_PACE_FASTER ),
				sync( 2, 0, STATUS_PAIR, 90, COPY_PACE_FASTER ), sync( 2, 1, STATUS_COPY, 40, COPY_PACE_SLOWER ),
				sync( 3, 0, STATUS_PSUE, 70, COPY_PACE_MEDIUM ) ) );
		assertEquals( List.of( "Sync Rate (%)", "Copy Pace" ),
				table.getColumns().stream().map( SJctrColumn::getLabel ).toList() );
		// Trace: LDEV 10 shows 100; LDEV 11 shows 40 rather than 90, because its MU is 1; LDEV 12
		// shows "-"; LDEV 13 has no entry and shows "?".
		assertEquals( List.of( "100", "40", "-", "?" ), cells( table, "sr" ) );
		assertEquals( List.of( "Faster", "Slower", "Medium", "?" ), cells( table, "cp" ) );
		// PSUE hides its rate of 70, so it sorts with the pair that has no entry
		assertEquals( List.of( 12, 13, 11, 10 ), ldevOrder( table.getRows( "sr", true ) ) );
		// Descending puts the rated rows first, 100 then 40. The two unrated rows stay in table
		// order, 12 before 13, at the end.
		assertEquals( List.of( 10, 11, 12, 13 ), ldevOrder( table.getRows( "sr", false ) ) );
	}

	@Test
	void localSplitConfirmAndOptionTables() {
		SJmoLocalReplicationPairVolInfo p = pair( 10, 1, 10, 0 );
		// The split type comes from the table model it sits in, here built with the steady type.
		SJctrTableDataModel split = new SJctrSplitPairsConfirmErrorTableModel( UTIL, SPLIT_TYPE_STEADY );
		split.addColumn( new SJctrSplitTypeColumnFromPairVolInfo( "st" ) );
		split.setRmiData( List.of( p ) );
		assertEquals( List.of( "Steady Split" ), cells( split, "st" ) );
		// A plain table carries no split type, so the same pair shows "?".
		SJctrTableDataModel other = new SJctrTableDataModel( UTIL );
		other.addColumn( new SJctrSplitTypeColumnFromPairVolInfo( "st" ) );
		other.setRmiData( List.of( p ) );
		assertEquals( List.of( "?" ), cells( other, "st" ) );

		SJctrLReplicaLdevIdColumnCellObject icon = new SJctrLReplicaLdevIdColumnCellObject();
		assertEquals( 4122, icon.getIconID( List.of( p ) ) );
		// A list holding only null gets a different icon ID than the one for a pair.
		assertEquals( 12294, icon.getIconID( Arrays.asList( (Object) null ) ) );

		SJctrTableDataModel options = new SJctrTableDataModel( UTIL );
		options.addColumn( new SJctrSystemOptColumnFromLocalReplicaOptInfo( "opt" ) );
		// The option text is shown as given, with its ampersand.
		options.setRmiData( List.of( new SJctrLocalReplicationOptionInfo( "Swap & Freeze" ) ) );
		assertEquals( "System Option", options.getColumns().get( 0 ).getLabel() );
		assertEquals( List.of( "Swap & Freeze" ), cells( options, "opt" ) );
	}

	@Test
	void sVolHostPathsOnFibreAndIscsiPorts() {
		// Port 1 holds host groups 1 and 2; port 2 holds iSCSI target 5 with alias t5.
		SJmoPortHostGroupInfo hgPort = new SJmoPortHostGroupInfo();
		hgPort.setSPortNum( (short) 1 );
		for ( int i = 1; i <= 2; i++ ) {
			SJmoHostGroupInfo hg = new SJmoHostGroupInfo();
			hg.setSHostGroup( (short) i );
			hg.setStrHostGroupName( "hg" + i );
			hgPort.getAlPortHostGroup().add( hg );
		}
		SJmoPortIscsiTargetInfo itPort = new SJmoPortIscsiTargetInfo();
		itPort.setSPortNum( (short) 2 );
		SJmoIscsiTargetInfo it = new SJmoIscsiTargetInfo();
		it.setSIscsiTarget( (short) 5 );
		it.setStrIscsiTargetName( "iqn.2024-01.test:t5" );
		it.setStrIscsiTargetAlias( "t5" );
		itPort.getAlPortIscsiTarget().add( it );
		// LDEV 20 Fibre, 21 iSCSI, 22 no LU path, 23 port not found, 24 FICON port, 25 no pair
		// volume, 26 host group not on its port
		Map<Integer, List<SJmoPortLunDetail>> luPaths = Map.of( 20, List.of( path( 1, 2 ), path( 2, 5 ) ),
				21, List.of( path( 2, 5 ) ), 22, List.of(), 23, List.of( path( 9, 0 ) ), 24, List.of( path( 3, 0 ) ),
				26, List.of( path( 1, 7 ) ) );

		SJctrTableDataModel table = new SJctrTableDataModel( UTIL );
		table.addColumn( new SJctrSVolItNameColumnFromPairVolInfo( "it" ) );
		table.addColumn( new SJctrSVolHgNameItAliasColumnFromPairVolInfo( "hg" ) );
		// This subclass treats the row object itself as the LDEV index, so the column sees LDEV
		// numbers 20 to 26 directly.
		table.addColumn( new SJctrIscsiTargetNameColumnFromLdevIndex( "itl" ) {
			@Override
			protected SJmoLdevIndex getTargetLdevIndex( Object index ) {
				return (SJmoLdevIndex) index;
			}
		} );
		// The kinds the columns ask for, in this order; the LU-path map is set under its own kind
		// as well.
		assertEquals( List.of( SJmoGetPortIscsiTargetInfo.class, SJmoGetPortDetail.class, SJmoGetPortHostGroupInfo.class ),
				table.getNeedModelKind() );
		// The map from LDEV number to LU paths is handed in as a one-element list.
		table.setModelData( SJctrGetLDEVLUPathInfo.class, List.of( luPaths ) );
		table.setModelData( SJmoGetPortDetail.class, List.of( port( 1, SJctrDefine.PORT_KIND_FIBRE ),
				port( 2, SJctrDefine.PORT_KIND_ISCSI ), port( 3, SJctrDefine.PORT_KIND_FICON ) ) );
		table.setModelData( SJmoGetPortHostGroupInfo.class, List.of( hgPort ) );
		table.setModelData( SJmoGetPortIscsiTargetInfo.class, List.of( itPort ) );
		List<SJmoLocalReplicationPairVolInfo> rows = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		// LDEV 25 gets VOL_POS_NONE and the rest get position 1; each pair's P-VOL is its own LDEV
		// number.
		for ( int no = 20; no <= 26; no++ ) {
			rows.add( pair( no, no == 25 ? SJmoLocalReplicationPairVolInfo.VOL_POS_NONE : 1, no, 0 ) );
		}
		table.setRmiData( rows );
		// Trace: LDEV 20's first path is on Fibre port 1, which has no target name, so "-". LDEV
		// 21 shows target 5's name. LDEV 22 has no path and shows "". Port 9 is unknown and the
		// FICON port does not apply, so "?". LDEV 25 has no pair volume and shows "-".
		assertEquals( List.of( "-", "iqn.2024-01.test:t5", "", "?", "?", "-", "-" ), cells( table, "it" ) );
		// LDEV 20 shows host group 2 of port 1 as "hg2 (02)". LDEV 21 shows the alias with the
		// padded target number. LDEV 26's host group 7 is not on port 1, so "?".
		assertEquals( List.of( "hg2 (02)", "t5 (05)", "", "?", "?", "-", "?" ), cells( table, "hg" ) );
		// Reading the LDEV index directly, an empty path list, a FICON port and host group 7 all
		// show "-"; only the unknown port shows "?".
		assertEquals( List.of( "-", "iqn.2024-01.test:t5", "-", "?", "-", "-", "-" ), cells( table, "itl" ) );
	}

	@Test
	void ldevDerivedColumnsFindTheirDetail() {
		SJctrTableDataModel table = new SJctrTableDataModel( UTIL );
		table.addColumn( new SJctrSVolEmulationTypeColumnFromPairVolInfo( "emu" ) );
		table.addColumn( new SJctrLdevAttributeColumnFromPairVolInfo( "attr" ) );
		table.addColumn( new SJctrSVolClprColumnFromPairVolInfoNoCache( "clpr" ) );
		table.addColumn( new SJctrSVolDeviceNameColumnFromPairVolInfo( "vdn" ) );
		table.addColumn( new SJctrSVolDeviceNameColumnFromPairVolInfoNoCache( "vdn2" ) );
		table.addColumn( new SJctrSVolEncryptionColumnFromPairVolInfo( "enc" ) );
		table.addColumn( new SJctrT10PiFromTiPvolInfo( "t10" ) );
		assertEquals( List.of( "Emulation Type", "Attribute", "CLPR", "Virtual Device Name", "Virtual Device Name",
				"Encryption", "T10 PI" ), table.getColumns().stream().map( SJctrColumn::getLabel ).toList() );
		// All seven columns share one needed kind.
		assertEquals( List.of( SJmoGetLdevDetail.class ), table.getNeedModelKind() );
		// LDEV details in LDEV order; LDEV 31 has none
		table.setModelData( SJmoGetLdevDetail.class, List.of(
				detail( new SJmoLdevDetail(), 29, 0, 0, 0, 0, 0, null ),
				detail( new SJmoLdevDetail(), 30, 0, SJmoLdevDetail.ATTR_CMD_DEV, 1, SJmoLdevDetail.ENABLE, 0, "OPEN-V" ),
				detail( new SJmoLdevDetail(), 32, 99, SJmoLdevDetail.ATTR_NONE, 0, 0, SJmoLdevDetail.ENABLE, null ),
				detail( new SJmoLdevDetail(), 40, 0, 0, 0, 0, 0, null ) ) );
		// Details are matched on the row's own LDEV number, not on its P-VOL (1), so 29 and 40 are
		// never used.
		table.setRmiData( List.of( pair( 30, 2, 1, 0 ), pair( 31, 2, 1, 0 ), pair( 32, 2, 1, 0 ) ) );
		// Trace for LDEV 32: emulation 99 is unknown ("?"), ATTR_NONE shows "-", a null name shows
		// "-", encryption 0 reads Disabled, and T10 PI ENABLE reads Enabled. LDEV 31 has no
		// detail, so every column shows "?".
		Map<String, List<Object>> expected = Map.of( "emu", List.of( "OPEN-V", "?", "?" ),
				"attr", List.of( "Command Device", "?", "-" ), "clpr", List.of( "1", "?", "0" ),
				"vdn", List.of( "OPEN-V", "?", "-" ), "vdn2", List.of( "OPEN-V", "?", "-" ),
				"enc", List.of( "Enabled", "?", "Disabled" ), "t10", List.of( "Disabled", "?", "Enabled" ) );
		// The key names the failing column in the assertion message.
		expected.forEach( ( key, texts ) -> assertEquals( texts, cells( table, key ), key ) );

		SJctrLDEVDetailWithJnlInfo jnl = new SJctrLDEVDetailWithJnlInfo();
		jnl.setJnlVol( SJctrRemoteReplicationUtility.JNL_VOL_TYPE_RESERVE );
		SJctrTableDataModel jnlTable = new SJctrTableDataModel( UTIL );
		jnlTable.addColumn( new SJctrJnlVolTypeColumnFromLdevDetail( "type" ) );
		// Only the journal-aware detail has a journal type; a plain detail shows "?".
		jnlTable.setRmiData( List.of( jnl, new SJmoLdevDetail() ) );
		assertEquals( List.of( "Reserve Journal", "?" ), cells( jnlTable, "type" ) );
	}
}
