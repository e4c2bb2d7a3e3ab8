/*
 * Builds a split-mirrors confirmation table with six mirror columns, feeds it three made-up
 * journal groups and their mirrors, and prints a header and one line per row. Each data row gives
 * one group and one mirror that share the same journal ID. The mirrors become the row data, and
 * the groups go into one manager stored as model data under the manager kind. The columns then
 * read both when getRows formats the cells.
 */
package lanvivan.sn2.controller.example;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.utility.guidance.SJcGuidanceHandle;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolWriteColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrSplitModeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrSuperDkcColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsConfirmTableModel;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * コントローラライブラリの例の起動クラスです。<br />
 * 「ミラー分割 実行前確認」テーブルを3つのミラーと列から作り、行を印字します。
 * ストレージは装置のため、ミラーとジャーナルグループはここで作ったデータです。
 */
public class SJctrReplicationTableExample {

    public static void main(String[] args) {
        SJctrComUtility util = new SJctrComUtility(new SJmoDataChange(), new SJcGuidanceHandle(), null);
        SJctrSplitMirrorsConfirmTableModel table = new SJctrSplitMirrorsConfirmTableModel(util,
                SJctrRemoteReplicationUtility.SPLIT_MODE_PURGE, SJctrRemoteReplicationUtility.SVOL_WRITE_ENABLE);
        table.addColumn(new SJctrJournalIdColumnFromUrJnlGrpMirror("JNL_ID"));
        table.addColumn(new SJctrStatusColumnFromUrJnlGrpMirror("STATUS"));
        table.addColumn(new SJctrJournalTypeColumnFromUrJnlGrpMirror("JNL_TYPE"));
        table.addColumn(new SJctrSuperDkcColumnFromUrJnlGrpMirror("SUPER_DKC"));
        table.addColumn(new SJctrSplitModeColumnFromUrJnlGrpMirror("SPLIT_MODE"));
        table.addColumn(new SJctrSVolWriteColumnFromUrJnlGrpMirror("SECONDARY_VOL_WRITE"));

        List<SJmoUniversalReplicatorJnlGrp> groups = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
        List<SJmoUniversalReplicatorJnlGrpMirror> mirrors = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
        // Each inner array is read by index in the loop below: 0 journal ID, 1 journal type, 2
        // mirror state, 3 mirror attribute, 4 partner serial.
        int[][] data = { // ジャーナルID, ジャーナルタイプ, ミラー状態, ミラー属性, 相手側シリアル番号
                { 0x05, SJctrRemoteReplicationUtility.JNL_TYPE_OPEN, SJctrRemoteReplicationUtility.MIRROR_ACTIVE,
                        SJctrRemoteReplicationUtility.MIRROR_ATTR_MASTER, 410001 },
                { 0x1A, SJctrRemoteReplicationUtility.JNL_TYPE_MF, SJctrRemoteReplicationUtility.MIRROR_HALT,
                        SJctrRemoteReplicationUtility.MIRROR_ATTR_RESTORE, 410002 },
                { 0x2F, SJctrRemoteReplicationUtility.JNL_TYPE_OPEN, SJctrRemoteReplicationUtility.MIRROR_INITIAL,
                        SJctrRemoteReplicationUtility.MIRROR_ATTR_INITIAL, -1 } };
        for (int[] d : data) {
            SJmoUniversalReplicatorJnlGrp group = new SJmoUniversalReplicatorJnlGrp();
            group.setIJnlGroupId(d[0]);
            // The type, state and attribute values are narrowed to byte because the setters take
            // bytes.
            group.setByJnlType((byte) d[1]);
            groups.add(group);
            SJmoUniversalReplicatorJnlGrpMirror mirror = new SJmoUniversalReplicatorJnlGrpMirror();
            // The mirror gets the same ID as its group, so a column can find the group for a
            // mirror row.
            mirror.setIJnlGroupId(d[0]);
            mirror.setByStatus((byte) d[2]);
            mirror.setByMirrorAttr((byte) d[3]);
            mirror.setISuperDkcSerial(d[4]);
            mirrors.add(mirror);
        }
        // The mirrors are the row objects, so the table prints three lines in this order.
        table.setRmiData(mirrors);
        List<SJmoUniversalReplicatorJnlGrpMgr> managers = new ArrayList<SJmoUniversalReplicatorJnlGrpMgr>();
        managers.add(new SJmoUniversalReplicatorJnlGrpMgr(groups));
        // The manager list is stored under the kind class, which is the key the columns look up in
        // the model-data map.
        table.setModelData(SJmoGetUniversalReplicatorJnlGrpMgr.class, managers);

        StringBuilder line = new StringBuilder();
        for (SJctrColumn column : table.getColumns()) {
            // Each label is left-aligned and padded to 24 characters to line up with the cells
            // below.
            line.append(String.format("%-24s", column.getLabel())); //$NON-NLS-1$
        }
        // trim removes the padding after the last column, along with any leading blanks.
        System.out.println(line.toString().trim());
        for (Map<String, Object> row : table.getRows()) {
            // One builder is reused for every row, so it is emptied first.
            line.setLength(0);
            for (SJctrColumn column : table.getColumns()) {
                // A cell is fetched by the column key; a missing value would print as "null".
                line.append(String.format("%-24s", row.get(column.getKey()))); //$NON-NLS-1$
            }
            System.out.println(line.toString().trim());
        }
    }
}
