/*
 * Reads JVM system properties as integers, and loads property files from the configuration folder
 * named by sn2.conf.dir, which defaults to conf.
 */
package lanvivan.sn2.com.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * 環境プロパティ(JVMシステムプロパティ)を取得する。
 */
public class SJcEnvUty {

	/** key の値を int で返す。未設定または数値でない場合は def を返す。 */
	public static int getProperty2int( String key, int def ) {
		try {
			// The value is trimmed first, so ' 5 ' gives 5; a missing key parses as an empty
			// string and, like '5s', returns def.
			return Integer.parseInt( System.getProperty( key, "" ).trim() );
		} catch ( NumberFormatException e ) {
			return def;
		}
	}

	/** 設定フォルダ(sn2.conf.dir、既定は conf)のプロパティファイルを読む。 */
	public static Properties getConfProperties( String name ) {
		Properties prop = new Properties();
		// A relative folder such as the default conf resolves against the working directory.
		try ( InputStream in = new FileInputStream( new File( System.getProperty( "sn2.conf.dir", "conf" ), name ) ) ) {
			prop.load( in );
		} catch ( IOException e ) {
			// Rethrown unchecked, so callers need not declare IOException, but a missing file
			// still ends the call.
			throw new UncheckedIOException( e );
		}
		return prop;
	}
}
