package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * モデル種別: LDEVのLUパス情報。<br />
 * リストの先頭は Map&lt;Integer, List&lt;SJmoPortLunDetail&gt;&gt;
 * (SJctrReplicationUtility.getLdevIndexKey のキー → LUパス)で、ウィザードがテーブルに渡します。
 */
public class SJctrGetLDEVLUPathInfo implements SJmoGetKind_IF {

}
