/*
 * Supplies the rows of the pair copy pace status table. The caller passes the selected pairs, and
 * getRowData reports that same list as the row data, so each pair becomes one row.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * 「ペア コピーペース設定状態表示」テーブルのデータモデルです。<br />
 * 行は選択したペアで、RMIデータ({@link #getRmiData()})は装置から読んだ{@link SJctrViewPairSyncRateInfo}のリストです。
 */
public class SJctrViewPairSyncRateTableModel extends SJctrTableDataModel {

    /** 行のペア。 */
    private final List<SJmoLocalReplicationPairVolInfo> pairs;

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     * @param pairs 行のペア
     */
    public SJctrViewPairSyncRateTableModel(SJctrComUtility util, List<SJmoLocalReplicationPairVolInfo> pairs) {
        super(util);
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // in the rows.
        this.pairs = pairs;
    }

    @Override
    protected List<?> getRowData() {
        return pairs;
    }
}
