/*
 * Base of the replication display helpers: defines pair-status, copy-pace and split-type codes and
 * turns them into guidance text with toGuidance, which treats a code as an index into an ordered
 * key list. It also decides when a local pair's copy pace and sync rate can be shown, using the
 * pair's volume position and a pair status, and supplies the LDEV-number key used for LU path
 * maps. Subclasses reuse toGuidance and the protected STATUS_KEYS.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * レプリケーションの表示文字列にかかわるクラスです。<br />
 * データクラスのコード値をガイダンス文言にします。未定義のコードは "?" です。
 */
public class SJctrReplicationUtility extends SJctrStringUtility {

    /** ペア状態: SMPL。 */
    public static final byte STATUS_SMPL = 0;
    /** ペア状態: COPY。 */
    public static final byte STATUS_COPY = 1;
    /** ペア状態: PAIR。 */
    public static final byte STATUS_PAIR = 2;
    /** ペア状態: PSUS。 */
    public static final byte STATUS_PSUS = 3;
    /** ペア状態: PSUE。 */
    public static final byte STATUS_PSUE = 4;

    /** コピーペース: 低速。 */
    public static final byte COPY_PACE_SLOWER = 0;
    /** コピーペース: 中速。 */
    public static final byte COPY_PACE_MEDIUM = 1;
    /** コピーペース: 高速。 */
    public static final byte COPY_PACE_FASTER = 2;

    /** 分割タイプ: Quick Split。 */
    public static final short SPLIT_TYPE_QUICK = 0;
    /** 分割タイプ: Steady Split。 */
    public static final short SPLIT_TYPE_STEADY = 1;

    /** ペア状態のガイダンスキー(コード順)。 */
    protected static final String[] STATUS_KEYS = { "PAIR_STATUS_SMPL", "PAIR_STATUS_COPY", //$NON-NLS-1$ //$NON-NLS-2$
            "PAIR_STATUS_PAIR", "PAIR_STATUS_PSUS", "PAIR_STATUS_PSUE" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /** コピーペースのガイダンスキー(コード順)。 */
    private static final String[] COPY_PACE_KEYS = { "COPY_PACE_SLOWER", "COPY_PACE_MEDIUM", //$NON-NLS-1$ //$NON-NLS-2$
            "COPY_PACE_FASTER" }; //$NON-NLS-1$

    /**
     * コンストラクタです。<br />
     * 
     * @param dc データチェンジクラス
     * @param ghi ガイダンス取得クラス
     * @param mhi メッセージ取得クラス
     */
    public SJctrReplicationUtility(SJmoDataChange dc,
            SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
        super(dc, ghi, mhi);
    }

    /**
     * コードに対応するガイダンスを返します。キーの無いコードは "?" です。
     *
     * @param code コード(keys の添字)
     * @param keys コード順のガイダンスキー
     */
    protected String toGuidance(int code, String... keys) {
        // Negative codes, codes past the end and null slots give "?": with keys ("X","Y"), code 1
        // gives the text for "Y", while code 2 or -1 gives "?". Byte and short codes widen to int,
        // so a negative byte also gives "?".
        if (code < 0 || keys.length <= code || keys[code] == null) {
            return "?"; //$NON-NLS-1$
        }
        return guidanceHandle.getGuidance(keys[code]);
    }

    /** 分割タイプ。 */
    public String getSplitTypeString(short splitType) {
        return toGuidance(splitType, "SPLIT_TYPE_QUICK", "SPLIT_TYPE_STEADY"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** ペアのコピーペース。ペアボリュームが無い場合は "-"。 */
    public String getCopyPaceString(SJmoLocalReplicationPairVolInfo pair) {
        // A pair with volume position NONE has no pair volume, so no pace is shown.
        if (pair.isVolPos(SJmoLocalReplicationPairVolInfo.VOL_POS_NONE)) {
            return "-"; //$NON-NLS-1$
        }
        return toGuidance(pair.getByCopyPace(), COPY_PACE_KEYS);
    }

    /** 装置から読んだコピーペース。ペア状態が SMPL の場合は "-"。 */
    public String getCopyPaceStringByPairStatus(SJmoLocalReplicationPairVolInfo pair, SJctrViewPairSyncRateInfo syncInfo) {
        // Status and pace both come from syncInfo, not from pair; SMPL (0) means no pair and shows
        // "-".
        if (syncInfo.getPairstatus() == STATUS_SMPL) {
            return "-"; //$NON-NLS-1$
        }
        return toGuidance(syncInfo.getCopypace(), COPY_PACE_KEYS);
    }

    /** 一致率(%)。表示できない状態では "-"。 */
    public String getSyncrateString(SJmoLocalReplicationPairVolInfo pair, SJctrViewPairSyncRateInfo syncInfo) {
        // The rate prints as a plain number, e.g. 87 gives "87", only when
        // isEffectiveStatusViewSyncRate allows it.
        if (!isEffectiveStatusViewSyncRate(pair, syncInfo.getPairstatus())) {
            return "-"; //$NON-NLS-1$
        }
        return String.valueOf(syncInfo.getPairrate());
    }

    /**
     * 一致率を表示できるか。ペアボリュームがあり、状態が COPY、PAIR、PSUS の場合です。
     */
    public boolean isEffectiveStatusViewSyncRate(SJmoLocalReplicationPairVolInfo pair, byte pairStatus) {
        // Needs a pair volume and status COPY (1), PAIR (2) or PSUS (3); SMPL and PSUE show no
        // rate.
        return !pair.isVolPos(SJmoLocalReplicationPairVolInfo.VOL_POS_NONE)
                && (pairStatus == STATUS_COPY || pairStatus == STATUS_PAIR || pairStatus == STATUS_PSUS);
    }

    /** LUパス情報マップのキー(LDEV番号)。 */
    public static Integer getLdevIndexKey(SJmoLdevIndex ldevIndex) {
        // Boxes the LDEV number so it can key the LU path maps read by getDisplayLunDetailInfo.
        return Integer.valueOf(ldevIndex.getILdevNo());
    }
}
