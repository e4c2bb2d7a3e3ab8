/*
 * Table column for the local pair sync-rate view that shows, sorts and filters pairs by sync rate
 * percentage. getNeedModelData finds the row pair's sync rate entry in the table model's RMI data
 * by P-VOL index and S MU number, and pairs it with the pair itself. toDispString renders that
 * two-element list, and getNumber repeats the same lookup to get a numeric sort key. All three
 * cast the table to SJctrViewPairSyncRateTableModel, so the column works only when attached to
 * that model.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Column showing the sync rate (%) of a local replication pair.
 */
public class SJctrSyncrateColumnFromPairSyncRateInfo extends SJctrColumn
{
    public SJctrSyncrateColumnFromPairSyncRateInfo(String key)
    {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance("SYNC_RATE_PERCENT"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }
    
    @Override
    public int getSortType()
    {
        return SORT_NUMBER;
    }
    
    @Override
    public int getFilterType()
    {
        return FILTER_NUMBER;
    }

    // Returns the pair's sync rate info and the pair itself, or an empty list when no sync rate is found
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        // index is the row's primary key and must be a local replication pair.
        SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)index;

        // The list holds either nothing or exactly two elements, with the sync rate info first and
        // the pair second. toDispString relies on this size and order.
        ArrayList<Object> list = new ArrayList<Object>(2);
        List<?> pairSyncRateList = ((SJctrViewPairSyncRateTableModel)this.getTable()).getRmiData();
        SJctrViewPairSyncRateInfo pairSyncRate = SJctrTiReplicationUtility.searchPairSyncRate((List)pairSyncRateList, pairVolInfo.getPVolIndex(), pairVolInfo.getSMuNum());
        // When no entry matches the P-VOL index and S MU number, the list is returned empty.
        if (pairSyncRate != null) {
            list.add(pairSyncRate);
            list.add((SJmoLocalReplicationPairVolInfo)index);
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        String ret = "?";
        // A size of 2 means getNeedModelData found a sync rate. Any other size, such as the empty
        // list for an unmatched pair, shows "?".
        if (dataList.size() == 2) {
            SJctrViewPairSyncRateInfo syncRateInfo = (SJctrViewPairSyncRateInfo)dataList.get(0);
            SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)dataList.get(1);
            
            SJctrReplicationUtility replicaUty = this.getTable().getComUtility().getReplicationUtility();
            return replicaUty.getSyncrateString(pairVolInfo, syncRateInfo);
        }
        return ret;
    }
    
    /**
     * Returns the sync rate used for sorting, or -1 when it is not available.
     */
    @Override
    protected long getNumber(Map<String, Object> dat)
    {
        long number = -1;
        // Repeats the lookup from getNeedModelData, because sorting gets the row map here, not the
        // prepared list. The pair comes from the map's primary key.
        SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)getPrimaryKeyObject(dat);
        List<?> pairSyncRateList = ((SJctrViewPairSyncRateTableModel)this.getTable()).getRmiData();
        SJctrViewPairSyncRateInfo pairSyncRate = SJctrTiReplicationUtility.searchPairSyncRate((List)pairSyncRateList, pairVolInfo.getPVolIndex(), pairVolInfo.getSMuNum());
        if (pairSyncRate != null) {
            SJctrReplicationUtility replicaUty = this.getTable().getComUtility().getReplicationUtility();
            // The rate counts only when the utility accepts the pair's status for sync-rate
            // display. Otherwise the value stays -1, which is below any rate of 0 or more.
            if (replicaUty.isEffectiveStatusViewSyncRate(pairVolInfo, pairSyncRate.getPairstatus())) {
                number = pairSyncRate.getPairrate();
            }
        }
        return number;
    }

}
