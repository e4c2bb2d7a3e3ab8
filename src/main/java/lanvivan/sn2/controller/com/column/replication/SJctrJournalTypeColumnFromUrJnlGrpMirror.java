/*
 * Reuses the journal type column for journal group mirror rows by resolving each mirror to its
 * journal group. getNeedModelKind asks for the journal group manager, and getNeedModelData looks
 * the mirror up in the first manager. The inherited toDispString then reads the group that was
 * found from position 0.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * ジャーナル グループ ミラーテーブルのジャーナルタイプ列クラス<br>
 *
 */
public class SJctrJournalTypeColumnFromUrJnlGrpMirror extends SJctrJournalTypeColumnFromUrJnlGrp {

    public SJctrJournalTypeColumnFromUrJnlGrpMirror(String key) {

        super(key);
    }

    /**
     * ミラーの情報に紐付く、ジャーナルグループ情報取得のため列情報からのmodelを指定
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetUniversalReplicatorJnlGrpMgr.class);
        return list;
    }

    /**
     * 対象ミラーに紐付くジャーナルグループ情報を取得
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

        List<SJmoUniversalReplicatorJnlGrp> retList = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

        // 対象のミラーを取得
        SJmoUniversalReplicatorJnlGrpMirror jnlInfo = (SJmoUniversalReplicatorJnlGrpMirror) index;

        // マネージャから対象情報を取得
        List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpMgrList = (List<SJmoUniversalReplicatorJnlGrpMgr>) modelData
                .get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
        // A null or empty manager list, or a null first manager, leaves the result empty.
        if ((null != jnlGrpMgrList) && (0 < jnlGrpMgrList.size())) {
            SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = jnlGrpMgrList.get(0);
            if (null != jnlGrpMgr) {
                // The group returned by getJnlGroup is added even when it is null, so the list
                // then has one null element.
                SJmoUniversalReplicatorJnlGrp targetJnl = jnlGrpMgr.getJnlGroup(jnlInfo);
                retList.add(targetJnl);
            }
        }
        return retList;
    }
}
