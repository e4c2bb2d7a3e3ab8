/*
 * Contract between a host program and an authentication plug-in: the host creates the plug-in,
 * calls authentication with the user name and password, and treats 0 as success. Only after a 0
 * does it read the user, groups, session and the other attributes through the getters.
 */
package lanvivan.sn2.base.authentication.inf;

import java.util.HashMap;

/**
 * 認証モジュールプラグイン。ホストプログラムがプラグインを生成し、authentication を呼び出す。
 */
public interface SJbaseAuthenticationModulePluginInterface
{
	//** 認証を行う(0:成功) **//
	int authentication( String szUserName, String szPassword );

	//** ユーザーIDの取得 **//
	String getUserName();

	//** グループIDの取得 **//
	String[] getGroupID();

	//** セッションIDの取得 **//
	String getSessionID();

	//** システム名の変換 **//
	String getAuthSystemName( String szSystem );

	//** AllowedTenant属性を取得 **//
	HashMap getAuthObject();

	//** JCAPに対するロールIDを取得 **//
	String[] getRoleID();

	//** ResourceGroupIDが付与されているか **//
	boolean[] getResourceGrpMap();

	//** ResourceGroupを全チェックで制御するか **//
	boolean isAllRSG();

	//** ROLE属性ObjectIDが付与されているか**//
	boolean[] getRoleMap();

	String getPassword();
}
