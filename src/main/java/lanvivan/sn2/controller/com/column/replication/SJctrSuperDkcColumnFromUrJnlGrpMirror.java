/*
 * Table column that shows the super DKC of a UR journal group mirror. Whether the column is
 * supported is decided in the constructor from the HM check, and the remote replication utility
 * builds the text from the row's mirror info.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrSuperDkcColumnFromUrJnlGrpMirror extends SJctrColumn
{
    public SJctrSuperDkcColumnFromUrJnlGrpMirror(String key)
    {
        super(key);
        
        // Not supported on HM models
        if (SJctrDataController.isHM()) {
            // The support flag is set only here, once, at construction. A later change in what
            // isHM returns is not reflected for a column that already exists.
            setSupportColumn(false);
        }
        else {
            setSupportColumn(true);
        }
    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance("SUPER_DKC"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // The initial capacity is 0 because nothing is ever added to the list.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        // Expects the row's first data element to be UR journal group mirror info. Any other type
        // throws ClassCastException.
        SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
        
        SJctrRemoteReplicationUtility replicaUty = this.getTable().getComUtility().getRemoteReplicationUtility();
        return replicaUty.getSuperDkcString(mirrorInfo);
    }
}
