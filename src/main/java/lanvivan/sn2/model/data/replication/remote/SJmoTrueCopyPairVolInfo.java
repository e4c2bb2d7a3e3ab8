/*
 * Holds the copy status and pair position bytes of a pair volume; the caller sets both, and each
 * reads 0 until then.
 */
package lanvivan.sn2.model.data.replication.remote;

/**
 * TrueCopyペアのボリューム情報(表示に使う項目のみ)。<br />
 * コード値は SJctrRemoteReplicationUtility の定数。
 */
public class SJmoTrueCopyPairVolInfo {

	/** コピー状態 */
	private byte byStatus;
	/** ペア位置(P-VOL/S-VOL) */
	private byte byPairPos;

	public byte getByStatus() {
		return byStatus;
	}

	public void setByStatus( byte byStatus ) {
		this.byStatus = byStatus;
	}

	public byte getByPairPos() {
		return byPairPos;
	}

	public void setByPairPos( byte byPairPos ) {
		this.byPairPos = byPairPos;
	}
}
