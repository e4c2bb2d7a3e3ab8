/*
 * Builds iSCSI target display strings and selects, for one LU path, the targets on its port whose
 * target number matches the path's host group number; the port entry comes from
 * getPortInfoByPortIndex.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * iSCSIターゲットの表示文字列にかかわるクラスです。<br />
 */
public class SJctrIscsiUtility extends SJctrRsgUtility {

    /**
     * コンストラクタです。<br />
     * 
     * @param dc データチェンジクラス
     * @param ghi ガイダンス取得クラス
     * @param mhi メッセージ取得クラス
     */
    public SJctrIscsiUtility(SJmoDataChange dc,
            SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
        super(dc, ghi, mhi);
    }

    /**
     * LUパスのポートとiSCSIターゲット番号のiSCSIターゲットを返します。
     */
    public static List<SJmoIscsiTargetInfo> getIscsiTargetInfoList(List<SJmoPortIscsiTargetInfo> list,
            SJmoPortLunDetail portLunDetail) {
        List<SJmoIscsiTargetInfo> retList = new ArrayList<SJmoIscsiTargetInfo>();
        // The found port entry is cast to SJmoPortIscsiTargetInfo; when none is found the method
        // returns an empty list rather than null.
        SJmoPortIscsiTargetInfo portInfo = (SJmoPortIscsiTargetInfo) getPortInfoByPortIndex(list, portLunDetail);
        if (portInfo != null) {
            for (SJmoIscsiTargetInfo target : portInfo.getAlPortIscsiTarget()) {
                // Keeps each target whose number equals the path's host group number, in the
                // port's list order.
                if (target.getSIscsiTarget() == portLunDetail.getSHostGroup()) {
                    retList.add(target);
                }
            }
        }
        return retList;
    }

    /** iSCSIネーム。 */
    public static String getIscsiTargetNameString(SJmoIscsiTargetInfo target) {
        return target.getStrIscsiTargetName();
    }

    /** エイリアスとiSCSIターゲット番号(16進数)。 */
    public String getIscsiTargetAliasIdString(SJmoIscsiTargetInfo target) {
        // Alias, then the target number as at least two uppercase hex digits: alias "tgt" with
        // number 10 gives "tgt (0A)".
        return String.format("%s (%02X)", target.getStrIscsiTargetAlias(), target.getSIscsiTarget()); //$NON-NLS-1$
    }
}
