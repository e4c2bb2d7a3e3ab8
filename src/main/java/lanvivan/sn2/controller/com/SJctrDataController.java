package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.SJcEnvUty;

/**
 * データコントローラです。<br />
 */
public class SJctrDataController {

    /** 画面へ通知する状態。 */
    public static enum NOTIFY_STATE {
        /** ツリー展開時のメッセージ。 */
        TREE_EXPAND_EVNET_MSG
    }

    /**
     * HMシリーズのストレージかどうかを判定します。<br />
     * 
     * @return 環境プロパティ SN_DKC_HM が 1 の場合は true。
     */
    public static boolean isHM() {
        return SJcEnvUty.getProperty2int("SN_DKC_HM", 0) == 1;
    }
}
