package lanvivan.sn2.controller.wizard.replication.remote.splitmirrors;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * 「ミラー分割 エラー確認」テーブルのデータモデルです。<br />
 */
public class SJctrSplitMirrorsConfirmErrorTableModel extends SJctrSplitMirrorsConfirmTableModel {

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     * @param splitMode ウィザードで選択した分割モード
     * @param sVolWrite ウィザードで選択したS-VOL書き込み
     */
    public SJctrSplitMirrorsConfirmErrorTableModel(SJctrComUtility util, int splitMode, int sVolWrite) {
        super(util, splitMode, sVolWrite);
    }
}
