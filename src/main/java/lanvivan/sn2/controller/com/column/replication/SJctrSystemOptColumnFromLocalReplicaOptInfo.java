/*
 * Table column for the local replication option editor that shows each option's name. The row's
 * first data element is read as the option info, and its name is returned as the text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt.SJctrLocalReplicationOptionInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrSystemOptColumnFromLocalReplicaOptInfo extends SJctrColumn
{
    public SJctrSystemOptColumnFromLocalReplicaOptInfo(String key)
    {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance("SYSTEM_OPTION"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // The list is empty because the name is read from the row object itself.
        return list;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        // Needs the first element to be SJctrLocalReplicationOptionInfo. An empty list or an
        // element of another type throws.
        SJctrLocalReplicationOptionInfo tableData = (SJctrLocalReplicationOptionInfo)dataList.get(0);
        return tableData.getOptName();
    }

    @Override
    public int getFilterType()
    {
        return FILTER_TEXT;
    }
}
