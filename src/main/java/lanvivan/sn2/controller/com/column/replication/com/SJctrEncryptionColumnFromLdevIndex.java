/*
 * Shows whether encryption is on for the LDEV behind a row. A subclass maps the row to an LDEV
 * index in getTargetLdevIndex, and the shared helper fetches its detail. The encryption flag then
 * becomes DISABLED or ENABLED guidance.
 */
package lanvivan.sn2.controller.com.column.replication.com;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 行のLDEVの暗号化列クラスです。行からLDEVへの対応はサブクラスが決めます。<br />
 */
public abstract class SJctrEncryptionColumnFromLdevIndex extends SJctrColumn {

    public SJctrEncryptionColumnFromLdevIndex(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("ENCRYPTION")); //$NON-NLS-1$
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
        // Subclasses change only the mapping from row to LDEV; fetching the detail and handling
        // the empty-list case stay here.
        return getLdevDetailData(modelData, getTargetLdevIndex(index));
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList.isEmpty()) {
            return "?"; //$NON-NLS-1$
        }
        SJmoLdevDetail detail = (SJmoLdevDetail) dataList.get(0);
        // The flag and the two guidance keys go to the shared utility, which picks the text; an
        // empty list has already returned "?".
        return getTable().getComUtility().getGuidance(detail.getByEncryption(), "DISABLED", "ENABLED"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * 暗号化を表示するLDEVを返します。
     */
    protected abstract SJmoLdevIndex getTargetLdevIndex(Object row);
}
