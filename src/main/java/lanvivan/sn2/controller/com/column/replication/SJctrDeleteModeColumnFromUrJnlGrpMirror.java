/*
 * Shows the delete mode for journal group mirror rows in the mirror deletion confirmation tables.
 * The row data is not read at all. toDispString takes the mode from the owning table model, either
 * the error confirmation model or the pre-execution confirmation model for mirrors, and converts
 * it to text with the remote replication utility, so every row of one table shows the same value.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletemirrors.SJctrDeleteMirrorsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletemirrors.SJctrDeleteMirrorsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 *
 * 「ペア削除 実行前確認」テーブル及び「ペア削除 エラー確認」テーブルの列クラス<br>
 *
 */
public class SJctrDeleteModeColumnFromUrJnlGrpMirror extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param key テーブルID
     */
    public SJctrDeleteModeColumnFromUrJnlGrpMirror(String key) {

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

        // No model kinds are requested, since nothing beyond the table model is needed to build
        // the text.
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
        // Filtered as text because the cell shows a mode label rather than a number.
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
        // Keeps -1 when the table is neither mirror deletion model, and the value is handed to the
        // utility as it is.
        int delMode = -1;
        SJctrTableDataModel table = getTable();
        if (table instanceof SJctrDeleteMirrorsConfirmErrorTableModel) {
            // 「ペア削除 エラー確認」テーブルの場合

            SJctrDeleteMirrorsConfirmErrorTableModel delTable = (SJctrDeleteMirrorsConfirmErrorTableModel) table;

            // Both branches call the same getter, so the only difference between them is which
            // model type supplies the mode.
            delMode = delTable.getDeleteMode();
        } else if (table instanceof SJctrDeleteMirrorsConfirmTableModel) {
            // 「ペア削除 実行前確認」テーブルの場合
            SJctrDeleteMirrorsConfirmTableModel delTable = (SJctrDeleteMirrorsConfirmTableModel) table;

            delMode = delTable.getDeleteMode();
        }

        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        ret = replicaUty.getDeleteModeString(delMode);

        return ret;
    }
}
