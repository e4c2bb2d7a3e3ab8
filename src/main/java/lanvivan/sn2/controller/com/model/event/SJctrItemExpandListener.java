package lanvivan.sn2.controller.com.model.event;

/** *******************************************************************<br>
 * 展開状態の変化リスナー
 * <pre>
 * 展開時に子ノードを追加するリスナーは、ノード数の上限で
 * SJctrTreeExpandExceptionを投げてよい。モデルがノードを閉じ、メッセージを通知する。
 * </pre>
 *********************************************************************** */
public interface SJctrItemExpandListener extends SJctrEventListener {

	/** ***********************************************************************<br>
	 * 展開の通知
	 * <br>
	 * @param event [In] 展開イベント(変化したノードのパス)<br>
	 ************************************************************************ */
	void treeExpanded(SJctrItemExpandEvent<String> event);

	/** ***********************************************************************<br>
	 * 展開解除の通知
	 * <br>
	 * @param event [In] 展開イベント(変化したノードのパス)<br>
	 ************************************************************************ */
	void treeCollapsed(SJctrItemExpandEvent<String> event);
}
