package lanvivan.sn2.com.utility.guidance.inf;

/**
 * ガイダンス(画面表示文言)取得インタフェース。
 */
public interface SJcGuidanceHandleInterface {

	/** キーに対応するガイダンスを取得する。 */
	String getGuidance( String key );
}
