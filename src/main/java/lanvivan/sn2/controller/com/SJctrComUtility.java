/*
 * Screen-wide helper that creates five display-string utilities from the same data-change,
 * guidance and message handles and hands them out, alongside guidance lookup by key or by code
 * index. Each utility is built once in the constructor, so every getter returns the same instance
 * for the life of this object.
 */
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
    /** レプリケーションユーティリティ。 */
    private final SJctrReplicationUtility replicationUtility;
    /** ポートユーティリティ。 */
    private final SJctrPortUtility portUtility;
    /** iSCSIユーティリティ。 */
    private final SJctrIscsiUtility iscsiUtility;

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
        // Each helper gets its own reference to the same dc, ghi and mhi, so they all resolve text
        // through one guidance source.
        remoteReplicationUtility = new SJctrRemoteReplicationUtility(dc, ghi, mhi);
        haUtility = new SJctrHaUtility(dc, ghi, mhi);
        replicationUtility = new SJctrReplicationUtility(dc, ghi, mhi);
        portUtility = new SJctrPortUtility(dc, ghi, mhi);
        iscsiUtility = new SJctrIscsiUtility(dc, ghi, mhi);
    }

    /**
     * キーに対応するガイダンスを取得します。<br />
     */
    public String getGuidance(String key) {
        // Delegates to the inherited guidanceHandle; with SJcGuidanceHandle an unknown key comes
        // back unchanged.
        return guidanceHandle.getGuidance(key);
    }

    /**
     * コードに対応するガイダンスを取得します。キーの無いコードは "?" です。<br />
     *
     * @param code コード(keys の添字)
     * @param keys コード順のガイダンスキー
     */
    public String getGuidance(int code, String... keys) {
        // Code is an index into keys: with keys ("A","B"), code 1 gives the guidance for "B",
        // while code 2, -1 or a null entry gives "?".
        if (code < 0 || keys.length <= code || keys[code] == null) {
            return "?"; //$NON-NLS-1$
        }
        return getGuidance(keys[code]);
    }

    public SJctrRemoteReplicationUtility getRemoteReplicationUtility() {
        return remoteReplicationUtility;
    }

    public SJctrHaUtility getHaUtility() {
        return haUtility;
    }

    public SJctrReplicationUtility getReplicationUtility() {
        return replicationUtility;
    }

    public SJctrPortUtility getPortUtility() {
        return portUtility;
    }

    public SJctrIscsiUtility getIscsiUtility() {
        return iscsiUtility;
    }

    public SJmoDataChange getDataChange() {
        return dataChange;
    }
}
