package lanvivan.sn2.base.authentication.module.external.radius;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;

/**
 * The Class SJbaseAccessRequestHandler
 */
public class SJbaseAccessRequestHandler extends SJbaseRadiusPacketHandler {

	/**
	 * Instantiates a new sJbase access request handler.
	 *
	 * @param protocol the protocol
	 * @param host the host
	 * @param port the port
	 * @param timeout the timeout
	 * @param retryTimes the retry times
	 * @param secret the secret
	 */
	public SJbaseAccessRequestHandler(String protocol, String host, int port, int timeout, int retryTimes, byte[] secret) 
	{
		super(protocol, host, port, timeout, retryTimes);
		// The secret is kept by reference and handed to every validator this handler creates.
		this.secret = secret;
	}

	/** The secret. */
	byte[] secret;

	/**
	 * Sends the access request and validates the response against it.
	 *
	 * @param packet the access request packet
	 * @return the response packet
	 * @throws SJbaseExCommunicationException the communication exception
	 */
	public SJbaseRadiusPacket send(SJbaseAccessRequestPacket packet) throws SJbaseExCommunicationException {
		// A new validator is bound to each request before sending. The response is then checked
		// against this packet's id and authenticator, using the same shared secret.
		super.setValidator(new SJbaseAccessResponseValidator(packet, secret));
		SJbaseRadiusPacket response = super.send(packet);
		return response;
	}

}
