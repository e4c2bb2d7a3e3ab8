/*
 * Journal type column for journal group rows. The first row element is turned into text by the
 * remote replication utility, and the column is marked unsupported when SJctrDataController.isHM()
 * is true.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナル グループテーブルのジャーナルタイプ列クラス<br>
 *
 */
public class SJctrJournalTypeColumnFromUrJnlGrp extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param key テーブルID
     */
    public SJctrJournalTypeColumnFromUrJnlGrp(String key) {

        // The support flag is set only once, at construction, from isHM(), so it reflects that
        // state as it was when the column was built.
        super(key);

        // HM系の場合は非サポート
        setSupportColumn(!SJctrDataController.isHM());
    }

    /**
     * 各カラムのラベルを指定します。
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);

        setLabel(util.getGuidance("JNL_TYPE")); //$NON-NLS-1$
    }

    /**
     * ジャーナルタイプ列は他テーブルの情報を必要としない
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    /**
     * @return ジャーナルタイプ
     */
    @Override
    public String toDispString(List<?> dataList) {

        // The mirror subclass puts a journal group at this position through its getNeedModelData,
        // so the same cast serves both columns.
        SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp) dataList.get(0);

        SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return remoteReplicaUty.getJournalTypeString(jnlGrp);
    }

    @Override
    public int getFilterType() {
        return FILTER_TEXT;
    }
}
