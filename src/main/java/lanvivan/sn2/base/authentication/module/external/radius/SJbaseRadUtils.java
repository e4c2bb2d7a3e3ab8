package lanvivan.sn2.base.authentication.module.external.radius;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * The Class SJbaseRadUtils.
 */
public class SJbaseRadUtils {

	/** The logger. */
	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
			
	/** The Constant for the module. */
	final private static String module = "SJbaseRadiusUtils";

	/** The id. */
	private static byte id = 0;

	/** The Constant Challenge Length. */
	public static final int CHAP_CHALLENGE_LENGTH = 16;

	/**
	 * One shared SecureRandom serves all authenticators and challenges.
	 */
	private static SecureRandom random = new SecureRandom();
	
	/**
	 * Generate id.
	 *
	 * @return the byte
	 */
	public static byte generateId() {
		final String method = "generateId";
		logger.info(module, method, "", "start");
		logger.info(module, method, "", "end");
		// Returns the current value and then increments it. The byte wraps from 127 to -128, so
		// ids repeat every 256 calls.
		return id++;
	}

	/**
	 * Generate authenticator.
	 *
	 * @return the byte[]
	 */
	public static byte[] generateAuthenticator() {
		final String method = "generateAuthenticator";
		logger.info(module, method, "", "start");
		logger.info(module, method, "", "end");
		// Authenticators and CHAP challenges are both 16 random bytes, so both use the same
		// generator.
		return generateRandom16Bytes();
	}

	/**
	 * Generate 16 random bytes.
	 *
	 * @return the byte[]
	 */
	public static byte[] generateRandom16Bytes() {
		final String method = "generateRandom16Bytes";
		logger.info(module, method, "", "start");
		// Two random longs fill the 16-byte buffer exactly.
		ByteBuffer buf = ByteBuffer.allocate(CHAP_CHALLENGE_LENGTH);
		buf.putLong(random.nextLong());
		buf.putLong(random.nextLong());
		logger.info(module, method, "", "end");
		return buf.array();
	}

	/**
	 * Creates the md5.
	 *
	 * @param input the input
	 * @return the byte[]
	 */
	public static byte[] createMD5(byte[] input) {
		final String method = "createMD5";
		logger.info(module, method, "", "start");
		MessageDigest md5 = null;
		try {
			// MD5 always yields 16 bytes, the size of an authenticator and of a CHAP response.
			md5 = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			logger.info(module, method, "", "", e);
		}
		logger.info(module, method, "", "end");
		return md5.digest(input);
	}

	/**
	 * Generate CHAP challenge.
	 *
	 * @return the byte[]
	 */
	public static byte[] generateCHAPChallenge() {
		final String method = "generateCHAPChallenge";
		logger.info(module, method, "", "start");
		logger.info(module, method, "", "end");
		return generateRandom16Bytes();
	}
}
