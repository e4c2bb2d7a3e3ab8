/*
 * Chooses the icon ID for a local replication LDEV ID cell depending on whether the first data
 * element, the pair information, is present.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ペア情報の有無によってアイコンの表示切替を行うテーブル列セル値クラス。
 *
 */
public class SJctrLReplicaLdevIdColumnCellObject extends SJctrColumnCellObjectForIcon {

    @Override
    public int getIconID(List<?> dataList) {

        SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList.get(0);

        int icon;
        // A null pair yields 12294, and any non-null pair yields 4122.
        if (pairInfo == null) {
            icon = 12294;
        } else {
            icon = 4122;
        }

        return icon;
    }

}
