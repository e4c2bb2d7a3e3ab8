/*
 * Error-check variant of the TC pair delete confirm table. It adds nothing, so this table shows
 * the same delete mode as the confirm table it extends.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * 「TrueCopyペア削除 エラー確認」テーブルのデータモデルです。<br />
 */
public class SJctrDeleteTCPairsConfirmErrorTableModel extends SJctrDeleteTCPairsConfirmTableModel {

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     * @param deleteMode ウィザードで選択した削除モード
     */
    public SJctrDeleteTCPairsConfirmErrorTableModel(SJctrComUtility util, int deleteMode) {
        super(util, deleteMode);
    }
}
