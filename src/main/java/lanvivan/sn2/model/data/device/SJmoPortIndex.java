/*
 * Holds the port number that subclasses inherit as their key; it is 0 until set.
 */
package lanvivan.sn2.model.data.device;

/**
 * ポートのキー(ポート番号)。
 */
public class SJmoPortIndex {

	/** ポート番号 */
	private short sPortNum;

	public short getSPortNum() {
		return sPortNum;
	}

	public void setSPortNum( short sPortNum ) {
		this.sPortNum = sPortNum;
	}
}
