/*
 * Table column for the UR mirror split confirm tables that shows the split mode chosen for the
 * split. toDispString takes the split mode from the table model the column belongs to, whichever
 * of the two mirror confirm models it is. The remote replication utility turns that mode into
 * text, and the row data in dataList is never read.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Column showing the split mode on the UR mirror split confirm tables.
 */

public class SJctrSplitModeColumnFromUrJnlGrpMirror extends SJctrColumn
{
    public SJctrSplitModeColumnFromUrJnlGrpMirror(String key)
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
        // The list is empty because the value comes from the table model, not from extra model
        // kinds.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        String ret = "?";
        // Stays -1 when the table is any other model type. The -1 is still passed to
        // getSplitModeString, so the utility decides the text for that case.
        int splitMode = -1;
        SJctrTableDataModel table = this.getTable();
        if (table instanceof SJctrSplitMirrorsConfirmErrorTableModel) {
            SJctrSplitMirrorsConfirmErrorTableModel splittable = (SJctrSplitMirrorsConfirmErrorTableModel)table;
            splitMode = splittable.getSplitMode();
        }
        else if (table instanceof SJctrSplitMirrorsConfirmTableModel) {
            SJctrSplitMirrorsConfirmTableModel splittable = (SJctrSplitMirrorsConfirmTableModel)table;
            splitMode = splittable.getSplitMode();
        }

        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        // ret is replaced here on every path, so its initial "?" is never returned.
        ret = replicaUty.getSplitModeString(splitMode);
        return ret;
    }
    
    @Override
    public int getFilterType()
    {
        return FILTER_TEXT;
    }

}
