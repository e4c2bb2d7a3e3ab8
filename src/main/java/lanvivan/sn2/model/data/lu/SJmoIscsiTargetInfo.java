/*
 * Plain holder for one iSCSI target's number, name and alias, each filled by its setter. Until
 * set, the number is 0 and both strings are null. SJmoPortIscsiTargetInfo collects these per port.
 */
package lanvivan.sn2.model.data.lu;

/**
 * iSCSIターゲット情報(表示に使う項目のみ)。
 */
public class SJmoIscsiTargetInfo {

	/** iSCSIターゲット番号 */
	private short sIscsiTarget;

	/** iSCSIネーム */
	private String strIscsiTargetName;

	/** エイリアス */
	private String strIscsiTargetAlias;

	public short getSIscsiTarget() {
		return sIscsiTarget;
	}

	public void setSIscsiTarget( short sIscsiTarget ) {
		this.sIscsiTarget = sIscsiTarget;
	}

	public String getStrIscsiTargetName() {
		return strIscsiTargetName;
	}

	public void setStrIscsiTargetName( String strIscsiTargetName ) {
		this.strIscsiTargetName = strIscsiTargetName;
	}

	public String getStrIscsiTargetAlias() {
		return strIscsiTargetAlias;
	}

	public void setStrIscsiTargetAlias( String strIscsiTargetAlias ) {
		this.strIscsiTargetAlias = strIscsiTargetAlias;
	}
}
