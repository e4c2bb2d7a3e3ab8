package lanvivan.sn2.base.authentication.module.external.radius;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * The Class SJbaseRadiusAttribute.
 */
public class SJbaseRadiusAttribute {
	
	/** The logger. */
	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
		
	/** The Constant for the module. */
	final private static String module = "SJbaseRadiusAttribute";
	
	/**
	 * The Constant MAX_LENGTH.
	 */
	public final static int MAX_LENGTH = 255;
	
	/**
	 * The Constant MIN_LENGTH.
	 */
	public final static int MIN_LENGTH = 3;
	
	/** The name. */
	private String name;
	
	/** The type. */
	private int type;
	
	/** The length. */
	private int length;
	
	/** The value. */
	private byte[] value;

	
	/**
	 * Instantiates a new sJbase radius attribute.
	 *
	 * @param type the type
	 * @param value the value
	 */
	protected SJbaseRadiusAttribute(int type,  byte[] value) 
	{
		this.name = SJbaseRadiusDictionary.getAttributeName(type);
		this.type = type;
		// A value longer than 253 bytes is cut to 253, so the length, which also counts the type
		// and length bytes, fits in 255. For example, 300 bytes become 253 with length 255.
		if (value.length > MAX_LENGTH - 2)
		{
			byte[] subValue = new byte[MAX_LENGTH - 2];
			System.arraycopy(value, 0, subValue, 0, MAX_LENGTH - 2);
			this.value = subValue;
		}
		else
		{
			// Shorter values are kept by reference, not copied.
			this.value = value;
		}
		this.length = this.value.length + 2;
	}

	/**
	 * Creates the.
	 *
	 * @param type the type
	 * @param value the value
	 * @return the radius attribute
	 */
	public static SJbaseRadiusAttribute create(int type,  byte[] value)
	{
		return new SJbaseRadiusAttribute(type, value);
	}

	
	/**
	 * Creates the.
	 *
	 * @param name the name
	 * @param value the value
	 * @return the radius attribute
	 * @throws SJbaseUnsupportedAttributeException 
	 */
	public static SJbaseRadiusAttribute create(String name, String value)
			throws SJbaseUnsupportedAttributeException
	{
		final String method = "create";
		logger.info(module, method, "", "start");
		int type = 0;
		byte[] valueBytes;

		type = SJbaseRadiusDictionary.getAttributeType(name);
		
	    // The dictionary's value type decides the encoding. Any type other than those handled
	    // below throws SJbaseUnsupportedAttributeException.
	    String attrType = SJbaseRadiusDictionary.getValueType(name);
	    if (attrType.equalsIgnoreCase("String") 
	    		|| attrType.equalsIgnoreCase("Text"))
	    {
	    		try 
	    		{
					valueBytes = value.getBytes("utf-8");
				} 
	    		catch (UnsupportedEncodingException e) 
	    		{
	    			logger.info(module, method, "", "", e);
	    			valueBytes = value.getBytes();
				} 
	    }
	    else if (attrType.equalsIgnoreCase("Inet4Address")
	    			|| attrType.equalsIgnoreCase("Inet6Address"))
	    {

	    		try 
	    		{
				// getByName also accepts a host name and resolves it. The result is 4 bytes for
				// IPv4 and 16 for IPv6, and the family is not checked against the declared type.
				valueBytes = InetAddress.getByName(value).getAddress();
			} 
	    	  		catch (UnknownHostException e) 
	    		{
	    			logger.info(module, method, "", "the value of attribute is invalid", e);
	    			throw new SJbaseUnsupportedAttributeException();
			}
	    }
	    else if (attrType.equalsIgnoreCase("Value"))
	    {
	    		// Integer values are written as 4 bytes big-endian; for example, "5" becomes 00 00
	    		// 00 05.
	    		ByteBuffer bytebuf= ByteBuffer.allocate(4);
	    		try {
	    			bytebuf.putInt(new Integer(value).intValue());
	    		}
	    		catch (NumberFormatException e)
	    		{
	    			logger.info(module, method, "", "the value of attribute is invalid", e);
	    			throw new SJbaseUnsupportedAttributeException();
	    		}
	    		valueBytes = bytebuf.array();
	    }
	    else
	    {
	    		logger.info(module, method, "check the attribute name", "unsupported attribute");
	    		throw new SJbaseUnsupportedAttributeException();
	    }
	    logger.info(module, method, "", "end");
	    return new SJbaseRadiusAttribute(type, valueBytes);	    
	}
	
	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public int getType() 
	{
		return this.type;
	}
	
	/**
	 * Gets the length.
	 *
	 * @return the length
	 */
	public int getLength() {
		return length;
	}
	
	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public byte[] getValue() {
		return value;
	}

	/**
	 * To bytes.
	 *
	 * @return the byte[]
	 */
	public byte[] toBytes()
	{
	    byte[] attribute = new byte[this.length];
	    // Length is at most 255, so the cast to byte keeps it as an unsigned octet.
	    attribute[0] = (byte)type;
	    attribute[1] = (byte)length;
	    System.arraycopy(this.value, 0, attribute, 2, this.value.length);
	    return attribute;
	}

}
