package lanvivan.sn2.com.utility.message.inf;

/**
 * メッセージ取得インタフェース。
 */
public interface SJcMessageHandleInterface {

}
