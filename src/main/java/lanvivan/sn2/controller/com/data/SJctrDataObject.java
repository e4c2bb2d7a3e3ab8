/*
 * Keeps string-keyed values in one map that screens read and write.
 */
package lanvivan.sn2.controller.com.data;

import java.util.HashMap;
import java.util.Map;

/** *******************************************************************<br>
 * 画面とやり取りするキー付きデータオブジェクト
 * <pre>
 * 画面から戻るcomplete-setオブジェクトも同じ形をとる。
 * </pre>
 *********************************************************************** */
public class SJctrDataObject {

	/** データ */
	private final HashMap<String, Object> dataMap = new HashMap<String, Object>();

	/** データの設定 */
	public void setData(String key, Object value) {
		dataMap.put(key, value);
	}

	/** データの取得。ない場合はnull */
	public Object getData(String key) {
		// Returns null both for an absent key and for a key stored with null; containsKey tells
		// the two apart.
		return dataMap.get(key);
	}

	/** キーを保持しているか判定 */
	public boolean containsKey(String key) {
		return dataMap.containsKey(key);
	}

	/** データのマップを取得 */
	public Map<String, Object> getDataMap() {
		// This is the live map, so changes made through it change the object.
		return dataMap;
	}
}
