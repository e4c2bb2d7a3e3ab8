package lanvivan.sn2.model.connector.inf;

/**
 * モデル種別のマーカーインタフェース。<br />
 * 列が必要とするモデルデータの種別を表し、テーブルのモデルデータはこのクラスをキーに渡される。
 */
public interface SJmoGetKind_IF {

}
