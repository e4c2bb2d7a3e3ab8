package lanvivan.sn2.controller.com.model.event;

import java.util.EventObject;

/** *******************************************************************<br>
 * 選択状態の変化イベント
 *********************************************************************** */
public class SJctrItemSelectEvent<T> extends EventObject {

	private static final long serialVersionUID = 1L;

	/** 変化した項目 */
	private final transient T changed;
	/** 選択状態 */
	private final boolean selected;

	/** ***********************************************************************<br>
	 * コンストラクタ
	 * <br>
	 * @param source [In] 発生元<br>
	 * @param changed [In] 変化した項目<br>
	 * @param selected [In] 選択済[true]<br>
	 ************************************************************************ */
	public SJctrItemSelectEvent(Object source, T changed, boolean selected) {
		super(source);
		this.changed = changed;
		this.selected = selected;
	}

	/** 変化した項目を取得 */
	public T getChangeObject() {
		return changed;
	}

	/** 選択済[true] */
	public boolean isSelected() {
		return selected;
	}
}
