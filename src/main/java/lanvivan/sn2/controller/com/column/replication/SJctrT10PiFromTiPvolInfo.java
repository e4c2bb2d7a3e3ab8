/*
 * T10 PI column whose row object is itself the P-VOL's SJmoLdevIndex, so getKeyData only casts the
 * row and returns it.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI column whose row data is the P-VOL's SJmoLdevIndex.
 */
public class SJctrT10PiFromTiPvolInfo extends SJctrT10PiColumnFromLdevIndex
{
    public SJctrT10PiFromTiPvolInfo(String key)
    {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getKeyData(Object obj)
    {
        // No conversion is needed because the row object already is the LDEV index. A row of
        // another type throws ClassCastException.
        SJmoLdevIndex pvolInfo = (SJmoLdevIndex) obj;
        return pvolInfo;
    }
}
