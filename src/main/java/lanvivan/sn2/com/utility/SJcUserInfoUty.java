/*
 * Reads local accounts from the account.properties configuration, where each user's keys are
 * prefixed "<name>.", and checks passwords against a stored SHA-256 hex hash computed by
 * SJcSecureUty.
 */
package lanvivan.sn2.com.utility;

import java.util.Properties;

import lanvivan.sn2.com.utility.account.SJcUserInfoContainer;

/**
 * ローカルユーザー情報(設定フォルダの account.properties)を参照する。
 */
public class SJcUserInfoUty {

	/** ユーザー情報を取得する。存在しないユーザーの要素は null。 */
	public static SJcUserInfoContainer[] getUserInfo( String[] szUserNames ) {
		Properties prop = load();
		SJcUserInfoContainer[] clsUserInfo = new SJcUserInfoContainer[szUserNames.length];
		for ( int i = 0; i < szUserNames.length; i++ ) {
			String szKey = szUserNames[i] + ".";
			// A user exists only if <name>.enable is present; authptn defaults to 0, and a
			// non-numeric value throws NumberFormatException.
			if ( prop.getProperty( szKey + "enable" ) != null ) {
				// Groups "a , b" split to [a, b]; an empty or missing value gives an empty array.
				String szGroup = prop.getProperty( szKey + "group", "" ).trim();
				clsUserInfo[i] = new SJcUserInfoContainer(
						Boolean.parseBoolean( prop.getProperty( szKey + "enable" ) ),
						Integer.parseInt( prop.getProperty( szKey + "authptn", "0" ).trim() ),
						szGroup.isEmpty() ? new String[0] : szGroup.split( "\\s*,\\s*" ) );
			}
		}
		return clsUserInfo;
	}

	/** パスワードがローカルユーザー情報と一致するか。 */
	public static boolean checkPassword( String szUserName, String szPassword ) {
		String szHash = load().getProperty( szUserName + ".password" );
		// A missing entry gives false; the stored hash must be lowercase hex, because equals is
		// case-sensitive.
		return szHash != null && szHash.trim().equals( SJcSecureUty.getHashValueStringHex( szPassword ) );
	}

	private static Properties load() {
		return SJcEnvUty.getConfProperties( "account.properties" );
	}
}
