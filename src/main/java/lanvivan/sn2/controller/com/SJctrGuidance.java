package lanvivan.sn2.controller.com;

/**
 * 画面IDとアクション名で表すガイダンス(タスクの操作名)です。<br />
 */
public class SJctrGuidance {

    /** 画面ID */
    private final String mScreenId;

    /** アクション名 */
    private final String mActionName;

    /**
     * コンストラクタ
     * 
     * @param screenId 画面ID
     * @param actionName アクション名
     */
    public SJctrGuidance(String screenId, String actionName) {
        mScreenId = screenId;
        mActionName = actionName;
    }

    /**
     * ガイダンスIDを取得します。<br />
     * 
     * @return 「画面ID.アクション名」
     */
    public String getGuidanceId() {
        return mScreenId + "." + mActionName;
    }
}
