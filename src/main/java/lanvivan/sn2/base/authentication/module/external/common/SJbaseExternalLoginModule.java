/*
 * Authenticates a user against the server type configured in exauth.properties. login loads the
 * file, authenticate accepts only radius and hands the user, password and properties to a RADIUS
 * login module, and the account is taken from the returned parameter. Subclasses reuse
 * loadProperties and authenticate and extend login.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusLoginModule;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 外部認証設定(設定フォルダの exauth.properties)の認証サーバー種別のログインモジュールで認証する。
 */
public class SJbaseExternalLoginModule {

	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
	private static final String module = "SJbaseExternalLoginModule";

	/** 外部認証設定ファイル */
	public static final String EXAUTH_FILE = "exauth.properties";

	/**
	 * ユーザーを認証する。
	 * @return 認証したアカウント
	 */
	public SJbaseExternalAccountInfo login( String userId, String password )
			throws SJbaseExAuthenticationException, SJbaseExCommunicationException {
		return authenticate( userId, password, loadProperties() ).getAccount();
	}

	/** 外部認証設定を読む。 */
	protected Properties loadProperties() {
		// A missing or unreadable file surfaces as UncheckedIOException from SJcEnvUty, not as an
		// authentication exception.
		return SJcEnvUty.getConfProperties( EXAUTH_FILE );
	}

	/** auth.server.type のログインモジュールで認証する。RADIUS 以外は設定不正(9999)。 */
	protected SJbaseParamater authenticate( String userId, String password, Properties properties )
			throws SJbaseExAuthenticationException, SJbaseExCommunicationException {
		String method = "authenticate";
		// Defaulting to an empty string sends a missing key into the invalid-type branch instead
		// of failing on null.
		String authServerType = properties.getProperty( "auth.server.type", "" ).trim();
		logger.info( module, method, "auth server type", authServerType );
		// The comparison ignores case and surrounding spaces, so ' RADIUS ' is accepted.
		if ( !authServerType.equalsIgnoreCase( "radius" ) ) {
			logger.error( module, method, "select a login module", "invalid auth server type" );
			SJbaseExAuthenticationException et = new SJbaseExAuthenticationException();
			// 9999 separates a configuration error from a rejected sign-in; getMessage then
			// reports errCode:9999.
			et.setErrCode( 9999 );
			throw et;
		}
		// A new module is created for each call and receives the credentials and settings at
		// construction.
		SJbaseLoginModule loginModule = new SJbaseRadiusLoginModule( userId, password, properties );
		return loginModule.authenticate();
	}
}
