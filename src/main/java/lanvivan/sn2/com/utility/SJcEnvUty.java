package lanvivan.sn2.com.utility;

/**
 * 環境プロパティ(JVMシステムプロパティ)を取得する。
 */
public class SJcEnvUty {

	/** key の値を int で返す。未設定または数値でない場合は def を返す。 */
	public static int getProperty2int( String key, int def ) {
		try {
			return Integer.parseInt( System.getProperty( key, "" ).trim() );
		} catch ( NumberFormatException e ) {
			return def;
		}
	}

	/** 設定フォルダ(sn2.conf.dir、既定は conf)のファイルを返す。 */
	public static java.io.File getConfFile( String name ) {
		return new java.io.File( System.getProperty( "sn2.conf.dir", "conf" ), name );
	}
}
