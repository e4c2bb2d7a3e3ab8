/*
 * Extends the remote-replication display helper with an HA-pair delete-mode string that, for
 * forced deletion, depends on which side of the pair the row shows.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * HAペアの表示文字列にかかわるクラスです。<br />
 * コード値は {@link SJctrRemoteReplicationUtility} の定数です。未定義のコードは "?" です。
 */
public class SJctrHaUtility extends SJctrRemoteReplicationUtility {

    /**
     * コンストラクタです。<br />
     * 
     * @param dc データチェンジクラス
     * @param ghi ガイダンス取得クラス
     * @param mhi メッセージ取得クラス
     */
    public SJctrHaUtility(SJmoDataChange dc,
            SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
        super(dc, ghi, mhi);
    }

    /**
     * HAペアの削除モード。強制削除ではホストからのアクセスが残るボリューム(行のペア位置)を添えます。
     */
    public String getDeleteModeString(SJmoHAPairVolInfo pair, int deleteMode) {
        // Forced mode picks the key by pair position: 0 (P-VOL) and 1 (S-VOL) select their keys,
        // and any other position gives "?"; every other mode falls back to the inherited
        // one-argument version, where 0 is normal.
        if (deleteMode == DELETE_MODE_FORCE) {
            return toGuidance(pair.getByPairPos(), "HA_DELETE_MODE_FORCE_PVOL", "HA_DELETE_MODE_FORCE_SVOL"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return getDeleteModeString(deleteMode);
    }
}
