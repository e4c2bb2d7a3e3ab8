/*
 * Pairs a port number with its host groups. The list starts empty, has no setter and is returned
 * live, so callers add to it directly.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポートごとのホストグループ情報。
 */
public class SJmoPortHostGroupInfo extends SJmoPortIndex {

	/** ホストグループ */
	private ArrayList<SJmoHostGroupInfo> alPortHostGroup = new ArrayList<SJmoHostGroupInfo>();

	public ArrayList<SJmoHostGroupInfo> getAlPortHostGroup() {
		return alPortHostGroup;
	}
}
