package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * 画面共通のユーティリティです。<br />
 * ガイダンス文言と、テーブルの列が使う各ユーティリティを提供します。
 */
public class SJctrComUtility extends SJctrStringUtility {

    /** リモートレプリケーションユーティリティ。 */
    private final SJctrRemoteReplicationUtility remoteReplicationUtility;
    /** HAユーティリティ。 */
    private final SJctrHaUtility haUtility;

    /**
     * コンストラクタです。<br />
     * 
     * @param dc データチェンジクラス
     * @param ghi ガイダンス取得クラス
     * @param mhi メッセージ取得クラス
     */
    public SJctrComUtility(SJmoDataChange dc,
            SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
        super(dc, ghi, mhi);
        remoteReplicationUtility = new SJctrRemoteReplicationUtility(dc, ghi, mhi);
        haUtility = new SJctrHaUtility(dc, ghi, mhi);
    }

    /**
     * キーに対応するガイダンスを取得します。<br />
     */
    public String getGuidance(String key) {
        return guidanceHandle.getGuidance(key);
    }

    public SJctrRemoteReplicationUtility getRemoteReplicationUtility() {
        return remoteReplicationUtility;
    }

    public SJctrHaUtility getHaUtility() {
        return haUtility;
    }
}
