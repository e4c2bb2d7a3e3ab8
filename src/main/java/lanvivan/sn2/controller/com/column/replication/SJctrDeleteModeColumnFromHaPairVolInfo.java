/*
 * Produces the delete mode text for high availability pair rows. It takes the mode from whichever
 * delete confirmation table model owns the column and passes it, with the row's pair information,
 * to the HA utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletehapairs.SJctrDeleteHaPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletehapairs.SJctrDeleteHaPairsConfirmTableModel;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrDeleteModeColumnFromHaPairVolInfo extends SJctrDeleteModeColumnFromTcPairVolInfo {

    /**
     * コンストラクタ
     *
     * @param key テーブルID
     */
    public SJctrDeleteModeColumnFromHaPairVolInfo(String key) {

        super(key);
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Stays -1 when the owning table is neither the error confirmation model nor the
        // pre-execution confirmation model, and -1 is then passed on unchanged.
        int deleteMode = -1;
        SJctrTableDataModel table = getTable();
        if (table instanceof SJctrDeleteHaPairsConfirmErrorTableModel) {
            // 「ペア削除 エラー確認」テーブル
            SJctrDeleteHaPairsConfirmErrorTableModel errTableModel = (SJctrDeleteHaPairsConfirmErrorTableModel) table;
            deleteMode = errTableModel.getDeleteMode();
        } else if (table instanceof SJctrDeleteHaPairsConfirmTableModel) {
            // 「ペア削除 実行前確認」テーブル
            SJctrDeleteHaPairsConfirmTableModel confirmTableModel = (SJctrDeleteHaPairsConfirmTableModel) table;
            deleteMode = confirmTableModel.getDeleteMode();
        }
        SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
        // The first element of the list is taken as the pair information, and the utility gets
        // both it and the mode.
        SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo) dataList.get(0);
        return haUtil.getDeleteModeString(haPairInfo, deleteMode);
    }
}
