/*
 * Plain holder for a host group's number and name, filled by setters; the number is 0 and the name
 * is null until they are called.
 */
package lanvivan.sn2.model.data.lu;

/**
 * ホストグループ情報(表示に使う項目のみ)。
 */
public class SJmoHostGroupInfo {

	/** ホストグループ番号 */
	private short sHostGroup;

	/** ホストグループ名 */
	private String strHostGroupName;

	public short getSHostGroup() {
		return sHostGroup;
	}

	public void setSHostGroup( short sHostGroup ) {
		this.sHostGroup = sHostGroup;
	}

	public String getStrHostGroupName() {
		return strHostGroupName;
	}

	public void setStrHostGroupName( String strHostGroupName ) {
		this.strHostGroupName = strHostGroupName;
	}
}
