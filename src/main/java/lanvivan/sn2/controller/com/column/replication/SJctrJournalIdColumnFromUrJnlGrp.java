/*
 * Journal ID column for journal group rows. The text shown comes from the remote replication
 * utility, while filtering and sorting are numeric and use the group ID read from the row's
 * primary key object.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナル グループテーブルのジャーナルID列クラス<br>
 *
 */
public class SJctrJournalIdColumnFromUrJnlGrp extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param key テーブルID
     */
    public SJctrJournalIdColumnFromUrJnlGrp(String key) {

        super(key);
    }

    /**
     * 各カラムのラベルを指定します。
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);

        setLabel(util.getGuidance("JNL_ID")); //$NON-NLS-1$
    }

    /**
     * ジャーナルID列は他テーブルの情報を必要としない
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    /**
     * @return ジャーナルID
     */
    @Override
    public String toDispString(List<?> dataList) {

        // Only the first element is read, and it must be a journal group or the cast fails.
        SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp) dataList.get(0);

        SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return remoteReplicaUty.getJnlIdString(jnlGrp);
    }

    @Override
    public int getFilterType() {
        return FILTER_NUMBER;
    }

    @Override
    public String getInputFormat() {
        // Accepts one to three hexadecimal digits in either case, for example "1f" or "0A3";
        // "1000" is rejected because it has four digits.
        return "^([0-9A-Fa-f]{1,3})$"; //$NON-NLS-1$
    }

    @Override
    public int getSortType() {
        return SORT_NUMBER;
    }

    /**
     * Supplies the numeric value of a row: the group ID from getIJnlGroupId, or -1 when
     * getPrimaryKeyObject returns null.
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {

        long number = -1;
        SJmoUniversalReplicatorJnlGrp tblData = (SJmoUniversalReplicatorJnlGrp) getPrimaryKeyObject(dat);
        if (tblData != null) {
            number = tblData.getIJnlGroupId();
        }
        return number;
    }
}
