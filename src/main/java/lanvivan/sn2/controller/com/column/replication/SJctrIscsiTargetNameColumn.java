/*
 * Shows the iSCSI names of a row's targets, joined into one cell. The column asks for port detail
 * and per-port iSCSI target models. The inherited getNeedModelData still supplies just the row
 * object unless a subclass overrides it.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iSCSIターゲットのiSCSIネーム列クラスです。<br />
 * 行のiSCSIターゲット(既定では行オブジェクト)の名前を表示します。
 */
public class SJctrIscsiTargetNameColumn extends SJctrColumn {

    public SJctrIscsiTargetNameColumn(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("ISCSI_TARGET_NAME")); //$NON-NLS-1$
    }

    /**
     * ポートの詳細とポートごとのiSCSIターゲット情報
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        list.add(SJmoGetPortIscsiTargetInfo.class);
        return list;
    }

    /**
     * @return iSCSIネーム(複数は ", " 区切り)。ターゲットが無い場合は "-"、ポートが見つからない場合は "?"
     */
    @Override
    public String toDispString(List<?> dataList) {
        // The order of checks matters: an empty list gives "-" before element 0 is read, and a
        // null first element then gives "?".
        if (dataList.isEmpty()) {
            return "-"; //$NON-NLS-1$
        }
        if (dataList.get(0) == null) {
            return "?"; //$NON-NLS-1$
        }
        List<String> names = new ArrayList<String>();
        for (Object target : dataList) {
            names.add(SJctrIscsiUtility.getIscsiTargetNameString((SJmoIscsiTargetInfo) target));
        }
        // For example, targets named a and b give "a, b"; a single target gives its name with no
        // separator.
        return String.join(", ", names); //$NON-NLS-1$
    }
}
