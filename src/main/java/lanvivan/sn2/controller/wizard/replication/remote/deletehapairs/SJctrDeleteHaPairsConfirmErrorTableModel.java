/*
 * Error-check variant of the HA pair delete confirm table. It adds nothing, so this table shows
 * the same delete mode as the confirm table it extends.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletehapairs;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * 「HAペア削除 エラー確認」テーブルのデータモデルです。<br />
 */
public class SJctrDeleteHaPairsConfirmErrorTableModel extends SJctrDeleteHaPairsConfirmTableModel {

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     * @param deleteMode ウィザードで選択した削除モード
     */
    public SJctrDeleteHaPairsConfirmErrorTableModel(SJctrComUtility util, int deleteMode) {
        super(util, deleteMode);
    }
}
