/*
 * Holds a mirror's journal group ID, status and attribute, plus the partner serial. The ID links
 * the mirror to its group through SJmoUniversalReplicatorJnlGrpMgr.
 */
package lanvivan.sn2.model.data.replication.remote;

/**
 * Universal Replicatorのジャーナルグループのミラー情報(表示に使う項目のみ)。<br />
 * コード値は SJctrRemoteReplicationUtility の定数。
 */
public class SJmoUniversalReplicatorJnlGrpMirror {

	/** 所属するジャーナルグループのID */
	private int iJnlGroupId;
	/** ミラー状態 */
	private byte byStatus;
	/** ミラー属性(マスタ/リストア/未設定) */
	private byte byMirrorAttr;
	/** 相手側ストレージ(Super DKC)のシリアル番号。無い場合は -1 */
	private int iSuperDkcSerial = -1;

	public int getIJnlGroupId() {
		return iJnlGroupId;
	}

	public void setIJnlGroupId( int iJnlGroupId ) {
		this.iJnlGroupId = iJnlGroupId;
	}

	public byte getByStatus() {
		return byStatus;
	}

	public void setByStatus( byte byStatus ) {
		this.byStatus = byStatus;
	}

	public byte getByMirrorAttr() {
		return byMirrorAttr;
	}

	public void setByMirrorAttr( byte byMirrorAttr ) {
		this.byMirrorAttr = byMirrorAttr;
	}

	/**
	 * Returns -1 until a serial is set, so callers can tell an absent partner from serial 0.
	 */
	public int getISuperDkcSerial() {
		return iSuperDkcSerial;
	}

	public void setISuperDkcSerial( int iSuperDkcSerial ) {
		this.iSuperDkcSerial = iSuperDkcSerial;
	}
}
