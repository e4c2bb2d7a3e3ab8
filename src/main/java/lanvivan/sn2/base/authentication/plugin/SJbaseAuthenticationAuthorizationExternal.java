/*
 * Authenticates a user only through the external authorize module, without reading any local user
 * record. On success it keeps the user name, password, a new session ID and the group names
 * returned by the module, and the getters hand these out. authentication maps each failure kind to
 * an integer status and logs the start and end of every call. Until a call succeeds, the name,
 * group, session and password getters return null. The tenant, role and resource-group queries
 * return fixed null or false.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAuthorizeModule;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationGroupException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExGetGroupException;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSecureUty;

public class SJbaseAuthenticationAuthorizationExternal implements SJbaseAuthenticationModulePluginInterface
{
	// 外部認証のみ可

	//** ログ出力情報ここから **//
	private final String	LOG_FUNCTION	= "SJbaseAuthenticationAuthorizationExternal";
	/**
	 * Taken from the runtime class, so a subclass logs under its own simple name while
	 * LOG_FUNCTION stays fixed.
	 */
	private final String	LOG_TITLE		= this.getClass().getSimpleName();
	private String			szMsg;
	//** ログ出力情報ここまで **//

	//** フィールド変数ここから **//
	private String	 		m_szUserName = null;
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
			SJbaseExternalAuthorizeModule clsExternal = new SJbaseExternalAuthorizeModule();
			// login signals every failure by throwing. In that case control skips the assignments
			// below and goes to the matching catch.
			m_clsAccountInfo = clsExternal.login( szUserName, szPassword );
			iRet = 0;
			m_szUserName = szUserName;
			m_szPassword = szPassword;
			// The session ID is the hex hash of name, password and a dash-free random UUID, cut to
			// its first 32 characters. The random part makes IDs differ for repeated logins of the
			// same user.
			String szUuid = UUID.randomUUID().toString().replaceAll("-", "");
			String szSession = szUserName + szPassword + szUuid;
			m_SessionID = SJcSecureUty.getHashValueStringHex( szSession ).substring(0, 32);
			// The group names are copied into a new array, so later changes to the account info's
			// array do not reach getGroupID. A null group array throws here, and the generic catch
			// then turns the status into 11.
			ArrayList<String> userGroup = new ArrayList<String>();
			String[] szGroupName = m_clsAccountInfo.getUserGroup();
			for (int i = 0; i < szGroupName.length; i++) {
				userGroup.add(szGroupName[i]);
			}
			m_szGroupName = userGroup.toArray(new String[0]);
		}
		catch( SJbaseExAuthenticationException ex )
		{
			//	認証エラー
			iRet = 6;
		}
		catch( SJbaseExGetGroupException ex )
		{
			//	認証エラー
			iRet = 3;
		}
		catch( SJbaseExCommunicationGroupException ex )
		{
			//	認証エラー
			iRet = 3;
		}
		catch( SJbaseExCommunicationException ex )
		{
			//	通信エラー
			iRet = 8;
		}
		catch( Exception ex )
		{
			//	不正ステータス
			iRet = 11;
			//** ログ出力ここから **//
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
