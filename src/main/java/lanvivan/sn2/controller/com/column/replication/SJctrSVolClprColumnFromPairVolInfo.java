/*
 * Shows the CLPR number of a row's LDEV. The row object is cast to an LDEV index, the shared
 * helper fetches that LDEV's detail, and the CLPR ID is printed as a decimal string.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ペアのS-VOL(行のLDEV)のCLPR列クラスです。<br />
 */
public class SJctrSVolClprColumnFromPairVolInfo extends SJctrColumn {

    public SJctrSVolClprColumnFromPairVolInfo(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // Replaces the key-based label set by the superclass call with the CLPR guidance.
        setLabel(util.getGuidance("CLPR")); //$NON-NLS-1$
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
     * @return CLPR番号。LDEV詳細情報が無い場合は "?"
     */
    @Override
    public String toDispString(List<?> dataList) {
        if (dataList.isEmpty()) {
            return "?"; //$NON-NLS-1$
        }
        // String.valueOf prints the ID as it is, e.g. 3 becomes "3"; no name lookup is made.
        return String.valueOf(((SJmoLdevDetail) dataList.get(0)).getIClprId());
    }
}
