package lanvivan.sn2.controller.com.model.event;

/** *******************************************************************<br>
 * 選択状態の変化リスナー
 *********************************************************************** */
public interface SJctrItemSelectListener extends SJctrEventListener {

	/** ***********************************************************************<br>
	 * 選択状態の変化通知
	 * <br>
	 * @param event [In] 選択イベント<br>
	 ************************************************************************ */
	void selectChanged(SJctrItemSelectEvent<?> event);
}
