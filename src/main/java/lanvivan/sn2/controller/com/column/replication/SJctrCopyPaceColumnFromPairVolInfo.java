/*
 * Shows a local replication pair's copy pace, formatted by the replication utility reached through
 * the table's shared utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ローカルレプリケーションのペアのコピーペース列クラスです(ペア情報が持つコピーペース)。<br />
 */
public class SJctrCopyPaceColumnFromPairVolInfo extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param key 列のキー
     */
    public SJctrCopyPaceColumnFromPairVolInfo(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // Overwrites the key-based label from the superclass call with the COPY_PACE guidance.
        setLabel(util.getGuidance("COPY_PACE")); //$NON-NLS-1$
    }

    @Override
    public String toDispString(List<?> dataList) {
        // The inherited getNeedModelData puts the row object at index 0, so rows must be pair
        // volume info objects.
        SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList.get(0);
        return getTable().getComUtility().getReplicationUtility().getCopyPaceString(pairInfo);
    }
}
