/*
 * Sends a serialized RADIUS request over UDP to a host and port and returns the parsed reply. Each
 * attempt opens a new socket, sends the request, waits up to timeout seconds for one datagram,
 * parses it and, when a validator is set, checks the result. A timeout, a format error or another
 * I/O error starts the next attempt, so retry counts the attempts made after the first one. The
 * constructor sets every field except the validator, which replaces the field defaults.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * Sends a RADIUS packet over UDP and receives the response.
 */
public class SJbaseRadiusPacketHandler {

    private static SJcLoggerInterface logger = SJcLogUty.getLogger();
    private static final String module = "SJbaseRadiusPacketHandler";

    // protocol
    protected String protocol = "PAP";
    // RADIUS server name
    protected String host = "localhost";
    // RADIUS server port
    protected int port = 1812;
    // timeout
    protected int timeout = 1000;
    // retry count
    protected int retry = 3;
    // validator
    protected SJbaseRadiusPacketValidator validator;

    /**
     * timeout is in seconds and is multiplied by 1000 before being passed to the socket.
     */
    public SJbaseRadiusPacketHandler(
            String protocol,
            String host,
            int port,
            int timeout,
            int retry) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.timeout = timeout;
        this.retry = retry;
    }


    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public int getTimeout() { return timeout; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public int getRetry() { return retry; }
    public void setRetry(int retry) { this.retry = retry; }
    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    public SJbaseRadiusPacketValidator getValidator() { return validator; }
    public void setValidator(SJbaseRadiusPacketValidator validator) { this.validator = validator; }

    // sends the request, retrying on timeout, malformed response or I/O error
    public SJbaseRadiusPacket send(SJbaseRadiusPacket request)
            throws SJbaseExCommunicationException {

        String method = "send";
        logger.info(module, method, "", "start");

        int times;
        SJbaseRadiusPacket response = null;

        SJbaseRadiusPacketParser resParser = new SJbaseRadiusPacketParser();
        // The request is serialized once, and the same bytes are sent on every attempt.
        byte[] reqBytes = request.toBytes();

        // Starting at -1 gives retry + 1 attempts: retry 3 runs with times -1, 0, 1 and 2, which
        // is four sends. When every attempt fails, times ends equal to retry.
        for (times=-1 ; times < retry ; times++) {
            logger.info(module, method, "start the authentication process", "retry times :"+Integer.toString(times+1));
            DatagramSocket socket = null;
            try {
                InetSocketAddress remoteAddr = new InetSocketAddress(host, port);
                // An unresolved name is reported as a communication exception with error code 1,
                // not as an I/O error.
                if (remoteAddr.isUnresolved()) {
                    logger.error(module, method, "resolve the host name", "failed");
                    SJbaseExCommunicationException et = new SJbaseExCommunicationException();
                    et.setErrCode(1);
                    throw et;
                }

                DatagramPacket reqPacket = new DatagramPacket(reqBytes, reqBytes.length, remoteAddr);
                // A reply longer than MAX_LENGTH is cut to the buffer size by receive.
                byte[] resbuf = new byte[SJbaseRadiusPacket.MAX_LENGTH];
                DatagramPacket resPacket = new DatagramPacket(resbuf, resbuf.length);

                socket = new DatagramSocket();
                socket.send(reqPacket);
                // The timeout is set before receive, the only call that blocks waiting for the
                // server.
                socket.setSoTimeout(timeout*1000);
                socket.receive(resPacket);
                // Copies only the bytes actually received, so the parser sees the true datagram
                // length.
                byte[] resBytes = new byte[resPacket.getLength()];
                System.arraycopy(resbuf, 0, resBytes, 0, resBytes.length);

                response = resParser.parse(resBytes);

                if (validator != null) { validator.validate(response); }
            } catch (SocketTimeoutException e) {
                logger.error(module, method, "", "", e);
                continue;
            } catch (SJbaseRadiusFormatException e) {
                logger.error(module, method, "", "", e);
                continue;
            } catch (IOException e) {
                logger.error(module, method, "", "", e);
                continue;
            } finally {
                // Runs on every path, including continue, so each attempt's socket is closed
                // before the next attempt opens one.
                if (socket != null) socket.close();
            }

            // Reached only after a reply has been parsed and, if needed, validated.
            break;
        }

        // times equals retry only when every attempt ended in continue; this case raises error
        // code 2.
        if (times == retry) {
            logger.error(module, method, "authenticate the user", "failed scheduled times");
            SJbaseExCommunicationException et = new SJbaseExCommunicationException();
            et.setErrCode(2);
            throw et;
        }

        logger.info(module, method, "", "end");
        return response;
    }
}
