/*
 * Finds the copy pace entry for a local replication pair by scanning a list.
 */
package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 装置内レプリケーションのユーティリティです。<br />
 */
public class SJctrTiReplicationUtility {

    /**
     * P-VOLとMU番号に対応するコピーペース設定状態情報を探します。無い場合は null。
     */
    public static SJctrViewPairSyncRateInfo searchPairSyncRate(List<SJctrViewPairSyncRateInfo> list,
            SJmoLdevIndex pvolIndex, short muNum) {
        for (SJctrViewPairSyncRateInfo info : list) {
            // Both keys must match: the P-VOL index by compareTo equal to 0, and the MU number
            // exactly. The first such entry wins, and an empty list or no match yields null.
            if (info.getPVolIndex().compareTo(pvolIndex) == 0 && info.getSMuNum() == muNum) {
                return info;
            }
        }
        return null;
    }
}
