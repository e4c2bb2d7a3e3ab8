/*
 * Validates sign-in input by applying the same rule to user names and passwords. Any violation
 * throws SJcParamErrorException, and a normal return means the value passed.
 */
package lanvivan.sn2.com.utility;

import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;

/**
 * アカウント入力値チェック。ユーザー名、パスワードは1～256文字の印字可能ASCII文字。
 */
public class SJcAccountChkUty {

	/** ユーザー名をチェックする。 */
	public static void chkUserName( String szUserName ) throws SJcParamErrorException {
		chkPrintable( szUserName );
	}

	/** パスワードをチェックする。 */
	public static void chkPassword( String szPassword ) throws SJcParamErrorException {
		chkPrintable( szPassword );
	}

	private static void chkPrintable( String szValue ) throws SJcParamErrorException {
		if ( szValue == null || szValue.isEmpty() || szValue.length() > 256
				|| !szValue.chars().allMatch( c -> c >= 0x20 && c <= 0x7e ) ) {
			throw new SJcParamErrorException();
		}
	}
}
