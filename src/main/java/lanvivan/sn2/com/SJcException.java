/*
 * Unchecked application exception that may carry an SJcMessage. Its detail text is the message's
 * func-division-errcode form, and getMsg returns null after the no-argument constructor.
 */
package lanvivan.sn2.com;

/**
 * アプリケーション例外。原因を示すメッセージ({@link SJcMessage})を保持する。
 */
public class SJcException extends RuntimeException {

	/** メッセージ */
	private SJcMessage msg = null;

	public SJcException() {
		super();
	}

	public SJcException( SJcMessage msg ) {
		// String.valueOf turns a null message into the text null instead of throwing.
		super( String.valueOf( msg ) );
		this.msg = msg;
	}

	/** メッセージを取得する。 */
	public SJcMessage getMsg() {
		return msg;
	}
}
