package lanvivan.sn2.base.authentication.module.external.radius;

import java.util.Map;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * Access-Request<br>
 * Description<br>
 * User-Name,CHAP-Password
 */
public class SJbaseChapRequest extends SJbaseAccessRequestPacket {

	/** The logger. */
	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
		
	/** The Constant for the module. */
	final private static String module = "SJbaseChapRequest";


	/**
	 * Creates the.
	 *
	 * @param userId the user id
	 * @param password the password
	 * @param attributes the additional attributes
	 * @return the radius packet
	 */
	public static SJbaseAccessRequestPacket create(byte[] userId, byte[] password, Map<String, String> attributes) {
		
		final String method = "create";
		logger.info(module, method, "", "start");
		SJbaseChapRequest reqPacket = new SJbaseChapRequest();
		
		SJbaseRadiusAttribute userNameAttr = SJbaseUserNameAttr.create(userId);
		byte[] chapChallenge = SJbaseRadUtils.generateCHAPChallenge();
		SJbaseRadiusAttribute chapPasswordAttr = SJbaseChapPasswordAttr.create(password, chapChallenge);
		reqPacket.putAttribute(userNameAttr);
        reqPacket.putAttribute(chapPasswordAttr);
        // Configured attributes are added after User-Name and CHAP-Password.
        reqPacket.putAttributes(attributes);
        // The challenge used for CHAP-Password is also sent as the request authenticator. The
        // server takes it as the challenge when no CHAP-Challenge attribute is present, so the two
        // must stay identical.
        reqPacket.setAuthenticator(chapChallenge);
        logger.info(module, method, "", "end");
		return reqPacket;
	}
}
