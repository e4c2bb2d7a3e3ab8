/*
 * Holds the byte and int codes the user controllers share for volumes, drives, ports, fibre
 * settings, PP states, CHA packages, MP blades and WWN monitoring. Every field is a public static
 * final compile-time constant, so calling classes get the value copied in when they compile and
 * see a change only after they are recompiled. Channel speed has two code sets that disagree: 4
 * Gbps is 5 in the USER_ set and 4 in the DKC_ set, and AUTO is 3 versus 0. A value from one set
 * must therefore be translated before it is compared with the other. Byte constants must stay
 * within -128 to 127.
 */
package lanvivan.sn2.controller.com;

/**
 * 各ユーザコントローラのOPEN ConfigクラスやNor Configクラスなどでよく使う定数類のクラスです。<br />
 * <br />
 * 
 *
 */
public class SJctrDefine {
    /**
     * ボリュームフラグ。
     */
    public static final byte VOL_FLG_MF = 1;
    /**
     * VOL_FLG_MIDDLE and VOL_FLG_OPEN fall under the volume flag comment above VOL_FLG_MF. The
     * three flags are 1, 2 and 3, so zero matches none of them.
     */
    public static final byte VOL_FLG_MIDDLE = 2;
    public static final byte VOL_FLG_OPEN = 3;

    /**
     * ボリューム種別。
     */
    /** LDEV種別(Normal) */
    public static final byte VOL_TYPE_NORMAL = 0;
    /** LDEV種別(External) */
    public static final byte VOL_TYPE_EXTERNAL = 1;
    /** LDEV種別(QSv) */
    public static final byte VOL_TYPE_QSVVOL = 2;
    /** LDEV種別（AOU) */
    public static final byte VOL_TYPE_AOUVVOL = 3;
    /** LDEV種別(External MF) */
    public static final byte VOL_TYPE_EXTERAL_MF = 4;

    /**
     * ドライブ種別。
     */
    /** ドライブ種別(Normal) */
    public static final byte DRIVE_TYPE_NORMAL = 0;
    /** ドライブ種別(SATA) */
    public static final byte DRIVE_TYPE_SATA = 1;
    /** ドライブ種別(SSD) */
    public static final byte DRIVE_TYPE_SSD = 5;

    /**
     * 外付けドライブ種別。
     */
    /** 外付けドライブ種別(未設定) */
    public static final byte EXT_DRIVE_TYPE_NORMAL = 0;
    /** 外付けドライブ種別(SATA) */
    public static final byte EXT_DRIVE_TYPE_SATA = 1;
    /** 外付けドライブ種別(BD) */
    public static final byte EXT_DRIVE_TYPE_BD = 2;
    /** 外付けドライブ種別(VDL) */
    public static final byte EXT_DRIVE_TYPE_VDL = 3;
    /** 外付けドライブ種別(SSD) */
    public static final byte EXT_DRIVE_TYPE_SSD = 5;

    /**
     * ポート種別。
     */
    /** ポート種別(LCP) */
    public static final byte PORT_KIND_LCP = 1;
    /** ポート種別(FIBRE) */
    public static final byte PORT_KIND_FIBRE = 2;
    /** ポート種別(FICON) */
    public static final byte PORT_KIND_FICON = 3;
    /** ポート種別(ISCSI) */
    public static final byte PORT_KIND_ISCSI = 5;

    /**
     * ファイバトポロジ。
     */

    /** トポロジー設定(FCAL ON) */
    public static final byte FIBRE_TOPOLOGY_FCAL_ON = 1;
    /** トポロジー設定(FCAL OFF) */
    public static final byte FIBRE_TOPOLOGY_FCAL_OFF = 2;
    /** トポロジー設定(P-P ON) */
    public static final byte FIBRE_TOPOLOGY_P2P_ON = 3;
    /** トポロジー設定(P-P OFF) */
    public static final byte FIBRE_TOPOLOGY_P2P_OFF = 4;
    /** トポロジー設定(対象外) */
    public static final byte FIBRE_TOPOLOGY_NOT_FIBRE = 5;

    /**
     * ファイバチャネルスピード。
     */
    /** チャネルスピード(1Gps) */
    public static final byte USER_CHANNEL_SPEED_1GBPS = 1;
    /** チャネルスピード(2Gps) */
    public static final byte USER_CHANNEL_SPEED_2GBPS = 2;
    /** チャネルスピード(AUTO) */
    public static final byte USER_CHANNEL_SPEED_AUTO = 3;
    /** チャネルスピード(対象外) */
    public static final byte USER_CHANNEL_SPEED_NOTFIBRE = 4;

    /** チャネルスピード(4Gps) */
    public static final byte USER_CHANNEL_SPEED_4GBPS = 5;

    /** チャネルスピード(Reserve6) */
    public static final byte USER_CHANNEL_SPEED_RESERVE6 = 6;
    /** チャネルスピード(8Gps) */
    public static final byte USER_CHANNEL_SPEED_8GBPS = 7;

    /**
     * DKC側のチャネルスピード構成定義。
     */
    /** チャネルスピード(AUTO) */
    public static final byte DKC_CHANNEL_SPEED_AUTO = 0;
    /** チャネルスピード(1Gps) */
    public static final byte DKC_CHANNEL_SPEED_1GBPS = 1;
    /** チャネルスピード(2Gps) */
    public static final byte DKC_CHANNEL_SPEED_2GBPS = 2;
    /** チャネルスピード(NOT FIBRE) */
    public static final byte DKC_CHANNEL_SPEED_NOT_FIBRE = 3;
    /** チャネルスピード(4Gps) */
    public static final byte DKC_CHANNEL_SPEED_4GBPS = 4;
    /** チャネルスピード(Reserve5) */
    public static final byte DKC_CHANNEL_SPEED_RESERVE5 = 5;
    /** チャネルスピード(Reserve6) */
    public static final byte DKC_CHANNEL_SPEED_RESERVE6 = 6;
    /** チャネルスピード(8Gps) */
    public static final byte DKC_CHANNEL_SPEED_8GBPS = 7;

    /**
     * ポート属性。
     */
    /** 属性(LCP) */
    public static final byte PORT_ATTR_LCP = 1;
    /** 属性(RCP) */
    public static final byte PORT_ATTR_RCP = 2;
    /** 属性(TARGET) */
    public static final byte PORT_ATTR_TARGET = 3;
    /** 属性(TRG&RCU) */
    public static final byte PORT_ATTR_RCU_TARGET = 4;
    /** 属性(Initiator) */
    public static final byte PORT_ATTR_INITIATOR = 5;
    /** 属性(External) */
    public static final byte PORT_ATTR_EXTERNAL = 6;
    /** 属性(HTP) */
    public static final byte PORT_ATTR_HTP = 7;
    /** 属性(FNP) */
    public static final byte PORT_ATTR_FNP = 8;

    /**
     * PP状態。
     */
    /** PP状態(インストールされている) */
    public static final int PP_ST_INSTALL = 1;
    /** PP状態(インストールされていない) */
    public static final int PP_ST_NOT_INSTALL = 2;
    /** PP状態(機能の容量足りない) */
    public static final int PP_ST_CAPACITY_INSUFFICIENT = 3;
    /** PP状態(PPのキーが足りない) */
    public static final int PP_ST_NOT_ENOUGH = 4;
    /** PP状態(試用期間期限切れ) */
    public static final int PP_ST_TIME_OUT = 5;
    /** PP状態(契約期限満了) */
    public static final int PP_ST_EXPIRED = 6;
    /** PP状態(キー再インスト必要) */
    public static final int PP_ST_REINSTALL_KEY = 7;

    /** CHA種別定義 */
    /** CHA種別(ESCON4ポート) */
    public static final byte CHA_PKG_ESCON_4PORT = 100;
    /** CHA種別(FICON4ポート4G) */
    public static final byte CHA_PKG_FICON_4PORT_4G = 101;
    /** CHA種別(CHT8ポート4G) */
    public static final byte CHA_PKG_CHT_8PORT_4G = 102;
    /** CHA種別(FICON8ポート4G) */
    public static final byte CHA_PKG_FICON_8PORT_4G = 103;
    /** CHA種別(CHT4ポート4G) */
    public static final byte CHA_PKG_CHT_4PORT_4G = 105;
    /** CHA種別(ESCON8ポート8G) */
    public static final byte CHA_PKG_ESCON_8PORT_8G = 106;
    /** CHA種別(CHT8ポート8G) */
    public static final byte CHA_PKG_CHT_8PORT_8G = 107;
    /** CHA種別(CHT4ポート8G) */
    public static final byte CHA_PKG_CHT_4PORT_8G = 108;

    /** MP固定MP使用フラグ */
    /** 固定MP使用フラグ(無効) */
    public static final int MP_BLADE_FIXED_MP_DISABLE = 0;
    /** 固定MP使用フラグ(有効) */
    public static final int MP_BLADE_FIXED_MP_ENABLE = 1;

    /** MP構成情報モード */
    /** モード(正常) */
    public static final int MP_BLADE_STATUS_NORMAL = 4096;
    /** モード(閉塞) */
    public static final int MP_BLADE_STATUS_BLOCKED = 4097;
    /** モード(保守閉塞) */
    public static final int MP_BLADE_STATUS_MNT_BLOCKED = 4098;
    /** モード(保守閉塞/ワーニング) */
    public static final int MP_BLADE_STATUS_MNT_WARNING = 4099;

    /** UNUSED CHANNEL WWNモニタリング表示 */
    /** UNUSED CHANNEL WWNモニタリング表示WWN 存在しない */
    public static final int UNUSED_MON_WWN_NOT_EXIST = 0;
    /** UNUSED CHANNEL WWNモニタリング表示WWN 存在する */
    public static final int UNUSED_MON_WWN_EXIST = 1;

    /**
     * コンストラクタ。
     */
    private SJctrDefine() {
        // This private constructor is the only one, so the class cannot be instantiated or
        // extended from outside. The empty statement is its whole body.
        ;
    }
}
