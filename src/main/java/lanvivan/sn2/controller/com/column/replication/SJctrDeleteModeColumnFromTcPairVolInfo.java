/*
 * Defines a text-filtered column that shows the delete mode chosen for remote pair deletion. The
 * column asks for no extra model kinds. toDispString reads the mode from the owning table model,
 * which must be one of the two delete confirmation models to yield a real mode, and converts it
 * with the remote replication utility. The HA column in this package extends this class and
 * overrides only toDispString.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeleteTCPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeleteTCPairsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrDeleteModeColumnFromTcPairVolInfo extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param key テーブルID
     */
    public SJctrDeleteModeColumnFromTcPairVolInfo(String key) {

        super(key);
    }

    /**
     * 各カラムのラベルを指定します。
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("DELETE_MODE")); //$NON-NLS-1$
    }

    /**
     * ライブラリから取得するデータのModel情報
     *
     * @return モデル
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

        // Empty because the mode comes from the table model rather than from per-row model data.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * {@link #getFilterType}の項目に指定する値
     *
     * @return フィルタ
     */
    @Override
    public int getFilterType() {
        return FILTER_TEXT;
    }

    /**
     * このカラムがもつ情報をユーザに分かりやすいよう文字列にして返します。
     *
     * @param dataList SJctrTableDataModel#getRmiData()から取得したObjectのリストのうち、関連のあるModelのインデックス番号(Model情報毎にリストは別である)
     *
     */
    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?"; //$NON-NLS-1$
        // The default -1 is passed to the utility when the table is neither confirmation model, so
        // the text shown then depends on how the utility handles -1.
        int delMode = -1;
        SJctrTableDataModel table = getTable();
        if (table instanceof SJctrDeleteTCPairsConfirmErrorTableModel) {
            // 「ペア削除 エラー確認」テーブルの場合

            SJctrDeleteTCPairsConfirmErrorTableModel splittable = (SJctrDeleteTCPairsConfirmErrorTableModel) table;

            delMode = splittable.getDeleteMode();
        } else if (table instanceof SJctrDeleteTCPairsConfirmTableModel) {
            // 「ペア削除 実行前確認」テーブルの場合
            SJctrDeleteTCPairsConfirmTableModel delTable = (SJctrDeleteTCPairsConfirmTableModel) table;

            delMode = delTable.getDeleteMode();
        }

        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        // The "?" set above is always overwritten here, so the returned text comes only from the
        // utility.
        ret = replicaUty.getDeleteModeString(delMode);

        return ret;
    }
}
