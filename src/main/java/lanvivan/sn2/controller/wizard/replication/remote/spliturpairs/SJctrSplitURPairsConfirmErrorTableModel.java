/*
 * Error-check variant of the UR pair split confirm table. It adds nothing, so this table shows the
 * same S-VOL write choice as its parent.
 */
package lanvivan.sn2.controller.wizard.replication.remote.spliturpairs;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * 「URペア分割 エラー確認」テーブルのデータモデルです。<br />
 */
public class SJctrSplitURPairsConfirmErrorTableModel extends SJctrSplitURPairsConfirmTableModel {

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     * @param sVolWrite ウィザードで選択したS-VOL書き込み
     */
    public SJctrSplitURPairsConfirmErrorTableModel(SJctrComUtility util, int sVolWrite) {
        super(util, sVolWrite);
    }
}
