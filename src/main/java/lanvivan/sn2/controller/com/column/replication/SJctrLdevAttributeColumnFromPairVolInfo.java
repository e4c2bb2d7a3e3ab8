/*
 * Shows the LDEV attribute for a row given as an LDEV index by finding the matching LDEV detail
 * and handing it to the inherited attribute logic.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLdevAttributeColumnFromPairVolInfo extends SJctrLdevAttributeFromLdevDetailColumn {

    public SJctrLdevAttributeColumnFromPairVolInfo(String key) {
        super(key);
    }

    /** {@inheritdoc} */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

        SJmoLdevIndex serchIndex = (SJmoLdevIndex) index;
        List<?> ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
        // binarySearch needs the detail list sorted in the order by which the index compares to
        // its elements. A negative result means no match and gives an empty list.
        int target = Collections.binarySearch((List) ldevDetailList, serchIndex);
        if (0 <= target) {
            return super.getNeedModelData(ldevDetailList.get(target), modelData);
        }
        return new ArrayList<Object>();
    }
}
