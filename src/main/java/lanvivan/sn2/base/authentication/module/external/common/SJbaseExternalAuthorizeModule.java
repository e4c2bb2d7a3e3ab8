/*
 * Adds group lookup to the external sign-in. login loads exauth.properties, authenticates through
 * the inherited RADIUS path and stores the server type and properties on the returned parameter.
 * It then either lets SJbaseLdapGetGroupModule fill the groups from the group server of the RADIUS
 * server that accepted the user, or returns the account with no groups.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExGetGroupException;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGetGroupModule;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 外部認証し、auth.group.mapping が true の場合は認証した RADIUS サーバーの LDAP サーバーからグループを取得する。
 */
public class SJbaseExternalAuthorizeModule extends SJbaseExternalLoginModule {

	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
	private static final String module = "SJbaseExternalAuthorizeModule";

	/**
	 * ユーザーを認証し、グループを取得する。
	 * @return グループ(グループマッピングなしの場合は空)を持つアカウント
	 */
	@Override
	public SJbaseExternalAccountInfo login( String userId, String password )
			throws SJbaseExAuthenticationException, SJbaseExGetGroupException, SJbaseExCommunicationException {
		String method = "login";
		Properties properties = loadProperties();
		SJbaseParamater paramater = authenticate( userId, password, properties );
		// authenticate has already thrown unless this key trims to radius, so the value is present
		// here even without a default.
		paramater.setAuthServerType( properties.getProperty( "auth.server.type" ).trim() );
		// The group module reads the auth.group.<server>.* keys through these properties, so they
		// must be set before that module is created.
		paramater.setProperties( properties );
		// The comparison ignores case, so TRUE also enables mapping; any other value gives the
		// empty group list below.
		if ( paramater.getRadiusConf().getGrpMapping().equalsIgnoreCase( "true" ) ) {
			logger.info( module, method, "group mapping", "true" );
			return new SJbaseLdapGetGroupModule( paramater ).authorize();
		}
		SJbaseExternalAccountInfo account = paramater.getAccount();
		// An empty array rather than null, so callers can iterate the groups on both branches.
		account.setUserGroup( new String[0] );
		return account;
	}
}
