/*
 * Journal ID column for journal group mirror rows, built the same way as the journal group column.
 * The text comes from the remote replication utility, and numeric filtering and sorting use the
 * mirror's group ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * ジャーナル グループ ミラーテーブルのジャーナルID列クラス<br>
 *
 */
public class SJctrJournalIdColumnFromUrJnlGrpMirror extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param key テーブルID
     */
    public SJctrJournalIdColumnFromUrJnlGrpMirror(String key) {

        super(key);
    }

    /**
     * 各カラムのラベルを指定します。
     */
    @Override
    public void initGuidance(SJctrComUtility util) {

        super.initGuidance(util);
        // Uses the same "JNL_ID" guidance key as the journal group column, so both columns share
        // one label.
        setLabel(util.getGuidance("JNL_ID"));
    }

    /**
     * ジャーナルID列は他テーブルの情報を必要としない
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    /**
     * @return ジャーナルグループ情報のうち、ジャーナルID
     */
    @Override
    public String toDispString(List<?> dataList) {

        // The first element must be a mirror object; a journal group object here would fail the
        // cast.
        SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror = (SJmoUniversalReplicatorJnlGrpMirror) dataList.get(0);

        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();

        return replicaUty.getJnlIdString(jnlGrpMirror);
    }

    @Override
    public int getFilterType() {
        return FILTER_NUMBER;
    }

    @Override
    public String getInputFormat() {
        // One to three hexadecimal digits, so "7" or "FFF" match while "G1" or "ABCD" do not.
        return "^([0-9A-Fa-f]{1,3})$"; //$NON-NLS-1$
    }

    @Override
    public int getSortType() {
        return SORT_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {

        // Returns the default -1 when the row map yields no primary key object.
        long number = -1;
        SJmoUniversalReplicatorJnlGrpMirror tblData = (SJmoUniversalReplicatorJnlGrpMirror) getPrimaryKeyObject(dat);
        if (tblData != null) {
            number = tblData.getIJnlGroupId();
        }
        return number;
    }
}
