/*
 * Builds the copy pace cell for a local replication pair by matching the row's pair information
 * against the data list of the pair sync rate table. getNeedModelData pairs the row with its sync
 * rate entry, and toDispString turns that two-element list into text through the replication
 * utility, so the two methods depend on the list's order and size.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateTableModel;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrCopyPaceColumnFromPairSyncRateInfo extends SJctrCopyPaceColumnFromPairVolInfo {

    /**
     * コンストラクタ
     *
     * @param key テーブルID
     */
    public SJctrCopyPaceColumnFromPairSyncRateInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index,
            Map<Class<?>, List<?>> modelData) {
        // The result is either empty or holds the pair information at position 0 and its sync rate
        // entry at position 1, which is the layout toDispString checks for.
        ArrayList<Object> list = new ArrayList<Object>(2);

        List<SJctrViewPairSyncRateInfo> pairSyncRateList = (List<SJctrViewPairSyncRateInfo>) ((SJctrViewPairSyncRateTableModel) getTable()).getRmiData(); // 「ペア コピーペース設定状態表示」テーブルデータリスト
        SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) index; // ペア情報
        // The entry is looked up by the primary volume index together with the value from
        // getSMuNum, so both must match.
        SJctrViewPairSyncRateInfo pairSyncRate = SJctrTiReplicationUtility.searchPairSyncRate(//「ペア コピーペース設定状態表示」テーブルデータリストからペア情報に対応するコピーペース設定状態情報を取得
                pairSyncRateList, pairInfo.getPVolIndex(), pairInfo.getSMuNum());

        if (pairSyncRate != null) { // 「ペア コピーペース設定状態表示」テーブルデータリストにコピーペース設定状態情報が含まれる場合
            list.add(index);
            list.add(pairSyncRate);
        }

        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Stays "?" when getNeedModelData found no sync rate entry and returned an empty list.
        String ret = "?"; //$NON-NLS-1$

        if (dataList.size() == 2) {
            SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList.get(0); // ペア情報
            SJctrViewPairSyncRateInfo pairSyncInfo = (SJctrViewPairSyncRateInfo) dataList.get(1); // コピーペース設定状態情報

            SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
            ret = replicaUty.getCopyPaceStringByPairStatus(pairInfo, pairSyncInfo);
        }

        return ret;
    }
}
