/*
 * Holds a journal group's ID and type. SJmoUniversalReplicatorJnlGrpMgr matches mirrors to groups
 * by comparing this ID with the mirror's journal group ID.
 */
package lanvivan.sn2.model.data.replication.remote;

/**
 * Universal Replicatorのジャーナルグループ情報(表示に使う項目のみ)。<br />
 * コード値は SJctrRemoteReplicationUtility の定数。
 */
public class SJmoUniversalReplicatorJnlGrp {

	/** ジャーナルID */
	private int iJnlGroupId;
	/** ジャーナルタイプ */
	private byte byJnlType;

	public int getIJnlGroupId() {
		return iJnlGroupId;
	}

	public void setIJnlGroupId( int iJnlGroupId ) {
		this.iJnlGroupId = iJnlGroupId;
	}

	public byte getByJnlType() {
		return byJnlType;
	}

	public void setByJnlType( byte byJnlType ) {
		this.byJnlType = byJnlType;
	}
}
