/*
 * Shows the virtual device name of a row's LDEV. The row object is cast to an LDEV index, its
 * detail is fetched with the shared helper, and the name is read from it.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 行のLDEVの仮想LDEVのデバイス名列クラスです。<br />
 */
public class SJctrVssDeviceNameColumnFromVirtualLdev extends SJctrColumn {

    public SJctrVssDeviceNameColumnFromVirtualLdev(String key) {
        super(key);
    }

    /**
     * LDEV詳細情報(SJmoGetLdevDetail)
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return getLdevDetailKind();
    }

    /**
     * 行のLDEVのLDEV詳細情報。無い場合は空のリスト。
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        return getLdevDetailData(modelData, (SJmoLdevIndex) index);
    }

    /**
     * @return 仮想デバイス名。仮想LDEVで無い場合は "-"、LDEV詳細情報が無い場合は "?"
     */
    @Override
    public String toDispString(List<?> dataList) {
        if (dataList.isEmpty()) {
            return "?"; //$NON-NLS-1$
        }
        String name = ((SJmoLdevDetail) dataList.get(0)).getStrVirtualDeviceName();
        // The two fallbacks differ: "?" means no detail record, while "-" means the detail exists
        // but has no virtual device name.
        return name == null ? "-" : name; //$NON-NLS-1$
    }
}
