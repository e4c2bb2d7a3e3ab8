/*
 * Keeps the delete mode chosen in the wizard as a value fixed at construction and exposes it
 * through getDeleteMode. The error-check subclass passes its mode straight through.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletehapairs;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * 「HAペア削除 実行前確認」テーブルのデータモデルです。<br />
 * ウィザードで選択した設定を持ち、全行の列がそれを表示します。
 */
public class SJctrDeleteHaPairsConfirmTableModel extends SJctrTableDataModel {

    /** ウィザードで選択した削除モード(全行共通)。 */
    private final int deleteMode;

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     * @param deleteMode ウィザードで選択した削除モード
     */
    public SJctrDeleteHaPairsConfirmTableModel(SJctrComUtility util, int deleteMode) {
        super(util);
        this.deleteMode = deleteMode;
    }

    public int getDeleteMode() {
        return deleteMode;
    }
}
