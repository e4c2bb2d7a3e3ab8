package lanvivan.sn2.base.authentication.module.external.common;

import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;

/**
 * 認証の結果と、グループ取得に引き渡す情報。
 */
public class SJbaseParamater {

	/** 認証したアカウント */
	private SJbaseExternalAccountInfo account;
	/** 認証した RADIUS サーバーの設定 */
	private SJbaseRadiusConfiguration radiusConf;

	public SJbaseParamater( SJbaseExternalAccountInfo account ) {
		this.account = account;
	}

	public SJbaseExternalAccountInfo getAccount() {
		return account;
	}

	public void setAccount( SJbaseExternalAccountInfo account ) {
		this.account = account;
	}

	public void setRadiusConf( SJbaseRadiusConfiguration radiusConf ) {
		this.radiusConf = radiusConf;
	}
}
