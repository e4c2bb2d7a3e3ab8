/*
 * Pairs a port number with its iSCSI targets. The list starts empty, has no setter and is returned
 * live, so callers add to it directly.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポートごとのiSCSIターゲット情報。
 */
public class SJmoPortIscsiTargetInfo extends SJmoPortIndex {

	/** iSCSIターゲット */
	private ArrayList<SJmoIscsiTargetInfo> alPortIscsiTarget = new ArrayList<SJmoIscsiTargetInfo>();

	public ArrayList<SJmoIscsiTargetInfo> getAlPortIscsiTarget() {
		return alPortIscsiTarget;
	}
}
