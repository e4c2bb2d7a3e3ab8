/*
 * Hashes a string with SHA-256 over its UTF-8 bytes and renders the 32-byte digest as 64 lowercase
 * hex characters; each byte becomes two digits, e.g. byte -1 gives "ff" and 10 gives "0a".
 */
package lanvivan.sn2.com.utility;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * セキュリティ関連のユーティリティ。
 */
public class SJcSecureUty {

	/** SHA-256 ダイジェストを小文字16進64桁で返す。 */
	public static String getHashValueStringHex( String szValue ) {
		try {
			byte[] byDigest = MessageDigest.getInstance( "SHA-256" ).digest( szValue.getBytes( StandardCharsets.UTF_8 ) );
			StringBuilder sb = new StringBuilder();
			for ( byte b : byDigest ) {
				sb.append( String.format( "%02x", b ) );
			}
			return sb.toString();
		} catch ( NoSuchAlgorithmException e ) {
			throw new IllegalStateException( e );
		}
	}
}
