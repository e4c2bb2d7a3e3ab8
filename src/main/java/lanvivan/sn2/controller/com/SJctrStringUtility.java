/*
 * Holds the data-change, guidance and message collaborators that subclasses such as the
 * resource-group utility reach through protected fields.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * 文字列操作ユーティリティの基底クラスです。<br />
 */
public class SJctrStringUtility {

    /** データチェンジクラス。 */
    protected SJmoDataChange dataChange;
    /** ガイダンス取得クラス。 */
    protected SJcGuidanceHandleInterface guidanceHandle;
    /** メッセージ取得クラス。 */
    protected SJcMessageHandleInterface messageHandle;

    /**
     * コンストラクタです。<br />
     * 
     * @param dc データチェンジクラス
     * @param ghi ガイダンス取得クラス
     * @param mhi メッセージ取得クラス
     */
    public SJctrStringUtility(SJmoDataChange dc,
            SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
        // The constructor stores each argument with no null check, so a subclass that uses a field
        // needs a non-null argument for it.
        this.dataChange = dc;
        this.guidanceHandle = ghi;
        this.messageHandle = mhi;
    }
}
