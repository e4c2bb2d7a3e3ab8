package lanvivan.sn2.controller.com.model.event;

import java.util.EventObject;

/** *******************************************************************<br>
 * 展開状態の変化イベント
 *********************************************************************** */
public class SJctrItemExpandEvent<T> extends EventObject {

	private static final long serialVersionUID = 1L;

	/** 変化した項目 */
	private final transient T changed;
	/** 展開状態 */
	private final boolean expanded;

	/** ***********************************************************************<br>
	 * コンストラクタ
	 * <br>
	 * @param source [In] 発生元<br>
	 * @param changed [In] 変化した項目<br>
	 * @param expanded [In] 展開[true]<br>
	 ************************************************************************ */
	public SJctrItemExpandEvent(Object source, T changed, boolean expanded) {
		super(source);
		this.changed = changed;
		this.expanded = expanded;
	}

	/** 変化した項目を取得 */
	public T getChangeObject() {
		return changed;
	}

	/** 展開[true] */
	public boolean isExpanded() {
		return expanded;
	}
}
