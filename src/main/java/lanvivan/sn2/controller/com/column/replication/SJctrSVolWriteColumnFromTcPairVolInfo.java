/*
 * Column that shows whether writes to the secondary volume are allowed for a TrueCopy pair row.
 * toDispString reads the SVOL write setting from the table when the table is one of the two
 * split-pairs confirmation models, and otherwise keeps -1. It passes that value, together with the
 * row's pair info, to the remote replication utility, which builds the text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitTCPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitTCPairsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrSVolWriteColumnFromTcPairVolInfo
		extends SJctrColumn {

	/**
	 * コンストラクタ
	 */
	public SJctrSVolWriteColumnFromTcPairVolInfo( String key ) {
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
		// No model kinds are requested, because the column reads only the row's own pair info and
		// the table's setting.
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	/**
	 * フィルタ種別を表す整数値を返す
	 */
	@Override
	public int getFilterType() {
		return FILTER_TEXT;
	}

	/**
	 * 現在のSVOL Writeの許可状態を文字列にして表す
	 */
	@Override
	public String toDispString( List<?> dataList ) {
		String ret = "?";
		// dataList must hold at least one element, an SJmoTrueCopyPairVolInfo; an empty list
		// throws here.
		SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);
		// This -1 is passed on unchanged when the table is neither confirmation model, leaving the
		// utility to produce text for that value.
		int svolwrite = -1;
		SJctrTableDataModel table = getTable();
		if ( table instanceof SJctrSplitTCPairsConfirmErrorTableModel ) {
			SJctrSplitTCPairsConfirmErrorTableModel splittable = (SJctrSplitTCPairsConfirmErrorTableModel) table;
			svolwrite = splittable.getSVolWrite();
			pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);
		} else if ( table instanceof SJctrSplitTCPairsConfirmTableModel ) {
			SJctrSplitTCPairsConfirmTableModel splittable = (SJctrSplitTCPairsConfirmTableModel) table;
			svolwrite = splittable.getSVolWrite();
			pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);
		}
		SJctrRemoteReplicationUtility repUty =
				getTable().getComUtility().getRemoteReplicationUtility();
		ret = repUty.getSvolWriteStringForTc(svolwrite, pairInfo);
		return ret;

	}
}
