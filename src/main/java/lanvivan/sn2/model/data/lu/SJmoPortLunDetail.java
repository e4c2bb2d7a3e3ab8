/*
 * One LU path key: the inherited port number plus a group number whose meaning depends on whether
 * the port is iSCSI.
 */
package lanvivan.sn2.model.data.lu;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * LDEVのLUパス1本(ポート、ホストグループ/iSCSIターゲット番号)。
 */
public class SJmoPortLunDetail extends SJmoPortIndex {

	/** ホストグループ番号(iSCSIポートではiSCSIターゲット番号) */
	private short sHostGroup;

	public short getSHostGroup() {
		return sHostGroup;
	}

	public void setSHostGroup( short sHostGroup ) {
		this.sHostGroup = sHostGroup;
	}
}
