/*
 * Reuses the confirmation table model as it is, with the same utility and split type, for the
 * error confirmation table.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * 「ペア分割 エラー確認」テーブル(ローカルレプリケーション)のデータモデルです。<br />
 */
public class SJctrSplitPairsConfirmErrorTableModel extends SJctrSplitPairsConfirmTableModel {

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     * @param splittype ウィザードで選択した分割タイプ
     */
    public SJctrSplitPairsConfirmErrorTableModel(SJctrComUtility util, short splittype) {
        super(util, splittype);
    }
}
