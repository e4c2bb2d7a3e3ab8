package lanvivan.sn2.controller.com;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * default audit log data
 * see SJctrAuditLogData. 
 */
public class SJctrDefaultAuditLogData implements SJctrAuditLogData, Serializable {

    /** serial version UID */
    private static final long serialVersionUID = 9086236152163308746L;
    
    /** default scrid string */
    public static String sDFAULT_SCRID = "COMMON";

    /** 画面ID */
    protected String[] scrID;
    /** key data list */
    protected String[] keys;
    /** column title data list */
    protected String[] titles;
    /** values data list */
    protected String[] values;
    
    /**
     * default constructer 
     */
    public SJctrDefaultAuditLogData() {
        // Empty arrays make the getters return empty lists rather than null.
        scrID = new String[0];
        keys = new String[0];
        
        titles = new String[0];
        values = new String[0];
    }

    /**
     * constructer
     * @param scrid screen id list
     * @param keys key list
     */
    public SJctrDefaultAuditLogData(List<String> scrid, List<String> keys) {
        setFullKeys(scrid, keys);
    }
    
    /**
     * set scrid and keys
     * @param scrid screen id list
     * @param keys key list
     */
    public void setFullKeys(List<String> scrid, List<String> keys) {
        // Keys must be set first, because an empty scrid list fills one default scrid per key
        // using the key count.
        setKeys(keys);
        setScrID(scrid);
    }
    
    /**
     * set column keys.
     * @param keys key list
     */
    public void setKeys(List<String> keys) {
        // Titles and values are replaced by new arrays of nulls sized to the keys, so earlier
        // titles and values are lost.
        this.keys = keys.toArray(new String[0]);
        
        titles = new String[this.keys.length]; 
        values = new String[this.keys.length]; 
    }
    
    /**
     * set scrid.
     * if the list is empty, the default scrid is set for every key.
     * @param scrid screen id list
     */
    public void setScrID(List<String> scrid) {
        
        // A non-empty list is used as given. setValue and setTitle read it at the same index as
        // keys.
        if(scrid.size() < 1) {
            scrID = new String[keys.length];
            for(int ii = 0; ii < keys.length; ii++){
                scrID[ii] = sDFAULT_SCRID;
            }
        } else {
            this.scrID = scrid.toArray(new String[0]);
        }
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAuditLogData#getScrID()
     */
    public List<String> getScrID() {
        // Arrays.asList is backed by the array: set writes through, and add or remove throws.
        return Arrays.asList(scrID);
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAuditLogData#getKeys()
     */
    public List<String> getKeys() {
        return Arrays.asList(keys);
    }

    /**
     * set column value for the default scrid.
     * only the first matching entry is set.
     * 
     * @param key
     * @param value
     */
    public void setValue(String key, String value) {
        for (int index = 0; index < keys.length; index++) {
            // Null entries never match. sDFAULT_SCRID is not final, so its value at call time is
            // used. A key with no match is ignored.
            if ((scrID[index] != null)
            &&(keys[index] != null)
            &&scrID[index].equals(sDFAULT_SCRID)
            &&keys[index].equals(key)) {
                values[index] = value;
                break;
            }
        }
    }

    /**
     * set column value
     * @param scrid
     * @param key
     * @param value
     */
    public void setValue(String scrid, String key, String value) {
        for (int index = 0; index < keys.length; index++) {
            // Only the first entry matching both scrid and key is set. With no match, values stay
            // unchanged.
            if ((scrID[index] != null)
            &&(keys[index] != null)
            &&scrID[index].equals(scrid)
            &&keys[index].equals(key)) {
                values[index] = value;
                break;
            }
        }
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAuditLogData#getValues()
     */
    public List<String> getValues() {
        return Arrays.asList(values);
    }
    
    /**
     * set column title for the default scrid.
     * only the first matching entry is set.
     * 
     * @param key
     * @param title
     */
    public void setTitle(String key, String title) {
        for (int index = 0; index < keys.length; index++) {
            if ((scrID[index] != null)
            &&(keys[index] != null)
            &&scrID[index].equals(sDFAULT_SCRID)
            &&keys[index].equals(key)) {
                titles[index] = title;
                break;
            }
        }
    }
    
    /**
     * set column title
     * @param scrid
     * @param key
     * @param title
     */
    public void setTitle(String scrid, String key, String title) {
        for (int index = 0; index < keys.length; index++) {
            if ((scrID[index] != null)
            &&(keys[index] != null)
            &&scrID[index].equals(scrid)
            &&keys[index].equals(key)) {
                titles[index] = title;
                break;
            }
        }
        
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAuditLogData#getTitles()
     */
    public List<String> getTitles() {
        return Arrays.asList(titles);
    }
}
