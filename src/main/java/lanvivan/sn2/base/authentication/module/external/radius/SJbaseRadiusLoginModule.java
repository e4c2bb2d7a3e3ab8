/*
 * Authenticates a user id and password against a list of RADIUS servers. The three-argument
 * constructor stores the credentials and properties, and authenticate() checks them, builds the
 * server configurations from the properties and tries each server in order. For each server,
 * authenticate(configuration) encodes the credentials, builds a PAP or CHAP request, sends it
 * through an access request handler, and turns an Access-Accept reply into a parameter object
 * holding the user's account. A communication failure moves on to the next server, while an
 * authentication failure ends the whole attempt at once.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseLoginModule;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseParamater;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * Authenticates a user against the configured RADIUS servers.
 */
public class SJbaseRadiusLoginModule implements SJbaseLoginModule {

    private static SJcLoggerInterface logger = SJcLogUty.getLogger();
    private static final String module = "SJbaseRadiusLoginModule";

    /**
     * Replaced on every call to authenticate(); holds the configurations from the latest attempt.
     */
    SJbaseRadiusConfiguration[] radiusConfAry = null;
    private String userId;
    private String password;
    private Properties properties;

    /**
     * Charset name passed to String.getBytes for both the user id and the password.
     */
    private static final String DEFAULT_ENCODING = "utf-8";

    public SJbaseRadiusLoginModule(String userId, String password, Properties properties) {
        String method = "constructor";
        logger.info(module, method, "", "start");
        this.userId = userId;
        this.password = password;
        this.properties = properties;
        logger.info(module, method, "", "end");
    }

    /**
     * Leaves userId and password null, so authenticate() on such an instance fails at the user id
     * check.
     */
    public SJbaseRadiusLoginModule() { }

    /**
     * An empty user id is rejected, but an empty password passes, because only null is checked.
     */
    @Override
    public SJbaseParamater authenticate() throws SJbaseExAuthenticationException,
    SJbaseExCommunicationException {
        String method = "authenticate";
        logger.info(module, method, "", "start");

        // check the user id
        if( userId == null || userId.length() == 0 ) {
            logger.error(module, method, "check the user id", "invalid");
            throw new SJbaseExAuthenticationException();
        }

        // check the password
        if( password == null ) {
            logger.error(module, method, "check the password", "invalid");
            throw new SJbaseExAuthenticationException();
        }

        // The factory reads the server list from the properties given to the constructor.
        radiusConfAry = new SJbaseRadiusConfigurationFactory(properties).getConfigurations();

        // Only a null array is handled here; an empty array skips the loop and ends in a fresh
        // communication exception.
        if( radiusConfAry==null) {
            logger.error(module, method, "check the configuration objects", "invalid");
            SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
            et.setErrCode(9999);
            throw et;
        }

        // last communication error, rethrown if no server could be reached
        SJbaseExCommunicationException ex = null;

        // try each server in turn; only communication errors move on to the next one
        for(int i=0; i<radiusConfAry.length; i++) {
            SJbaseRadiusConfiguration tmpConf = radiusConfAry[i];
            try {
                // Any authentication exception from this call stops the loop, including a reject,
                // a configuration marked invalid or an unknown protocol.
                SJbaseParamater paramater = authenticate(tmpConf);

                SJbaseExternalAccountInfo account = paramater.getAccount();
                // Records which server accepted the user, so callers can tell which host answered.
                account.setAuthServerInfo(tmpConf.getHost());
                paramater.setAccount(account);
                paramater.setRadiusConf(tmpConf);

                logger.info(module, method, "authenticate the user", "succeeded");
                logger.info(module, method, "", "end");
                return paramater;

            } catch(SJbaseExCommunicationException e) {
                logger.error(module, method, "authenticate the user", "failed, server :["+i+"]", e);
                // Only the last communication error is kept; earlier ones are logged but lost.
                ex = e;
            } catch(SJbaseExAuthenticationException e) {
                logger.error(module, method, "authenticate the user", "failed, server :["+i+"]", e);
                // Rethrowing here means a reject from one server is final, even if later servers
                // might accept.
                throw e;
            }
        }

        logger.info(module, method, "authentication the user", "failed at all servers");
        // ex is still null only when the configuration array was empty.
        if(ex==null) ex = new SJbaseExCommunicationException();
        throw ex;
    }

    /**
     * Reads the userId and password fields, so these must already be set; a direct call skips the
     * null and empty checks in authenticate().
     */
    public SJbaseParamater authenticate(SJbaseRadiusConfiguration radiusConf) throws SJbaseExCommunicationException, SJbaseExAuthenticationException {
        String method = "authenticate";
        logger.info(module, method, "", "start");

        // the configuration was marked invalid when it was read
        if(radiusConf.getServerErrCode()==10) {
            // Server error code 10 in the configuration yields error code 9999, the same code used
            // for a null configuration list and an unknown protocol.
            logger.error(module, method, "check the configuration object", "invalid");
            SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
            et.setErrCode(9999);
            throw et;
        }

        // encode as UTF-8, falling back to the platform default
        byte[] userIdBytes;
        try{
            // If UTF-8 were unsupported, the platform default charset would be used instead, so
            // the bytes sent could differ between machines.
            userIdBytes = userId.getBytes(DEFAULT_ENCODING);
        }catch(UnsupportedEncodingException e) {
            userIdBytes = userId.getBytes();
            logger.info(module, method, "convert from String to bytes", "unsupported encoding :"+DEFAULT_ENCODING, e);
        }
        byte[] passwordBytes;
        try{
            passwordBytes = password.getBytes(DEFAULT_ENCODING);
        }catch(UnsupportedEncodingException e) {
            logger.info(module, method, "convert from String to bytes", "unsupported encoding :"+DEFAULT_ENCODING, e);
            passwordBytes = password.getBytes();
        }

        SJbaseAccessRequestPacket request = null;

        // build the request for the configured authentication protocol
        if( radiusConf.getProtocol().equalsIgnoreCase("PAP") ) {
            logger.info(module, method, "select a authentication protocol", "PAP");

            // PAP gets the shared secret to build the request, while the CHAP branch below builds
            // its request without it.
            request = SJbasePapRequest.create(
                    userIdBytes,
                    passwordBytes,
                    radiusConf.getSecret(),
                    radiusConf.getAttributes());

        } else if(radiusConf.getProtocol().equalsIgnoreCase("CHAP")) {
            logger.info(module, method, "select a authentication protocol", "CHAP");

            request = SJbaseChapRequest.create(
                    userIdBytes,
                    passwordBytes,
                    radiusConf.getAttributes());
        } else {
            // Protocol names other than PAP or CHAP, in any letter case, are treated as an
            // authentication failure rather than a communication one.
            logger.error(module, method, "select a authentication protocol", "invalid protocol");
            SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
            et.setErrCode(9999);
            throw et;
        }

        // The handler receives the same protocol, host, port, timeout, retry count and secret as
        // the configuration.
        SJbaseAccessRequestHandler handler = new SJbaseAccessRequestHandler(
                radiusConf.getProtocol(),
                radiusConf.getHost(),
                radiusConf.getPort(),
                radiusConf.getTimeout(),
                radiusConf.getRetryTimes(),
                radiusConf.getSecret());
        // Communication exceptions from send propagate, so the caller moves on to the next server.
        SJbaseRadiusPacket response = handler.send(request);

        // Any other reply code, including Access-Reject and Access-Challenge, is treated as a
        // failed authentication.
        if(response.getCode() == SJbaseRadiusPacket.ACCESS_ACCEPT) {
            logger.info(module, method, "determine the authentication result", "succeeded");

            // the account only carries the user id
            SJbaseExternalAccountInfo account = new SJbaseExternalAccountInfo( userId );

            // The parameter object returned holds only the account built from the user id; the
            // caller adds the server host and configuration.
            SJbaseParamater paramater = new SJbaseParamater(account);

            logger.info(module, method, "", "end");
            return paramater;
        } else {
            logger.error(module, method, "determine the authentication result", "failed");
            throw new SJbaseExAuthenticationException();
        }
    }
}
