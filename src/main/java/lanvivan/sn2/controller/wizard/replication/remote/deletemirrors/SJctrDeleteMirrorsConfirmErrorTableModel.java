/*
 * Error-check variant of the mirror delete confirm table. It adds nothing, so this table shows the
 * same delete mode as the confirm table it extends.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * 「ミラー削除 エラー確認」テーブルのデータモデルです。<br />
 */
public class SJctrDeleteMirrorsConfirmErrorTableModel extends SJctrDeleteMirrorsConfirmTableModel {

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     * @param deleteMode ウィザードで選択した削除モード
     */
    public SJctrDeleteMirrorsConfirmErrorTableModel(SJctrComUtility util, int deleteMode) {
        super(util, deleteMode);
    }
}
