/*
 * Table column that shows the copy status of a TrueCopy pair. It casts the row's first data
 * element to TrueCopy pair info, and the remote replication utility builds the status text from
 * it.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * Column showing the copy status of a TrueCopy pair.
 */

public class SJctrStatusColumnFromTcPairVolInfo extends SJctrColumn
{

    public SJctrStatusColumnFromTcPairVolInfo(String key)
    {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance("STATUS"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // The list is empty because the status is built from the row object alone.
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
        // An empty dataList throws IndexOutOfBoundsException, and an element of another type
        // throws ClassCastException.
        SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);
        
        // The whole pair info is passed, so the utility works out the status text itself.
        SJctrRemoteReplicationUtility replicaUty = this.getTable().getComUtility().getRemoteReplicationUtility();
        return replicaUty.getTcCopyStatusString(pairInfo);
    }
}
