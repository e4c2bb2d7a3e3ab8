/*
 * Account produced by an external sign-in: the user ID is fixed at construction, while the server
 * information and group list are set later. getUserGroup returns null until setUserGroup runs, and
 * it hands back the stored array itself.
 */
package lanvivan.sn2.base.authentication.module.external.common;

/**
 * 外部認証したユーザーのアカウント情報。
 */
public class SJbaseExternalAccountInfo {

	/** ユーザーID */
	private String userId;
	/** 認証したサーバーのホスト */
	private String authServerInfo;
	/** グループ */
	private String[] userGroup;

	public SJbaseExternalAccountInfo( String userId ) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setAuthServerInfo( String authServerInfo ) {
		this.authServerInfo = authServerInfo;
	}

	public String[] getUserGroup() {
		return userGroup;
	}

	public void setUserGroup( String[] userGroup ) {
		this.userGroup = userGroup;
	}
}
