/*
 * Keeps two wizard choices for a mirror split, the split mode and the S-VOL write setting, as
 * values fixed at construction and exposes each through its own getter. The error-check subclass
 * passes both values straight through, in the same order.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splitmirrors;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * 「ミラー分割 実行前確認」テーブルのデータモデルです。<br />
 * ウィザードで選択した設定を持ち、全行の列がそれを表示します。
 */
public class SJctrSplitMirrorsConfirmTableModel extends SJctrTableDataModel {

    /** ウィザードで選択した分割モード(全行共通)。 */
    private final int splitMode;
    /** ウィザードで選択したS-VOL書き込み(全行共通)。 */
    private final int sVolWrite;

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     * @param splitMode ウィザードで選択した分割モード
     * @param sVolWrite ウィザードで選択したS-VOL書き込み
     */
    public SJctrSplitMirrorsConfirmTableModel(SJctrComUtility util, int splitMode, int sVolWrite) {
        super(util);
        this.splitMode = splitMode;
        this.sVolWrite = sVolWrite;
    }

    public int getSplitMode() {
        return splitMode;
    }

    public int getSVolWrite() {
        return sVolWrite;
    }
}
