package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * モデル種別: ポートごとのホストグループ情報(SJmoPortHostGroupInfo)のリスト。
 */
public class SJmoGetPortHostGroupInfo implements SJmoGetKind_IF {

}
