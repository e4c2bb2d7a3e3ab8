package lanvivan.sn2.com.utility.account;

/**
 * アカウント定数。
 */
public class SJcAccountConst {

	/** 認証パターン(ローカル認証) */
	public static final int INT_AUTHPTN_LOCAL = 0;
	/** 認証パターン(外部認証) */
	public static final int INT_AUTHPTN_EXTERNAL = 1;
}
