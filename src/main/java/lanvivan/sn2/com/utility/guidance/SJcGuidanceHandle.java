/*
 * Loads display text once from the SJcGuidance.properties resource beside this class, reading it
 * as UTF-8, and answers key lookups from that in-memory copy.
 */
package lanvivan.sn2.com.utility.guidance;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;

/**
 * クラスパスのガイダンスファイル(SJcGuidance.properties)から文言を取得する。
 */
public class SJcGuidanceHandle implements SJcGuidanceHandleInterface {

	/** ガイダンス */
	private final Properties guidance = new Properties();

	public SJcGuidanceHandle() {
		try ( InputStream in = SJcGuidanceHandle.class.getResourceAsStream( "SJcGuidance.properties" ) ) {
			// Read failures surface as UncheckedIOException, so construction either yields loaded
			// text or fails.
			guidance.load( new InputStreamReader( in, StandardCharsets.UTF_8 ) );
		} catch ( IOException e ) {
			throw new UncheckedIOException( e );
		}
	}

	/** キーに対応するガイダンスを取得する。未定義のキーはキーそのものを返す。 */
	public String getGuidance( String key ) {
		// An undefined key returns itself, so missing text shows the raw key instead of null.
		return guidance.getProperty( key, key );
	}
}
