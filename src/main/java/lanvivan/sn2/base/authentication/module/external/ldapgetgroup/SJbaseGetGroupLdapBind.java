/*
 * Reads a user's groups from LDAP and supplies the connect and close helpers that the group check
 * also uses. execute binds as the configured search user and searches search.dn and its subtree
 * for user.attr equal to the account's user ID. It stores the memberOf values of the first match
 * on the account. Connection failures become SJbaseExCommunicationGroupException; a missing user,
 * a rejected bind and other LDAP errors become SJbaseExGetGroupException.
 */
package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.StartTlsRequest;
import javax.naming.ldap.StartTlsResponse;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationGroupException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExGetGroupException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 
 * Class: SJbaseGetGroupLdapBind
 * Binds as the search user and reads the memberOf values of the user as its groups.
 *
 */
public class SJbaseGetGroupLdapBind {

	private static SJcLoggerInterface logger
	= SJcLogUty.getLogger();

	private static final String module
		= "SJbaseGetGroupLdapBind";

	/**
	 * The account is updated in place and returned, so the caller's own instance receives the
	 * groups.
	 */
	private SJbaseExternalAccountInfo account;

	public SJbaseGetGroupLdapBind(SJbaseExternalAccountInfo account) {
		this.account = account;
	}

	/**
	 * Searches search.dn (subtree) for (user.attr=user id) and sets its memberOf values as the groups.
	 * @throws SJbaseExGetGroupException bind rejected, user not found or another LDAP error
	 * @throws SJbaseExCommunicationGroupException the server cannot be reached
	 */
	public SJbaseExternalAccountInfo execute(SJbaseLdapGroupConfiguration ldapGroupConf)
		throws SJbaseExGetGroupException, SJbaseExCommunicationGroupException {

		String method = "execute";
		logger.info(module, method, "", "start :" + ldapGroupConf.getUrl());
		LdapContext ctx = null;
		try {
			ctx = connect(ldapGroupConf);
			SearchControls controls = new SearchControls();
			controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			controls.setReturningAttributes(new String[] {"memberOf"});
			// The user ID goes in as filter argument {0}, which JNDI escapes, so characters such
			// as * or ) in it are matched literally rather than changing the filter.
			NamingEnumeration<SearchResult> results = ctx.search(ldapGroupConf.getSearchDN(),
					"(" + ldapGroupConf.getUserAttr() + "={0})", new Object[] {account.getUserId()}, controls);
			// No match counts as a group lookup failure, not as a user with no groups.
			if (!results.hasMore()) {
				logger.info(module, method, "search the user", "not found");
				throw new SJbaseExGetGroupException();
			}
			List<String> groups = new ArrayList<String>();
			// Only the first search result is used; any further matches are ignored.
			Attribute memberOf = results.next().getAttributes().get("memberOf");
			// A user without memberOf gets an empty array, not null.
			if (memberOf != null) {
				for (NamingEnumeration<?> e = memberOf.getAll(); e.hasMore(); ) {
					groups.add(e.next().toString());
				}
			}
			account.setUserGroup(groups.toArray(new String[0]));
			logger.info(module, method, "", "end");
			return account;
		} catch (javax.naming.CommunicationException | IOException e) {
			logger.info(module, method, "connect", "failed", e);
			throw new SJbaseExCommunicationGroupException();
		} catch (NamingException e) {
			logger.info(module, method, "bind or search", "failed", e);
			throw new SJbaseExGetGroupException();
		} finally {
			close(ctx);
		}
	}

	/**
	 * Connects to getUrl() and binds as the search user; for starttls the bind follows StartTLS.
	 */
	public static LdapContext connect(SJbaseLdapGroupConfiguration ldapGroupConf) throws NamingException, IOException {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, ldapGroupConf.getUrl());
		// For ldap and ldaps the credentials go into the initial environment, so the bind happens
		// while the context is created.
		if (!ldapGroupConf.getProtocol().equalsIgnoreCase("starttls")) {
			putCredentials(env, ldapGroupConf);
			return new InitialLdapContext(env, null);
		}
		// For starttls the context is first opened without credentials, so no bind is sent before
		// negotiate upgrades the connection.
		LdapContext ctx = new InitialLdapContext(env, null);
		StartTlsResponse tls = (StartTlsResponse) ctx.extendedOperation(new StartTlsRequest());
		tls.negotiate();
		Hashtable<String, String> credentials = new Hashtable<String, String>();
		putCredentials(credentials, ldapGroupConf);
		// The search user's credentials are added only after negotiate returns, and
		// reconnect(null) applies the updated environment to bind.
		for (String key : credentials.keySet()) {
			ctx.addToEnvironment(key, credentials.get(key));
		}
		ctx.reconnect(null);
		return ctx;
	}

	private static void putCredentials(Hashtable<String, String> env, SJbaseLdapGroupConfiguration ldapGroupConf) {
		// Simple bind with the search user DN and password exactly as configured.
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, ldapGroupConf.getSearchUserDN());
		env.put(Context.SECURITY_CREDENTIALS, ldapGroupConf.getSearchUserPassword());
	}

	/** Closes the context, ignoring errors. */
	public static void close(LdapContext ctx) {
		// ctx is null when connect failed. Close errors are only logged, so they never replace the
		// caller's result or exception.
		if (ctx != null) {
			try {
				ctx.close();
			} catch (NamingException e) {
				logger.info(module, "close", "", "failed", e);
			}
		}
	}
}
