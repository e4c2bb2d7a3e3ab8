/*
 * Shows the journal volume type of a volume row as text by passing the journal volume value
 * carried by the row's volume detail to the remote replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * {@link SJmoLdevDetail ボリューム情報 }を表示するテーブルのジャーナルボリュームタイプ列クラス
 *
 *
 */
public class SJctrJnlVolTypeColumnFromLdevDetail extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param key テーブルID
     */
    public SJctrJnlVolTypeColumnFromLdevDetail(String key) {

        super(key);
    }

    /**
     * 各カラムのラベルを指定します。
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);

        setLabel(util.getGuidance("TYPE")); //$NON-NLS-1$
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

        // No extra model kinds are needed because the type is read from the row object itself.
        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    /**
     * @return ジャーナルボリュームタイプ
     *
     */
    @Override
    public String toDispString(List<?> dataList) {

        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();

        // Stays "?" when the first element is a plain volume detail rather than the subclass that
        // carries journal information.
        String ret = "?"; //$NON-NLS-1$

        SJmoLdevDetail obj = (SJmoLdevDetail) dataList.get(0); // オリジナルのボリューム情報
        // instanceof is false for null, so a null row element also leaves "?".
        if (obj instanceof SJctrLDEVDetailWithJnlInfo) {

            SJctrLDEVDetailWithJnlInfo ldevDetail = (SJctrLDEVDetailWithJnlInfo) obj;
            ret = replicaUty.getTypeString(ldevDetail.getJnlVol());
        }

        return ret;
    }

    @Override
    public int getFilterType() {
        return FILTER_TEXT;
    }
}
