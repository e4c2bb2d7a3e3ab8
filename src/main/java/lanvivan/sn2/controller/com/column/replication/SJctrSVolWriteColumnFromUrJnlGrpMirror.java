/*
 * Column that shows whether writes to the secondary volume are allowed for a Universal Replicator
 * journal group mirror row. toDispString takes the SVOL write setting from the table if the table
 * is one of the two split-mirrors confirmation models. It then derives the mirror's position with
 * getMirrorPosition and lets the remote replication utility turn both values into text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrSVolWriteColumnFromUrJnlGrpMirror
		extends SJctrColumn {

	/**
	 * コンストラクタ
	 */
	public SJctrSVolWriteColumnFromUrJnlGrpMirror( String key ) {
		super(key);
	}

	/**
	 * カラムのラベルを設定
	 */
	@Override
	public void initGuidance( SJctrComUtility utility ) {
		super.initGuidance(utility);
		setLabel(utility.getGuidance("SECONDARY_VOL_WRITE"));
	}

	/**
	 * 表示内容を生成する元になるモデルの種別を返す
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// No model kinds are requested, because only the row's mirror object and the table's
		// setting are used.
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	/**
	 * 現在のSVOL Writeの許可状態を文字列にして表す
	 */
	@Override
	public String toDispString( List<?> dataList ) {
		String ret = "?";
		int pairPosition = -1;
		// svolwrite stays -1 for any other table model and is still passed to the utility.
		int svolwrite = -1;
		SJctrTableDataModel table = getTable();
		if ( table instanceof SJctrSplitMirrorsConfirmErrorTableModel ) {
			SJctrSplitMirrorsConfirmErrorTableModel splittable = (SJctrSplitMirrorsConfirmErrorTableModel)table;
			svolwrite = splittable.getSVolWrite();
		} else if ( table instanceof SJctrSplitMirrorsConfirmTableModel ) {
			SJctrSplitMirrorsConfirmTableModel splittable = (SJctrSplitMirrorsConfirmTableModel)table;
			svolwrite = splittable.getSVolWrite();
		}
		// The first element must be the mirror; an empty list throws here.
		SJmoUniversalReplicatorJnlGrpMirror mirrorInfo =
				(SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
		pairPosition = SJctrRemoteReplicationUtility.getMirrorPosition(mirrorInfo);
		SJctrRemoteReplicationUtility repUty =
				getTable().getComUtility().getRemoteReplicationUtility();
		ret = repUty.getSvolWriteStringForUr(svolwrite, pairPosition);
		return ret;
	}

	/**
	 * フィルタ種別を表す整数値を返す
	 */
	@Override
	public int getFilterType() {
		return FILTER_TEXT;
	}
}
