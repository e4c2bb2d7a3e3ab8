/*
 * Adds static port checks to the base string utility. Two predicates classify a port detail by its
 * kind code, and a linear search picks a port entry by port number; the constructor only forwards
 * its three collaborators to the base class.
 */
package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * リソースグループのポート判定にかかわるクラスです。<br />
 */
public class SJctrRsgUtility extends SJctrStringUtility {

    /**
     * コンストラクタです。<br />
     * 
     * @param dc データチェンジクラス
     * @param ghi ガイダンス取得クラス
     * @param mhi メッセージ取得クラス
     */
    public SJctrRsgUtility(SJmoDataChange dc,
            SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
        super(dc, ghi, mhi);
    }

    /** iSCSIポートか。 */
    public static boolean isIscsiPort(SJmoPortDetail port) {
        return port.getByPortKind() == SJctrDefine.PORT_KIND_ISCSI;
    }

    /** Fibreポートか。 */
    public static boolean isFibrePort(SJmoPortDetail port) {
        return port.getByPortKind() == SJctrDefine.PORT_KIND_FIBRE;
    }

    /**
     * リストからポートが同じ情報を探します。無い場合は null。
     */
    public static SJmoPortIndex getPortInfoByPortIndex(List<? extends SJmoPortIndex> list, SJmoPortIndex portIndex) {
        for (SJmoPortIndex info : list) {
            // Matches on the port number alone and returns the first hit in list order, so with
            // duplicate numbers later entries are never returned; an empty list gives null.
            if (info.getSPortNum() == portIndex.getSPortNum()) {
                return info;
            }
        }
        return null;
    }
}
