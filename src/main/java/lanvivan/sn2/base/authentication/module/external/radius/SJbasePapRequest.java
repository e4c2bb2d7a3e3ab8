package lanvivan.sn2.base.authentication.module.external.radius;

import java.util.Map;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * Access-Request<br>
 * Description<br>
 * User-Name,User-Password,[NAS-Identifier],{[NAS-IP-Address] || [NAS-IPv6-Address]},NAS-Port<br>
 * User-Name,User-Password<br>
 */
public class SJbasePapRequest extends SJbaseAccessRequestPacket {

	/** The logger. */
	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
			
	/** The Constant for the module. */
	final private static String module = "SJbasePapRequest";

	/**
	 * Creates the.
	 *
	 * @param userId the user id
	 * @param password the password
	 * @param secret the shared secret
	 * @param attributes the additional attributes
	 * @return the radius packet
	 */
	public static SJbaseAccessRequestPacket create(byte[] userId, byte[] password, byte[] secret, Map<String, String> attributes) {
		final String method = "create";
		logger.info(module, method, "", "start");
		SJbasePapRequest reqPacket = new SJbasePapRequest();
		
		SJbaseRadiusAttribute userNameAttr = SJbaseUserNameAttr.create(userId);
		// This authenticator both hides the password and becomes the packet's request
		// authenticator. The server decodes User-Password with the one in the header, so both must
		// be the same value.
		byte[] authenticator = SJbaseRadUtils.generateAuthenticator();
		SJbaseRadiusAttribute userPasswordAttr = SJbaseUserPasswordAttr.create(password, secret, authenticator);
		reqPacket.putAttribute(userNameAttr);
		reqPacket.putAttribute(userPasswordAttr);
		// Extra attributes from configuration follow User-Name and User-Password.
		reqPacket.putAttributes(attributes);
        reqPacket.setAuthenticator(authenticator);
        logger.info(module, method, "", "end");
		return reqPacket;
	}
}
