/*
 * Identifies a message by function, division and error code, which a message handler turns into
 * text; toString joins the three with hyphens.
 */
package lanvivan.sn2.com;

/**
 * メッセージID(機能、区分、エラーコード)。メッセージハンドルが文言に変換する。
 */
public class SJcMessage {

	private final String func;
	private final String division;
	private final String errcode;

	public SJcMessage( String func, String division, String errcode ) {
		this.func = func;
		this.division = division;
		this.errcode = errcode;
	}

	public String getErrCode() {
		return errcode;
	}

	@Override
	public String toString() {
		// For example, func a, division b and errcode c give a-b-c.
		return func + "-" + division + "-" + errcode;
	}
}
