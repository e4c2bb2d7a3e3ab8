package lanvivan.sn2.base.authentication.module.external.radius;

import java.util.Arrays;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * The Class SJbaseAccessResponseValidator.
 */
public class SJbaseAccessResponseValidator implements SJbaseRadiusPacketValidator {
		
/** The logger. */
private static SJcLoggerInterface logger = SJcLogUty.getLogger();
	
	/** The Constant for the module. */
	final private static String module = "SJbaseRadiusPacketHandler";
	
	/** The request. */
	private SJbaseRadiusPacket request;
	
	/** The response. */
	private SJbaseRadiusPacket response;
	private byte[] secretBytes;

	/**
	 * Instantiates a new sJbase access response validator.
	 *
	 * @param request the request
	 * @param secret the shared secret
	 */
	public SJbaseAccessResponseValidator(SJbaseAccessRequestPacket request, byte[] secret) 
	{
		this.request = request;
		this.secretBytes = secret;
	}
	
	@Override
	public void validate(SJbaseRadiusPacket packet) throws SJbaseRadiusFormatException
	{
		final String method = "validate";
		logger.info(module, method, "", "start");
		response = packet;
		// Checks run in this order and the first failure throws. The authenticator hash is only
		// computed for a response with an allowed code and a matching id.
		checkCode();
		checkId();
		checkAuthenticator();
		logger.info(module, method, "", "end");
	}

	/**
	 * Check code.
	 *
	 * @throws SJbaseRadiusFormatException the radius format exception
	 */
	private void checkCode() throws SJbaseRadiusFormatException
	{
		final String method = "checkCode";
		logger.info(module, method, "", "start");
		int code = response.getCode();
		// Only Access-Accept (2), Access-Reject (3) and Access-Challenge (11) are accepted as
		// answers to an Access-Request.
		if (!(code == SJbaseRadiusPacket.ACCESS_ACCEPT || code == SJbaseRadiusPacket.ACCESS_REJECT
				|| code == SJbaseRadiusPacket.ACCESS_CHALLENGE))
		{
			logger.info(module, method, "check the packet code", "invalid");
			throw new SJbaseRadiusFormatException();
		}
		logger.info(module, method, "", "end");
	}

	/**
	 * Check id.
	 *
	 * @throws SJbaseRadiusFormatException the radius format exception
	 */
	private void checkId() throws SJbaseRadiusFormatException
	{
		final String method = "checkId";
		logger.info(module, method, "", "start");
		if (request.getId() != response.getId())
		{
			logger.info(module, method, "check the packet id", "invalid");
			throw new SJbaseRadiusFormatException();
		}
		logger.info(module, method, "", "end");
	}

	/**
	 * Check authenticator.
	 *
	 * @throws SJbaseRadiusFormatException the radius format exception
	 */
	private void checkAuthenticator() throws SJbaseRadiusFormatException 
	{
		final String method = "checkAuthenticator";
		logger.info(module, method, "", "start");

		// The expected value is MD5 over the response bytes, with the request authenticator in
		// place of its own, followed by the secret. For example, a 20-byte response and an 8-byte
		// secret give a 28-byte input.
		byte[] responseBytes = response.toBytes();
		byte[] input = new byte[responseBytes.length + secretBytes.length];
		byte[] requestAuthenticator = request.getAuthenticator();

		System.arraycopy(responseBytes, 0, input, 0, responseBytes.length);
		System.arraycopy(secretBytes, 0, input, responseBytes.length, secretBytes.length);
		// replace the response authenticator field with the request authenticator
		System.arraycopy(requestAuthenticator, 0, input, 4,
						 requestAuthenticator.length);
		byte[] output = SJbaseRadUtils.createMD5(input);
		if (!Arrays.equals(output, response.getAuthenticator()))
		{
			logger.info(module, method, "check the authenticator", "invalid");
			throw new SJbaseRadiusFormatException();
		}
		
		logger.info(module, method, "", "end");
	}
}
