/*
 * Holds the single CHA package type byte, which the caller sets after reading the storage; it
 * stays 0 until set.
 */
package lanvivan.sn2.model.data.device;

/**
 * CHA詳細データ。ストレージから取得した値は呼び出し元が設定する。
 */
public class SJmoChaDetail {

	/** CHAパッケージ種別(SJctrDefine.CHA_PKG_*) */
	private byte byCHAPackageType;

	/** CHAパッケージ種別を取得する。 */
	public byte getByCHAPackageType() {
		return byCHAPackageType;
	}

	/** CHAパッケージ種別を設定する。 */
	public void setByCHAPackageType( byte byCHAPackageType ) {
		this.byCHAPackageType = byCHAPackageType;
	}
}
