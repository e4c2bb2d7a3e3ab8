/*
 * Shared base of group server settings; the error code stays 0 unless a factory finds an invalid
 * required value and sets 10.
 */
package lanvivan.sn2.base.authentication.module.external.common;

/**
 * グループサーバー設定の共通クラス。
 */
public class SJbaseGroupConfiguration {

	/** 必須の値が不正な場合 10 */
	private int serverErrCode = 0;

	public int getServerErrCode() {
		return serverErrCode;
	}

	public void setServerErrCode( int serverErrCode ) {
		this.serverErrCode = serverErrCode;
	}
}
