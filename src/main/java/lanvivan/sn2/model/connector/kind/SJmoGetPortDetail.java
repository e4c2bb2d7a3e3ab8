package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * モデル種別: ポートの詳細(SJmoPortDetail)のリスト。
 */
public class SJmoGetPortDetail implements SJmoGetKind_IF {

}
