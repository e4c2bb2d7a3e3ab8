/*
 * Reads a tree's rows, each a map of items, stored under COM_SET_ROW in the base data map.
 */
package lanvivan.sn2.controller.com.data;

import java.util.ArrayList;
import java.util.HashMap;

/** *******************************************************************<br>
 * 入れ子リスト(ツリー)のデータオブジェクト
 * <pre>
 * 行(項目のマップ)のリストを"COM_SET_ROW"に保持する。
 * </pre>
 *********************************************************************** */
public class SJctrNestedListDataObject extends SJctrDataObject {

	/** 行のキー */
	public static final String KEY_SET_ROW = "COM_SET_ROW";

	/** ***********************************************************************<br>
	 * 行のリストを取得
	 * <br>
	 * @return 行のリスト。ない場合は空のリスト<br>
	 ************************************************************************ */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, Object>> setRow() {
		Object rows = getData(KEY_SET_ROW);
		// Any other stored type, or no value, gives a new empty list that is not stored, so rows
		// added to it stay out of the object unless the list is set under the key. The cast does
		// not check element types.
		return rows instanceof ArrayList ? (ArrayList<HashMap<String, Object>>) rows
				: new ArrayList<HashMap<String, Object>>();
	}
}
