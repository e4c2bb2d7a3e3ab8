/*
 * Table column for the local pair split confirm tables that shows the split type. toDispString
 * fetches the split type from whichever of the two split confirm models holds the column. It then
 * has the local replication utility, not the remote one, turn the value into text. The column is
 * filtered as text and asks for no extra model kinds.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Column showing the split type on the local pair split confirm tables.
 */

public class SJctrSplitTypeColumnFromPairVolInfo extends SJctrColumn
{

    public SJctrSplitTypeColumnFromPairVolInfo(String key)
    {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance("SPLIT_TYPE"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // The list is empty because the split type comes from the table model, not from the row's
        // model data.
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
        // Held as a short, which the models' getSplittype values are assigned into without a cast.
        // The value stays -1 for any other table model and is still passed to getSplitTypeString.
        short splittype = -1;
        SJctrTableDataModel table = this.getTable();
        if (table instanceof SJctrSplitPairsConfirmErrorTableModel) {
            SJctrSplitPairsConfirmErrorTableModel splittable = (SJctrSplitPairsConfirmErrorTableModel)table;
            splittype = splittable.getSplittype();
        }
        else if (table instanceof SJctrSplitPairsConfirmTableModel) {
            SJctrSplitPairsConfirmTableModel splittable = (SJctrSplitPairsConfirmTableModel)table;
            splittype = splittable.getSplittype();
        }

        // The initial "?" is always replaced by the utility's result, so the utility alone decides
        // the text for -1.
        SJctrReplicationUtility replicaUty = this.getTable().getComUtility().getReplicationUtility();
        ret = replicaUty.getSplitTypeString(splittype);
        return ret;
    }
}
