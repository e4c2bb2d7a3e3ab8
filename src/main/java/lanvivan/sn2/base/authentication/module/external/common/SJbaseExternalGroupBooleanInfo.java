/*
 * Result of a group check, fixed at construction: true when the group DN was read, false when the
 * directory reported it missing.
 */
package lanvivan.sn2.base.authentication.module.external.common;

/**
 * グループチェックの結果。
 */
public class SJbaseExternalGroupBooleanInfo {

	/** グループ DN が見つかった場合 true */
	private boolean result;

	public SJbaseExternalGroupBooleanInfo( boolean result ) {
		this.result = result;
	}

	public boolean getResult() {
		return result;
	}
}
