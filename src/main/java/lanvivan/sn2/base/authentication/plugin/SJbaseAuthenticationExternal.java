/*
 * Authenticates a user whose local record is enabled and marked for external authentication,
 * checking the password through the external login module. The local user record is looked up
 * first. Its enabled flag and authentication pattern are checked in that order, and only then is
 * the external module called. On success the user name, password, a fresh session ID and the group
 * names from the local record are kept for the getters. Every call logs its start and its end
 * status. The tenant, role and resource-group queries return fixed null or false.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.util.HashMap;
import java.util.UUID;

import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalLoginModule;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.SJcUserInfoUty;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.account.SJcUserInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundUserException;

public class SJbaseAuthenticationExternal implements SJbaseAuthenticationModulePluginInterface
{
	// 外部認証のみ可

	//** ログ出力情報ここから **//
	private final String	LOG_FUNCTION	= "SJbaseAuthenticationExternal";
	private final String	LOG_TITLE		= this.getClass().getSimpleName();
	private String			szMsg;
	//** ログ出力情報ここまで **//

	//** フィールド変数ここから **//
	private String	 		m_szUserName = null;
	/**
	 * Set only on status 0. A failed call leaves values from an earlier success untouched.
	 */
	private String	 		m_SessionID = null;
	private String[]		m_szGroupName = null;
	private SJbaseExternalAccountInfo m_clsAccountInfo = null;
	private String			m_szPassword = null;

	//** 認証を行う **//
	public int authentication( String szUserName, String szPassword )
	{
		//** ログ出力情報ここから **//
		final String	LOG_SUBTITLE		= "authentication";
		//** ログ出力情報ここまで **//

		int		iRet = 6;			// 認証失敗

		try
		{
			//** ログ出力ここから **//
			szMsg = "<" + szUserName + ">Start.";
			SJcLogUty.getLogger().info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg );
			//** ログ出力ここまで **//

			// ユーザー存在チェック
			String[] szAlyUser = new String[1];
			szAlyUser[0] = szUserName;
			SJcUserInfoContainer[] clsUserInfo = SJcUserInfoUty.getUserInfo( szAlyUser );

			// ユーザー情報が存在しない場合
			if( clsUserInfo[0] == null ){
				throw new SJcNotFoundUserException();
			}

			// ユーザー状態ID確認
			if( clsUserInfo[0].getEnable() ){											// 有効
				if( clsUserInfo[0].getAuthPtn() == SJcAccountConst.INT_AUTHPTN_EXTERNAL ){	// 外部認証モジュール
					//** 外部認証モジュールここから **//
					try
					{
						SJbaseExternalLoginModule clsExternal = new SJbaseExternalLoginModule();
						// Only the authentication and communication exceptions are caught here, as
						// statuses 1 and 4. Any other exception reaches the outer generic catch
						// and becomes 11.
						m_clsAccountInfo = clsExternal.login( szUserName, szPassword );
						iRet = 0;
						m_szUserName = szUserName;
						m_szPassword = szPassword;
						// The session ID is the hex hash of name, password and a dash-free random
						// UUID, truncated to 32 characters.
						String szUuid = UUID.randomUUID().toString().replaceAll("-", "");
						String szSession = szUserName + szPassword + szUuid;
						m_SessionID = SJcSecureUty.getHashValueStringHex( szSession ).substring(0, 32);
						// Groups come from the local user record, not from the external account
						// info returned by login.
						m_szGroupName = clsUserInfo[0].getGrpName();
					}
					catch( SJbaseExAuthenticationException ex )
					{
						//	パスワードエラー
						iRet = 1;
					}
					catch( SJbaseExCommunicationException ex )
					{
						//	通信エラー
						iRet = 4;
					}
					//** 外部認証モジュールここまで **//
				}else{
					//　その他認証プラグイン
					iRet = 7;
				}
			}else{	// 無効の場合
				iRet = 2;
			}
		}
		catch( SJcNotFoundUserException ex )
		{
			//** ログ出力ここから **//
			iRet = 6;						// ユーザー情報なし
			szMsg = "<" + szUserName + ">NotFound UserData.";
			SJcLogUty.getLogger().error( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg );
			//** ログ出力ここまで **//
		}
		catch( Exception ex )
		{
			//** ログ出力ここから **//
			iRet = 11;
			szMsg = "<" + szUserName + ">";
			SJcLogUty.getLogger().error( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, ex );
			//** ログ出力ここまで **//
		}
		finally
		{
			//** ログ出力ここから **//
			szMsg = "<" + szUserName + ">End. - status:" + iRet;
			SJcLogUty.getLogger().info( LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg );
			//** ログ出力ここまで **//
		}

		return iRet;
	}

	//** ユーザーIDの取得 **//
	public String getUserName(){
		return m_szUserName;
	}

	//** グループIDの取得 **//
	public String[] getGroupID(){
		return m_szGroupName;
	}

	//** セッションIDの取得 **//
	public String getSessionID(){
		return m_SessionID;
	}

	//** システム名の変換 **//
	public String getAuthSystemName( String szSystem ){
		// Returns the system name unchanged; no conversion is applied.
		return szSystem;
	}

	//** AllowedTenant属性を取得 **//
	public HashMap getAuthObject(){
		return null;
	}

	//** JCAPに対するロールIDを取得 **//
	public String[] getRoleID(){
		return null;
	}

	//** ResourceGroupIDが付与されているか **//
	public boolean[] getResourceGrpMap(){
		return null;
	}

	//** ResourceGroupを全チェックで制御するか **//
	public boolean isAllRSG(){
		return false;
	}

	//** ROLE属性ObjectIDが付与されているか**//
	public boolean[] getRoleMap(){
		return null;
	}

	/**
	 * Returns the plain password kept from the last successful authentication, or null before one.
	 */
	public String getPassword(){
		return m_szPassword;
	}

}
