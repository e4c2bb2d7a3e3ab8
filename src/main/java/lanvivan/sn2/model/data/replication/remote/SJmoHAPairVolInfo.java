/*
 * Holds the pair position byte of an HA pair volume; it is 0 until the setter runs.
 */
package lanvivan.sn2.model.data.replication.remote;

/**
 * HAペアのボリューム情報(表示に使う項目のみ)。<br />
 * コード値は SJctrRemoteReplicationUtility の定数。
 */
public class SJmoHAPairVolInfo {

	/** ペア位置(P-VOL/S-VOL) */
	private byte byPairPos;

	public byte getByPairPos() {
		return byPairPos;
	}

	public void setByPairPos( byte byPairPos ) {
		this.byPairPos = byPairPos;
	}
}
