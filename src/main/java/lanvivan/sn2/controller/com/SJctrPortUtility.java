/*
 * Formats host group labels for port screens from the host group's name and number.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

/**
 * ポートとホストグループの表示文字列にかかわるクラスです。<br />
 */
public class SJctrPortUtility extends SJctrStringUtility {

    /**
     * コンストラクタです。<br />
     * 
     * @param dc データチェンジクラス
     * @param ghi ガイダンス取得クラス
     * @param mhi メッセージ取得クラス
     */
    public SJctrPortUtility(SJmoDataChange dc,
            SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
        super(dc, ghi, mhi);
    }

    /** ホストグループ名とホストグループ番号(16進数)。 */
    public String toHostGroupNameDisplay(SJmoHostGroupInfo hostGroup) {
        // Name, then number as at least two uppercase hex digits: name "HG1" with number 5 gives
        // "HG1 (05)", and 31 gives "HG1 (1F)".
        return String.format("%s (%02X)", hostGroup.getStrHostGroupName(), hostGroup.getSHostGroup()); //$NON-NLS-1$
    }
}
