/*
 * Holds one row of the copy-pace status view: the primary volume, the MU number, the pair status,
 * the match rate and the copy pace. Each value is stored as given by a setter and returned by its
 * getter. Nothing is checked or derived here, and unset fields keep the Java defaults: null for
 * the volume and 0 for the numbers.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 「ペア コピーペース設定状態表示」の1件(P-VOLとMU番号ごとのペア状態、一致率、コピーペース)です。<br />
 * コード値は SJctrReplicationUtility の定数です。
 */
public class SJctrViewPairSyncRateInfo {

    /** P-VOL。 */
    private SJmoLdevIndex pVolIndex;
    /** MU番号。 */
    private short sMuNum;
    /** ペア状態。 */
    private byte pairstatus;
    /** 一致率(%)。 */
    private int pairrate;
    /** コピーペース。 */
    private byte copypace;

    public SJmoLdevIndex getPVolIndex() {
        return pVolIndex;
    }

    public void setPVolIndex(SJmoLdevIndex pVolIndex) {
        this.pVolIndex = pVolIndex;
    }

    public short getSMuNum() {
        return sMuNum;
    }

    public void setSMuNum(short sMuNum) {
        this.sMuNum = sMuNum;
    }

    public byte getPairstatus() {
        return pairstatus;
    }

    public void setPairstatus(byte pairstatus) {
        this.pairstatus = pairstatus;
    }

    public int getPairrate() {
        return pairrate;
    }

    /**
     * The rate is stored as a plain int with no range check.
     */
    public void setPairrate(int pairrate) {
        this.pairrate = pairrate;
    }

    public byte getCopypace() {
        return copypace;
    }

    public void setCopypace(byte copypace) {
        this.copypace = copypace;
    }
}
