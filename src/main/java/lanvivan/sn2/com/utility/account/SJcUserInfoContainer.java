/*
 * Holds one local user's enabled flag, authentication pattern (compared with SJcAccountConst
 * values) and group names, all fixed at construction; getGrpName returns the stored array itself,
 * so callers share it.
 */
package lanvivan.sn2.com.utility.account;

/**
 * ローカルユーザー情報。
 */
public class SJcUserInfoContainer {

	private final boolean	m_bEnable;
	private final int		m_iAuthPtn;
	private final String[]	m_szGrpName;

	public SJcUserInfoContainer( boolean bEnable, int iAuthPtn, String[] szGrpName ) {
		m_bEnable = bEnable;
		m_iAuthPtn = iAuthPtn;
		m_szGrpName = szGrpName;
	}

	/** 有効か。 */
	public boolean getEnable() {
		return m_bEnable;
	}

	/** 認証パターン({@link SJcAccountConst})。 */
	public int getAuthPtn() {
		return m_iAuthPtn;
	}

	/** グループ名。 */
	public String[] getGrpName() {
		return m_szGrpName;
	}
}
