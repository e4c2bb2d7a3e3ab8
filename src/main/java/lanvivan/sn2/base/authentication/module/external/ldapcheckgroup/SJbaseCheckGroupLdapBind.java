/*
 * Checks whether a group entry exists. execute opens a bound context through
 * SJbaseGetGroupLdapBind.connect and reads the group DN. A successful read gives true and
 * NameNotFoundException gives false. A rejected bind becomes an authentication exception, and any
 * other naming or I/O error becomes a communication exception. The context is closed in finally.
 */
package lanvivan.sn2.base.authentication.module.external.ldapcheckgroup;

import java.io.IOException;

import javax.naming.AuthenticationException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.ldap.LdapContext;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalGroupBooleanInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseGetGroupLdapBind;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 
 * Class: SJbaseCheckGroupLdapBind
 * Binds as the search user and reads the entry groupDN.
 *
 */
public class SJbaseCheckGroupLdapBind {

	private static SJcLoggerInterface logger
	= SJcLogUty.getLogger();

	private static final String module
		= "SJbaseCheckGroupLdapBind";

	/**
	 * @return true when the entry groupDN exists, false when it does not.
	 * @throws SJbaseExAuthenticationException the search user's bind is rejected
	 * @throws SJbaseExCommunicationException any other failure (retried, then the next server)
	 */
	public SJbaseExternalGroupBooleanInfo execute(SJbaseLdapGroupConfiguration ldapGroupConf, String groupDN)
		throws SJbaseExAuthenticationException, SJbaseExCommunicationException {

		String method = "execute";
		logger.info(module, method, "", "start :" + ldapGroupConf.getUrl());
		LdapContext ctx = null;
		try {
			ctx = SJbaseGetGroupLdapBind.connect(ldapGroupConf);
			// Only objectClass is requested, and its values are ignored, because a successful read
			// alone proves the entry exists.
			ctx.getAttributes(groupDN, new String[] {"objectClass"});
			logger.info(module, method, "read the group", "found");
			return new SJbaseExternalGroupBooleanInfo(true);
		} catch (NameNotFoundException e) {
			logger.info(module, method, "read the group", "not found");
			return new SJbaseExternalGroupBooleanInfo(false);
		} catch (AuthenticationException e) {
			logger.info(module, method, "bind", "rejected", e);
			throw new SJbaseExAuthenticationException();
		} catch (NamingException | IOException e) {
			logger.info(module, method, "", "failed", e);
			throw new SJbaseExCommunicationException();
		} finally {
			// close ignores null, which covers a connect that threw before returning a context.
			SJbaseGetGroupLdapBind.close(ctx);
		}
	}
}
