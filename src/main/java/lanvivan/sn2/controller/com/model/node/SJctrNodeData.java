package lanvivan.sn2.controller.com.model.node;

import lanvivan.sn2.controller.com.SJctrAuthorize;

/** *******************************************************************<br>
 * ツリーノードの定義(論理パス、適用オプション、権限)
 * <pre>
 * 論理パスはノード名をTABで連結したもの("A\tB\tC")で、ツリー項目の名前になる。
 * 適用オプションは環境プロパティ名で、nullは全環境に適用する。
 * </pre>
 *********************************************************************** */
public class SJctrNodeData {

	/** 論理パス */
	private final String logicalPath;
	/** 適用オプション */
	private final String nodeAdaptiveOpt;
	/** 権限 */
	private final SJctrAuthorize authorize;

	/** ***********************************************************************<br>
	 * コンストラクタ
	 * <br>
	 * @param logicalPath [In] 論理パス(TAB区切り)<br>
	 * @param nodeAdaptiveOpt [In] 適用オプション(環境プロパティ名、またはnull)<br>
	 * @param authorize [In] 権限<br>
	 ************************************************************************ */
	public SJctrNodeData(String logicalPath, String nodeAdaptiveOpt, SJctrAuthorize authorize) {
		this.logicalPath = logicalPath;
		this.nodeAdaptiveOpt = nodeAdaptiveOpt;
		this.authorize = authorize;
	}

	/** 論理パスを取得 */
	public String getLogicalPath() {
		return logicalPath;
	}

	/** 適用オプションを取得 */
	public String getNodeAdaptiveOpt() {
		return nodeAdaptiveOpt;
	}

	/** 権限を取得 */
	public SJctrAuthorize getAuthorize() {
		return authorize;
	}
}
