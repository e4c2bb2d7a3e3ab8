/*
 * Holds one RADIUS packet's header fields and attributes, and writes them out as bytes. Each
 * attribute is stored twice: in attrList, in the order it was added, which toBytes follows, and in
 * attrMap, grouped by name for lookups. length starts at the 20-byte header size and grows by each
 * added attribute's length, so toBytes can allocate an exact buffer. The public constructor takes
 * an id from a utility, while the protected one leaves every field for the parser to set.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * RADIUS packet.
 */
public class SJbaseRadiusPacket {

    private static SJcLoggerInterface logger = SJcLogUty.getLogger();
    private static final String module = "SJbaseRadiusPacket";

    public final static int ACCESS_REQUEST = 1;
    public final static int ACCESS_ACCEPT = 2;
    public final static int ACCESS_REJECT = 3;
    public final static int ACCESS_CHALLENGE = 11;

    /**
     * Header size: code (1 byte), id (1), length (2) and authenticator (16) make 20 bytes.
     */
    public final static int MIN_LENGTH = 20;        // minimum length
    /**
     * Also sets the size of the receive buffer in the packet handler.
     */
    public final static int MAX_LENGTH = 4096;      // maximum length

    protected int code;
    protected byte id;
    /**
     * Running total of header plus attribute lengths; toBytes uses it as both the buffer size and
     * the length field.
     */
    protected int length = MIN_LENGTH;
    protected byte[] authenticator;
    protected List<SJbaseRadiusAttribute> attrList = new LinkedList<SJbaseRadiusAttribute>();
    protected Map<String, List<SJbaseRadiusAttribute>> attrMap = new HashMap<String, List<SJbaseRadiusAttribute>>();

    protected SJbaseRadiusPacket() {}

    public SJbaseRadiusPacket(int code) {
        this.code = code;
        this.id = SJbaseRadUtils.generateId();
    }

    // getter-setter

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public byte getId() {
        return id;
    }

    public void setId(byte id) {
        this.id = id;
    }

    public byte[] getAuthenticator() {
        return authenticator;
    }

    public void setAuthenticator(byte[] authenticator) {
        this.authenticator = authenticator;
    }

    /**
     * Example: adding a 10-byte attribute to an empty packet raises length from 20 to 30. Repeated
     * names are grouped in one list, so getAttributes can return every value for a name.
     */
    public void putAttribute(SJbaseRadiusAttribute attr) {
        attrList.add(attr);
        List<SJbaseRadiusAttribute> attrSubList = attrMap.get(attr.getName());
        if (attrSubList == null) attrSubList = new ArrayList<SJbaseRadiusAttribute>();
        attrSubList.add(attr);
        attrMap.put(attr.getName(),attrSubList);
        length += attr.getLength();
    }

    /**
     * Attributes are added in the map's key order, and skipped entries do not change length.
     */
    public void putAttributes(Map<String,String> attributes) {
        String method = "putAttributes";
        logger.info(module, method, "", "start");
        // unsupported attributes are logged and skipped
        Iterator<String> keyIte = attributes.keySet().iterator();
        while(keyIte.hasNext()) {
            String name = keyIte.next();
            String value = attributes.get(name);
            try {
            putAttribute(SJbaseRadiusAttribute.create(name, value));
            } catch(SJbaseUnsupportedAttributeException e) {
                logger.info(module, method,"","", e);
            }
        }
        logger.info(module, method, "", "end");
    }

    /**
     * Returns the first attribute added under the name, or null when there is none.
     */
    public SJbaseRadiusAttribute getAttribute(String name) {
        SJbaseRadiusAttribute[] attrAry = getAttributes(name);
        SJbaseRadiusAttribute attr = null;
        if (attrAry.length != 0) { attr = attrAry[0]; }
        return attr;
    }

    /**
     * Returns an empty array rather than null for a name with no attributes.
     */
    public SJbaseRadiusAttribute[] getAttributes(String name) {
        List<SJbaseRadiusAttribute> attrSubList = attrMap.get(name);

        SJbaseRadiusAttribute[] attrAry;
        if(attrSubList==null) {
            attrAry = new SJbaseRadiusAttribute[0];
        } else {
            attrAry = attrSubList.toArray(new SJbaseRadiusAttribute[0]);
        }
        return attrAry;
    }

    public SJbaseRadiusAttribute[] getAttributes() {
        return attrList.toArray(new SJbaseRadiusAttribute[0]);
    }

    public int getLength() {
        return this.length;
    }

    /**
     * Replaces the running total, so a later toBytes uses this value as the buffer size.
     */
    public void setLength(int length) {
        this.length = length;
    }

    /**
     * The authenticator must be set before this is called, because put with a null array throws
     * NullPointerException.
     */
    public byte[] toBytes() {
        String method = "toBytes";
        logger.info(module, method, "", "start");
        ByteBuffer packet = ByteBuffer.allocate(length);
        packet.put((byte)code);
        packet.put(id);
        // ByteBuffer writes big-endian by default, so the length goes out with its high byte
        // first.
        packet.putShort((short)length);

        packet.put(authenticator);

        Iterator<SJbaseRadiusAttribute> attrIte = attrList.iterator();
        while( attrIte.hasNext() ) {
            SJbaseRadiusAttribute attr = attrIte.next();
            packet.put(attr.toBytes());
        }
        logger.info(module, method, "", "end");
        // array() returns the backing buffer of exactly length bytes.
        return packet.array();
    }
}
