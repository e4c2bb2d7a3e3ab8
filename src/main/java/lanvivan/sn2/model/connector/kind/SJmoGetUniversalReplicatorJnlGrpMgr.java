package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * モデル種別: ジャーナルグループマネージャ(SJmoUniversalReplicatorJnlGrpMgr)のリスト。
 */
public class SJmoGetUniversalReplicatorJnlGrpMgr implements SJmoGetKind_IF {

}
