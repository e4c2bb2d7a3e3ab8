/*
 * Carries one sign-in from authentication to group lookup. The constructor sets only the account;
 * the RADIUS configuration, server type and properties stay null until their setters run.
 * SJbaseExternalAuthorizeModule adds the type and properties. SJbaseLdapGroupConfigurationFactory
 * returns null when the properties or the RADIUS configuration are missing, so both must be set
 * before group lookup.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.radius.SJbaseRadiusConfiguration;

/**
 * 認証の結果と、グループ取得に引き渡す情報。
 */
public class SJbaseParamater {

	/** 認証したアカウント */
	private SJbaseExternalAccountInfo account;
	/** 認証した RADIUS サーバーの設定 */
	private SJbaseRadiusConfiguration radiusConf;
	/** 認証サーバー種別(auth.server.type) */
	private String authServerType;
	/** 外部認証設定 */
	private Properties properties;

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

	public SJbaseRadiusConfiguration getRadiusConf() {
		return radiusConf;
	}

	public String getAuthServerType() {
		return authServerType;
	}

	public void setAuthServerType( String authServerType ) {
		this.authServerType = authServerType;
	}

	public Properties getProperties() {
		return properties;
	}

	public void setProperties( Properties properties ) {
		this.properties = properties;
	}
}
