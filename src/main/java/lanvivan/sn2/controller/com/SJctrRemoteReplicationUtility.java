/*
 * Turns TrueCopy and Universal Replicator codes (pair status, mirror status, journal and volume
 * types, and split, delete and S-VOL write settings) into guidance text by using each code as an
 * index into a key list through the inherited toGuidance, which yields "?" for out-of-range codes
 * and null keys. It also derives pair positions from mirror attributes, formats journal IDs in hex
 * and picks the LU path shown for an LDEV. The public constants are the code values that those key
 * lists are ordered by, so adding a code means adding its key at the same index.
 */
package lanvivan.sn2.controller.com;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * リモートレプリケーション(TrueCopy、Universal Replicator)の表示文字列にかかわるクラスです。<br />
 * データクラスのコード値をガイダンス文言にします。未定義のコードは "?" です。
 * コピー状態のコードは {@link SJctrReplicationUtility} の定数です。
 */
public class SJctrRemoteReplicationUtility extends SJctrReplicationUtility {

    /** ミラー状態: Initial。 */
    public static final byte MIRROR_INITIAL = 0;
    /** ミラー状態: Active。 */
    public static final byte MIRROR_ACTIVE = 1;
    /** ミラー状態: Halting。 */
    public static final byte MIRROR_HALTING = 2;
    /** ミラー状態: Halt。 */
    public static final byte MIRROR_HALT = 3;
    /** ミラー状態: Stopping。 */
    public static final byte MIRROR_STOPPING = 4;
    /** ミラー状態: Stopped。 */
    public static final byte MIRROR_STOPPED = 5;

    /** ミラー属性: マスタ(正側)。 */
    public static final byte MIRROR_ATTR_MASTER = 0;
    /** ミラー属性: リストア(副側)。 */
    public static final byte MIRROR_ATTR_RESTORE = 1;
    /** ミラー属性: 未設定。 */
    public static final byte MIRROR_ATTR_INITIAL = 2;

    /** ペア位置: P-VOL。 */
    public static final byte PAIR_POS_PVOL = 0;
    /** ペア位置: S-VOL。 */
    public static final byte PAIR_POS_SVOL = 1;

    /** ジャーナルタイプ: オープン。 */
    public static final byte JNL_TYPE_OPEN = 0;
    /** ジャーナルタイプ: メインフレーム。 */
    public static final byte JNL_TYPE_MF = 1;

    /** ジャーナルボリュームタイプ: ジャーナル。 */
    public static final byte JNL_VOL_TYPE_JOURNAL = 0;
    /** ジャーナルボリュームタイプ: 予備ジャーナル。 */
    public static final byte JNL_VOL_TYPE_RESERVE = 1;

    /** 分割モード: Purge。 */
    public static final int SPLIT_MODE_PURGE = 1;
    /** 分割モード: Flush(URペアの分割は常にこれ)。 */
    public static final int SPLIT_MODE_FLUSH = 2;

    /** 削除モード: 通常。 */
    public static final int DELETE_MODE_NORMAL = 0;
    /** 削除モード: 強制。 */
    public static final int DELETE_MODE_FORCE = 1;

    /** S-VOL書き込み: 禁止。 */
    public static final int SVOL_WRITE_DISABLE = 0;
    /** S-VOL書き込み: 許可。 */
    public static final int SVOL_WRITE_ENABLE = 1;

    /** ミラー状態のガイダンスキー(コード順)。 */
    private static final String[] MIRROR_STATUS_KEYS = { "MIRROR_STATUS_INITIAL", "MIRROR_STATUS_ACTIVE", //$NON-NLS-1$ //$NON-NLS-2$
            "MIRROR_STATUS_HALTING", "MIRROR_STATUS_HALT", "MIRROR_STATUS_STOPPING", "MIRROR_STATUS_STOPPED" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

    /**
     * コンストラクタです。<br />
     * 
     * @param dc データチェンジクラス
     * @param ghi ガイダンス取得クラス
     * @param mhi メッセージ取得クラス
     */
    public SJctrRemoteReplicationUtility(SJmoDataChange dc,
            SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
        super(dc, ghi, mhi);
    }

    /** TrueCopyペアのコピー状態。 */
    public String getTcCopyStatusString(SJmoTrueCopyPairVolInfo pair) {
        // Pair status codes share STATUS_KEYS with local replication: 2 gives the PAIR_STATUS_PAIR
        // text, and 5 or a negative byte gives "?".
        return toGuidance(pair.getByStatus(), STATUS_KEYS);
    }

    /** URペアのコピー状態。 */
    public String getUrCopyStatusString(SJmoUniversalReplicatorPairVolInfo pair) {
        // UR pairs use the same table, so the two methods differ only in the data class they read.
        return toGuidance(pair.getByStatus(), STATUS_KEYS);
    }

    /** ミラー状態。 */
    public String getMirrorStatusString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
        // MIRROR_STATUS_KEYS follows MIRROR_INITIAL through MIRROR_STOPPED, so 3 shows the Halt
        // text.
        return toGuidance(mirror.getByStatus(), MIRROR_STATUS_KEYS);
    }

    /** 相手側ストレージ(Super DKC)のシリアル番号。無い場合は "-"。 */
    public String getSuperDkcString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
        // A negative serial means no partner and shows "-"; zero and positive values print in
        // decimal.
        if (mirror.getISuperDkcSerial() < 0) {
            return "-"; //$NON-NLS-1$
        }
        return String.valueOf(mirror.getISuperDkcSerial());
    }

    /** ジャーナルタイプ。ジャーナルグループが無い場合は "?"。 */
    public String getJournalTypeString(SJmoUniversalReplicatorJnlGrp jnlGrp) {
        // A null journal group gives "?" before any field is read; type 0 is open and 1 is
        // mainframe.
        if (jnlGrp == null) {
            return "?"; //$NON-NLS-1$
        }
        return toGuidance(jnlGrp.getByJnlType(), "JNL_TYPE_OPEN", "JNL_TYPE_MF"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** ジャーナルボリュームタイプ。 */
    public String getTypeString(byte jnlVol) {
        return toGuidance(jnlVol, "JNL_VOL_TYPE_JOURNAL", "JNL_VOL_TYPE_RESERVE"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** 分割モード。 */
    public String getSplitModeString(int splitMode) {
        // Slot 0 is null because split modes start at 1: 1 gives Purge, 2 gives Flush, and 0 falls
        // to "?".
        return toGuidance(splitMode, null, "SPLIT_MODE_PURGE", "SPLIT_MODE_FLUSH"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** 削除モード。 */
    public String getDeleteModeString(int deleteMode) {
        // 0 is normal, 1 is forced, and anything else gives "?".
        return toGuidance(deleteMode, "DELETE_MODE_NORMAL", "DELETE_MODE_FORCE"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** TrueCopyペアのS-VOL書き込み。 */
    public String getSvolWriteStringForTc(int svolWrite, SJmoTrueCopyPairVolInfo pair) {
        // Reuses the UR rule with the TrueCopy pair's own position.
        return getSvolWriteStringForUr(svolWrite, pair.getByPairPos());
    }

    /**
     * S-VOL書き込み。設定はP-VOLから分割するときのもので、S-VOLの行は "-" です。
     */
    public String getSvolWriteStringForUr(int svolWrite, int pairPos) {
        // Position is checked first: an S-VOL row gives "-" whatever svolWrite holds, a position
        // other than 0 or 1 (such as -1 from getMirrorPosition) gives "?", and only a P-VOL row
        // maps 0 to disabled and 1 to enabled.
        if (pairPos == PAIR_POS_SVOL) {
            return "-"; //$NON-NLS-1$
        }
        if (pairPos != PAIR_POS_PVOL) {
            return "?"; //$NON-NLS-1$
        }
        return toGuidance(svolWrite, "SVOL_WRITE_DISABLE", "SVOL_WRITE_ENABLE"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** URペアのペア位置。 */
    public static int getPairPos(SJmoUniversalReplicatorPairVolInfo pair) {
        return pair.getByPairPos();
    }

    /** ミラーのペア位置(マスタはP-VOL、リストアはS-VOL、それ以外は -1)。 */
    public static int getMirrorPosition(SJmoUniversalReplicatorJnlGrpMirror mirror) {
        // Master maps to P-VOL (0) and restore to S-VOL (1); the unset attribute 2 or any other
        // value gives -1, which is neither position.
        switch (mirror.getByMirrorAttr()) {
        case MIRROR_ATTR_MASTER:
            return PAIR_POS_PVOL;
        case MIRROR_ATTR_RESTORE:
            return PAIR_POS_SVOL;
        default:
            return -1;
        }
    }

    /** ジャーナルID(16進数)。 */
    public String getJnlIdString(SJmoUniversalReplicatorJnlGrp jnlGrp) {
        // At least two uppercase hex digits: ID 5 gives "05", and 26 gives "1A".
        return String.format("%02X", jnlGrp.getIJnlGroupId()); //$NON-NLS-1$
    }

    /** ミラーのジャーナルID(16進数)。 */
    public String getJnlIdString(SJmoUniversalReplicatorJnlGrpMirror mirror) {
        // Same format as the journal-group form, read from the mirror's own journal group ID.
        return String.format("%02X", mirror.getIJnlGroupId()); //$NON-NLS-1$
    }

    /**
     * LDEVの表示するLUパス(先頭のパス)を返します。無い場合は null。
     *
     * @param ldevIndex LDEV
     * @param ldevLUPathInfoMap LDEVのキー({@link #getLdevIndexKey})からLUパスへのマップ
     */
    public static SJmoPortLunDetail getDisplayLunDetailInfo(SJmoLdevIndex ldevIndex,
            Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap) {
        // Looks up by the LDEV number from getLdevIndexKey; the map must be keyed the same way or
        // nothing is found.
        List<SJmoPortLunDetail> paths = ldevLUPathInfoMap.get(getLdevIndexKey(ldevIndex));
        // No entry and an empty list both give null; otherwise the first path in list order is the
        // one displayed.
        if (paths == null || paths.isEmpty()) {
            return null;
        }
        return paths.get(0);
    }
}
