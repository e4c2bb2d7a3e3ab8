/*
 * Row of a local replication pair, keyed and ordered by its own LDEV number through SJmoLdevIndex,
 * and carrying the P-VOL key, MU number, copy pace and position flags.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ローカルレプリケーションのペア1行(このボリュームのLDEV、P-VOL、MU番号、位置フラグ)。
 */
public class SJmoLocalReplicationPairVolInfo extends SJmoLdevIndex {

	/** 位置フラグ: P-VOL */
	public static final int VOL_POS_PVOL = 1;
	/** 位置フラグ: S-VOL */
	public static final int VOL_POS_SVOL = 2;
	/** 位置フラグ: ペアボリューム無し */
	public static final int VOL_POS_NONE = 256;

	/** 位置フラグ */
	private int iVolPos;
	/** P-VOL */
	private SJmoLdevIndex pVolIndex;
	/** MU番号 */
	private short sMuNum;
	/** コピーペース(SJctrReplicationUtility のコード) */
	private byte byCopyPace;

	/** 位置フラグ pos が立っているか。 */
	public boolean isVolPos( int pos ) {
		// This is a bit test, so several flags can be set at once. With 3, both the P-VOL and
		// S-VOL tests are true, and 256 shares no bit with either; a pos of 0 always gives false.
		return ( iVolPos & pos ) != 0;
	}

	public void setIVolPos( int iVolPos ) {
		this.iVolPos = iVolPos;
	}

	public SJmoLdevIndex getPVolIndex() {
		return pVolIndex;
	}

	public void setPVolIndex( SJmoLdevIndex pVolIndex ) {
		this.pVolIndex = pVolIndex;
	}

	public short getSMuNum() {
		return sMuNum;
	}

	public void setSMuNum( short sMuNum ) {
		this.sMuNum = sMuNum;
	}

	public byte getByCopyPace() {
		return byCopyPace;
	}

	public void setByCopyPace( byte byCopyPace ) {
		this.byCopyPace = byCopyPace;
	}
}
