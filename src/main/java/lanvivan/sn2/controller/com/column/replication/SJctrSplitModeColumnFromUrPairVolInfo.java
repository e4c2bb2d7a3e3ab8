/*
 * Table column for the UR pair split confirm tables that shows the split mode. Unlike the mirror
 * variant, it reads no value from the table or the row. When the column sits on either pair
 * confirm model, the mode is the fixed SPLIT_MODE_FLUSH constant, and the remote replication
 * utility turns it into text.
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

/**
 * Column showing the split mode on the UR pair split confirm tables.
 */

public class SJctrSplitModeColumnFromUrPairVolInfo extends SJctrColumn
{

    public SJctrSplitModeColumnFromUrPairVolInfo(String key)
    {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance("SPLIT_MODE"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // The list is empty because the displayed mode depends only on the table model type.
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
        // Stays -1 for any other table model and is still passed to getSplitModeString, which then
        // decides the text.
        int splitMode = -1;
        SJctrTableDataModel table = this.getTable();
        if (table instanceof SJctrSplitURPairsConfirmErrorTableModel
         || table instanceof SJctrSplitURPairsConfirmTableModel) {
            // UR pair splits always show a fixed split mode
            splitMode = SJctrRemoteReplicationUtility.SPLIT_MODE_FLUSH;
        }

        // dataList is not used, so every row of a given table shows the same string.
        SJctrRemoteReplicationUtility replicaUty = this.getTable().getComUtility().getRemoteReplicationUtility();
        ret = replicaUty.getSplitModeString(splitMode);
        return ret;
    }
}
