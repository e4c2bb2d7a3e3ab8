/*
 * Table column for the UR pair split confirm tables that shows the S-VOL write setting as text.
 * toDispString reads the chosen S-VOL write value from whichever of the two confirm table models
 * holds the column. It takes the pair position from the row's UR pair info and passes both values
 * to the remote replication utility, which builds the display string. The column asks for no extra
 * model kinds and is filtered as text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.spliturpairs.SJctrSplitURPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.spliturpairs.SJctrSplitURPairsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Column showing the S-VOL write setting on the UR pair split confirm tables.
 */

public class SJctrSVolWriteColumnFromUrPairVolInfo extends SJctrColumn
{

    public SJctrSVolWriteColumnFromUrPairVolInfo(String key)
    {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance("SECONDARY_VOL_WRITE"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // The list is empty because the column builds its text from the row object and the table
        // model alone, so it asks for no extra model kinds.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }
    
    @Override
    public int getFilterType()
    {
        return FILTER_TEXT;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        String ret = "?";
        // Both values stay -1 when the table is neither confirm model. They are still passed to
        // getSvolWriteStringForUr, so that method decides what such a row shows.
        int pairPosision = -1;
        int svolwrite = -1;
        SJctrTableDataModel table = this.getTable();
        if (table instanceof SJctrSplitURPairsConfirmErrorTableModel) {
            SJctrSplitURPairsConfirmErrorTableModel splittable = (SJctrSplitURPairsConfirmErrorTableModel)table;
            svolwrite = splittable.getSVolWrite();
            // The first element of dataList must be the row's UR pair info. An empty list throws
            // IndexOutOfBoundsException, and any other type throws ClassCastException.
            SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)dataList.get(0);
            pairPosision = SJctrRemoteReplicationUtility.getPairPos(pairInfo);
        }
        else if (table instanceof SJctrSplitURPairsConfirmTableModel) {
            SJctrSplitURPairsConfirmTableModel splittable = (SJctrSplitURPairsConfirmTableModel)table;
            svolwrite = splittable.getSVolWrite();
            SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)dataList.get(0);
            pairPosision = SJctrRemoteReplicationUtility.getPairPos(pairInfo);
        }

        // This line runs for every table model, so the initial "?" in ret is always replaced by
        // the utility's result.
        SJctrRemoteReplicationUtility replicaUty = this.getTable().getComUtility().getRemoteReplicationUtility();
        ret = replicaUty.getSvolWriteStringForUr(svolwrite, pairPosision);
        return ret;
    }
}
