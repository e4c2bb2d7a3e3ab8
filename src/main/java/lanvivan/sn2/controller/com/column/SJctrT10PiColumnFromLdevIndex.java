/*
 * Shows whether T10 PI is enabled for a row's LDEV. getKeyData maps the row to an LDEV index, and
 * the shared helper fetches that LDEV's detail. toDispString then turns the detail's flag into
 * DISABLED or ENABLED guidance.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 行のLDEVのT10 PI属性列クラスです。<br />
 */
public class SJctrT10PiColumnFromLdevIndex extends SJctrColumn {

    public SJctrT10PiColumnFromLdevIndex(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("T10_PI")); //$NON-NLS-1$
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
        // A subclass whose rows are not LDEV indexes overrides getKeyData rather than this method.
        return getLdevDetailData(modelData, getKeyData(index));
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList.isEmpty()) {
            // An empty list means no detail was found for the row's LDEV.
            return "?"; //$NON-NLS-1$
        }
        SJmoLdevDetail detail = (SJmoLdevDetail) dataList.get(0);
        return getTable().getComUtility().getGuidance(detail.getByT10Pi(), "DISABLED", "ENABLED"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * T10 PI属性を表示するLDEVを返します(既定では行オブジェクト)。
     */
    protected SJmoLdevIndex getKeyData(Object row) {
        return (SJmoLdevIndex) row;
    }
}
