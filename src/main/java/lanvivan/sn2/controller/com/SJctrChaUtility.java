/*
 * Classifies CHA package types: it reports whether a package byte, given directly or read from a
 * CHA detail record, is one of the mainframe package codes defined in SJctrDefine.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.device.SJmoChaDetail;

/**
 * CHAに関連するメソッドを提供するクラスです。<br />
 * 
 *
 */
public class SJctrChaUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

    /**
     * コンストラクタです。<br />
     * 
     * @param dc dc アクセスするDiamondMFのデータチェンジクラス
     * @param ghi ガイダンス取得クラス
     * @param mhi メッセージ取得クラス
     */
    public SJctrChaUtility(SJmoDataChange dc,
            SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
        super(dc, ghi, mhi);
    }
    
    /**
     * CHAのパッケージ種別がMFかどうかを判定します。<br />
     * 
     * @param chaDetail CHA詳細データ。
     * @return MFの場合はtrue。
     */
    public static boolean isPkgMF(SJmoChaDetail chaDetail) {
        // A null detail record throws NullPointerException here.
        return isPkgMF(chaDetail.getByCHAPackageType());
    }
    
    /**
     * パッケージ種別がMFかどうかを判定します。<br />
     * 
     * @param packageType CHAのパッケージ種別。
     * @return MFの場合はtrue。
     */
    public static boolean isPkgMF(byte packageType) {
        boolean result = false;
        // Only the two ESCON and two FICON package codes return true. Every CHT package code and
        // any unknown value return false.
        switch (packageType) {
            case SJctrDefine.CHA_PKG_ESCON_4PORT:
            case SJctrDefine.CHA_PKG_FICON_4PORT_4G:
            case SJctrDefine.CHA_PKG_FICON_8PORT_4G:
            case SJctrDefine.CHA_PKG_ESCON_8PORT_8G:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}
