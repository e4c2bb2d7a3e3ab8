package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * モデル種別: ポートごとのiSCSIターゲット情報(SJmoPortIscsiTargetInfo)のリスト。
 */
public class SJmoGetPortIscsiTargetInfo implements SJmoGetKind_IF {

}
