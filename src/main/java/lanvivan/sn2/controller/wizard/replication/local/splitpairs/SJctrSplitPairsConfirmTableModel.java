/*
 * A table model that also carries the split type chosen in the wizard, one value fixed at
 * construction for the whole table. Its columns read it through getSplittype.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * 「ペア分割 実行前確認」テーブル(ローカルレプリケーション)のデータモデルです。<br />
 * ウィザードで選択した分割タイプを持ち、全行の列がそれを表示します。
 */
public class SJctrSplitPairsConfirmTableModel extends SJctrTableDataModel {

    /** ウィザードで選択した分割タイプ(全行共通)。 */
    private final short splittype;

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     * @param splittype ウィザードで選択した分割タイプ
     */
    public SJctrSplitPairsConfirmTableModel(SJctrComUtility util, short splittype) {
        super(util);
        // The split type cannot change afterwards, so every row shows the same value.
        this.splittype = splittype;
    }

    public short getSplittype() {
        return splittype;
    }
}
