/*
 * Shows an LDEV's emulation type name, looked up from its detail record through the table's
 * data-change object.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * {@link SJmoLdevDetail LDEV詳細情報}のエミュレーションタイプ列クラスです。<br />
 */
public class SJctrEmulationTypeFromLdevDetailColumn extends SJctrColumn {

    public SJctrEmulationTypeFromLdevDetailColumn(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The superclass call sets the key's guidance, and the next line overwrites it, so the
        // label comes from EMULATION_TYPE.
        super.initGuidance(util);
        setLabel(util.getGuidance("EMULATION_TYPE")); //$NON-NLS-1$
    }

    /**
     * LDEV詳細情報(SJmoGetLdevDetail)
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return getLdevDetailKind();
    }

    /**
     * @return エミュレーションタイプ名。未定義のコードは "?"
     */
    @Override
    public String toDispString(List<?> dataList) {
        // getNeedModelData is not overridden, so element 0 is the row object itself, and each row
        // must be an SJmoLdevDetail.
        SJmoLdevDetail detail = (SJmoLdevDetail) dataList.get(0);
        String name = getTable().getComUtility().getDataChange().getEmulationTypeName(detail.getIEmuType());
        return name == null ? "?" : name; //$NON-NLS-1$
    }
}
