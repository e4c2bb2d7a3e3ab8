/*
 * Reads and writes three item properties (visibility, selection and label) under fixed keys in the
 * base data map. The setters return this so calls can be chained.
 */
package lanvivan.sn2.controller.com.data;

/** *******************************************************************<br>
 * 選択項目(表示状態、選択状態、ラベル)のデータオブジェクト
 * <pre>
 * 未設定の値は表示:VISIBLE_ACTIVE、選択:SEL_OFF、ラベル:""とみなす。
 * </pre>
 *********************************************************************** */
public class SJctrSelectableDataObject extends SJctrDataObject {

	/** 表示状態:有効 */
	public static final Integer VISIBLE_ACTIVE = Integer.valueOf(0);
	/** 表示状態:無効(表示はする) */
	public static final Integer VISIBLE_INACTIVE = Integer.valueOf(1);
	/** 表示状態:非表示 */
	public static final Integer VISIBLE_INVISIBLE = Integer.valueOf(2);
	/** 選択状態:選択 */
	public static final Integer SEL_ON = Integer.valueOf(1);
	/** 選択状態:未選択 */
	public static final Integer SEL_OFF = Integer.valueOf(0);

	/** 表示状態のキー */
	private static final String KEY_VISIBLE = "COM_VISIBLE";
	/** 選択状態のキー */
	private static final String KEY_SELECT = "COM_SELECT";
	/** ラベルのキー */
	private static final String KEY_LABEL = "COM_LABEL";

	/** 表示状態の取得 */
	public Integer visible() {
		Object value = getData(KEY_VISIBLE);
		// Any value that is not an Integer, including a stored null, reads as VISIBLE_ACTIVE; e.g.
		// after visible(null) this returns 0.
		return value instanceof Integer ? (Integer) value : VISIBLE_ACTIVE;
	}

	/** 表示状態の設定 */
	public SJctrSelectableDataObject visible(Integer state) {
		setData(KEY_VISIBLE, state);
		return this;
	}

	/** 選択状態の取得 */
	public Integer selected() {
		Object value = getData(KEY_SELECT);
		// Same fallback: an absent or non-Integer value reads as SEL_OFF (0). SEL_ON and
		// VISIBLE_INACTIVE are both 1 but live under different keys.
		return value instanceof Integer ? (Integer) value : SEL_OFF;
	}

	/** 選択状態の設定 */
	public SJctrSelectableDataObject selected(Integer select) {
		setData(KEY_SELECT, select);
		return this;
	}

	/** ラベルの取得 */
	public String label() {
		Object value = getData(KEY_LABEL);
		// A missing or non-String label reads as the empty string, never null.
		return value instanceof String ? (String) value : "";
	}

	/** ラベルの設定 */
	public SJctrSelectableDataObject label(String label) {
		setData(KEY_LABEL, label);
		return this;
	}
}
