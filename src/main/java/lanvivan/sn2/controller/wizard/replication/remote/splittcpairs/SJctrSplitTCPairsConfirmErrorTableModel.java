/*
 * Error-check variant of the TC pair split confirm table. It adds nothing, so this table shows the
 * same S-VOL write choice as its parent.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splittcpairs;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * 「TrueCopyペア分割 エラー確認」テーブルのデータモデルです。<br />
 */
public class SJctrSplitTCPairsConfirmErrorTableModel extends SJctrSplitTCPairsConfirmTableModel {

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     * @param sVolWrite ウィザードで選択したS-VOL書き込み
     */
    public SJctrSplitTCPairsConfirmErrorTableModel(SJctrComUtility util, int sVolWrite) {
        super(util, sVolWrite);
    }
}
