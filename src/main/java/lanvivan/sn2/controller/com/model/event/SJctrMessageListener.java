package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrDataController;

/** *******************************************************************<br>
 * モデルから呼び出し元へのメッセージ通知リスナー
 *********************************************************************** */
public interface SJctrMessageListener extends SJctrEventListener {

	/** ***********************************************************************<br>
	 * メッセージの通知
	 * <br>
	 * @param state [In] 通知状態<br>
	 * @param msg [In] メッセージ<br>
	 ************************************************************************ */
	void messageNotified(SJctrDataController.NOTIFY_STATE state, SJcMessage msg);
}
