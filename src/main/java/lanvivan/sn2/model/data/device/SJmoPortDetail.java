/*
 * Adds the port kind byte to the port number inherited from SJmoPortIndex; both stay 0 until set.
 */
package lanvivan.sn2.model.data.device;

/**
 * ポートの詳細情報(表示に使う項目のみ)。ポート種別は SJctrDefine.PORT_KIND_*。
 */
public class SJmoPortDetail extends SJmoPortIndex {

	/** ポート種別 */
	private byte byPortKind;

	public byte getByPortKind() {
		return byPortKind;
	}

	public void setByPortKind( byte byPortKind ) {
		this.byPortKind = byPortKind;
	}
}
