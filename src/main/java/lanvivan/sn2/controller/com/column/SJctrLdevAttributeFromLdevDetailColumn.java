/*
 * Shows an LDEV's attribute as guidance text chosen from the attribute code in its detail record.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * {@link SJmoLdevDetail LDEV詳細情報}の属性列クラスです。<br />
 */
public class SJctrLdevAttributeFromLdevDetailColumn extends SJctrColumn {

    public SJctrLdevAttributeFromLdevDetailColumn(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // Replaces the key-based label set by the superclass call with the ATTRIBUTE guidance.
        setLabel(util.getGuidance("ATTRIBUTE")); //$NON-NLS-1$
    }

    /**
     * LDEV詳細情報(SJmoGetLdevDetail)
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return getLdevDetailKind();
    }

    /**
     * @return 属性。LDEV詳細情報が無い場合は "?"
     */
    @Override
    public String toDispString(List<?> dataList) {
        if (dataList.isEmpty()) {
            return "?"; //$NON-NLS-1$
        }
        // With the inherited getNeedModelData this is the row object itself. Its attribute code
        // goes with four guidance keys (none, command device, pool, journal) to the shared
        // utility, which picks the text.
        SJmoLdevDetail detail = (SJmoLdevDetail) dataList.get(0);
        return getTable().getComUtility().getGuidance(detail.getByAttribute(), "LDEV_ATTR_NONE", //$NON-NLS-1$
                "LDEV_ATTR_CMD_DEV", "LDEV_ATTR_POOL", "LDEV_ATTR_JNL"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
}
