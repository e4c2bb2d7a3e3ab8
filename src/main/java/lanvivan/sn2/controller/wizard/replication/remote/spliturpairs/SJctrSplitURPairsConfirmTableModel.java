/*
 * Keeps the S-VOL write choice from the wizard as a value fixed at construction and exposes it
 * through getSVolWrite. The error-check subclass passes its value straight through.
 */
package lanvivan.sn2.controller.wizard.replication.remote.spliturpairs;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * 「URペア分割 実行前確認」テーブルのデータモデルです。<br />
 * ウィザードで選択した設定を持ち、全行の列がそれを表示します。
 */
public class SJctrSplitURPairsConfirmTableModel extends SJctrTableDataModel {

    /** ウィザードで選択したS-VOL書き込み(全行共通)。 */
    private final int sVolWrite;

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     * @param sVolWrite ウィザードで選択したS-VOL書き込み
     */
    public SJctrSplitURPairsConfirmTableModel(SJctrComUtility util, int sVolWrite) {
        super(util);
        this.sVolWrite = sVolWrite;
    }

    public int getSVolWrite() {
        return sVolWrite;
    }
}
