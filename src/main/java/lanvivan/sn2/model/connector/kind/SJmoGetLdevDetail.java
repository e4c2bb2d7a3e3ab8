package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * モデル種別: LDEVの詳細(SJmoLdevDetail、LDEV番号順)のリスト。
 */
public class SJmoGetLdevDetail implements SJmoGetKind_IF {

}
