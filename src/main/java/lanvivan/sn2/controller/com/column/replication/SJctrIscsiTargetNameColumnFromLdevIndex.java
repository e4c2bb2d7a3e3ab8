/*
 * Resolves the iSCSI targets for the volume behind a table row; subclasses decide which volume
 * index a row stands for. getNeedModelData maps the row to an LDEV index through
 * getTargetLdevIndex and finds its LU path in a cached map. It then finds the port for that path
 * and, only if the port is iSCSI, looks up the target information in the port target list.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrIscsiTargetNameColumnFromLdevIndex extends SJctrIscsiTargetNameColumn {

    // データキャッシュ領域
    private Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;

    public SJctrIscsiTargetNameColumnFromLdevIndex(String key) {
        super(key);
    }

    protected abstract SJmoLdevIndex getTargetLdevIndex(Object index);

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<SJmoIscsiTargetInfo> retList = new ArrayList<SJmoIscsiTargetInfo>();

        // データキャッシュ未設定の場合は、設定する。
        if (ldevLUPathInfoMap == null) {
            ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
        }

        // LDEV ID番号からLDEV LUパス情報を取得
        SJmoLdevIndex targetIndex = this.getTargetLdevIndex(index);
        SJmoPortLunDetail portLunDetail = SJctrRemoteReplicationUtility.getDisplayLunDetailInfo(targetIndex, ldevLUPathInfoMap);

        // Without an LU path, the empty list is returned.
        if (portLunDetail != null) {
            // LUパス情報からポート情報を取得
            List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class);
            SJmoPortDetail portDetail = (SJmoPortDetail) SJctrIscsiUtility.getPortInfoByPortIndex((List) portDetailList, portLunDetail);
            if (portDetail != null) {
                // A port that exists but is not iSCSI leaves the result empty, unlike a missing
                // port, which yields one null element.
                if (SJctrIscsiUtility.isIscsiPort(portDetail)) {
                    // iSCSIポート情報からiSCSIターゲット情報を取得
                    List<SJmoPortIscsiTargetInfo> portIscsiTargetList = (List<SJmoPortIscsiTargetInfo>) modelData.get(SJmoGetPortIscsiTargetInfo.class);
                    retList = SJctrIscsiUtility.getIscsiTargetInfoList(portIscsiTargetList, portLunDetail);
                }
            } else {
                retList.add(null); // ポート情報が見つからない場合、nullのレコードを追加
            }
        }
        return retList;
    }

}
