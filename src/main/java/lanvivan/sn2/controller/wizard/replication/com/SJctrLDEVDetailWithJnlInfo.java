/*
 * Adds a journal volume type byte to an LDEV detail record, set and read through a plain getter
 * and setter.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ジャーナルボリューム情報付きのLDEV詳細情報です。<br />
 */
public class SJctrLDEVDetailWithJnlInfo extends SJmoLdevDetail {

    /** ジャーナルボリュームタイプ(SJctrRemoteReplicationUtility のコード)。 */
    private byte byJnlVol;

    public byte getJnlVol() {
        return byJnlVol;
    }

    public void setJnlVol(byte byJnlVol) {
        this.byJnlVol = byJnlVol;
    }
}
