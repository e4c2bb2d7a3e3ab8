package lanvivan.sn2.base.authentication.module.external.radius;

/**
 * Access-Request<br>
 * Description<br>
 * Code<br>
 * 1
 */
public class SJbaseAccessRequestPacket extends SJbaseRadiusPacket {

	/** The Constant CODE. */
	public static final int CODE = 1;
	
	/**
	 * Instantiates a new sJbase access request packet.
	 */
	protected SJbaseAccessRequestPacket() {
		
		// Code 1 is Access-Request, the same value as CODE.
		super(1);
	}

	
	@Override
	public void putAttribute(SJbaseRadiusAttribute attr) 
	{
		super.putAttribute(attr);
	}

	@Override
	public byte[] toBytes()
	{
		return super.toBytes();
	}
}
