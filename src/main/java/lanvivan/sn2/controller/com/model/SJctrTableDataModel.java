/*
 * Builds table rows from a list of row objects and a set of columns, using model data the caller
 * supplies for each kind class. addColumn registers a column with this table and starts its
 * guidance text. The caller sets the row data and the model data, optionally after asking
 * getNeedModelKind which kinds the shown columns need. getRows then asks each support column for
 * its display string for each row object, and the keyed overload sorts the result by one column.
 */
package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * テーブルのデータモデルです。<br />
 * 行オブジェクト(既定では行データ、RMIデータ)と列から、行ごとに行オブジェクトと各サポート列の文字列を持つマップを作ります。
 * ストレージは装置のため、行データと列が必要とするモデルデータは呼び出し元が渡します。
 */
public class SJctrTableDataModel {

    /** 行マップで行オブジェクトを持つキー。 */
    public static final String ROW_OBJECT = "COM_ROW_OBJECT"; //$NON-NLS-1$

    /** 共通ユーティリティ。 */
    private final SJctrComUtility comUtility;
    /** 列。 */
    private final List<SJctrColumn> columns = new ArrayList<SJctrColumn>();
    /** 行データ。 */
    private List<?> rmiData = new ArrayList<Object>();
    /** 種別クラスをキーにしたモデルデータ。 */
    private final Map<Class<?>, List<?>> modelData = new HashMap<Class<?>, List<?>>();

    /**
     * コンストラクタ
     *
     * @param util 共通ユーティリティ
     */
    public SJctrTableDataModel(SJctrComUtility util) {
        this.comUtility = util;
    }

    public SJctrComUtility getComUtility() {
        return comUtility;
    }

    /**
     * 列を追加し、そのラベルを設定します。
     */
    public void addColumn(SJctrColumn column) {
        // The column is handed this table and its guidance before it joins the list; non-support
        // columns are stored too but filtered out later.
        column.setTable(this);
        column.initGuidance(comUtility);
        columns.add(column);
    }

    /**
     * 表示する列(サポート列)を返します。
     */
    public List<SJctrColumn> getColumns() {
        // A new filtered list on every call, so callers may change it without affecting the table.
        List<SJctrColumn> list = new ArrayList<SJctrColumn>();
        for (SJctrColumn column : columns) {
            if (column.isSupportColumn()) {
                list.add(column);
            }
        }
        return list;
    }

    public void setRmiData(List<?> rmiData) {
        this.rmiData = rmiData;
    }

    /**
     * 行データを返します。
     */
    public List<?> getRmiData() {
        return rmiData;
    }

    /**
     * 行オブジェクトのリストを返します。既定では行データ({@link #getRmiData()})です。
     */
    protected List<?> getRowData() {
        return getRmiData();
    }

    /**
     * 表示する列が必要とするモデル種別を返します。
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The LinkedHashSet drops kinds that several columns share and keeps the order of first
        // mention.
        LinkedHashSet<Class<? extends SJmoGetKind_IF>> kinds = new LinkedHashSet<Class<? extends SJmoGetKind_IF>>();
        for (SJctrColumn column : getColumns()) {
            kinds.addAll(column.getNeedModelKind());
        }
        return new ArrayList<Class<? extends SJmoGetKind_IF>>(kinds);
    }

    /**
     * 種別のモデルデータを設定します。
     *
     * @param kind 種別クラス
     * @param data その種別のデータリスト
     */
    public void setModelData(Class<?> kind, List<?> data) {
        modelData.put(kind, data);
    }

    /**
     * 行データ順の行マップを返します。
     */
    public List<Map<String, Object>> getRows() {
        // The support columns are read once, so every row has the same keys.
        List<SJctrColumn> shown = getColumns();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Object index : getRowData()) {
            HashMap<String, Object> row = new HashMap<String, Object>();
            // The raw row object stays in the map under ROW_OBJECT next to its display strings.
            row.put(ROW_OBJECT, index);
            for (SJctrColumn column : shown) {
                // Each column gets the row object and the whole kind-to-data map, and picks what
                // it needs itself.
                row.put(column.getKey(), column.toDispString(column.getNeedModelData(index, modelData)));
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * 列でソートした行マップを返します。
     *
     * @param key ソートする列のキー
     * @param ascending 昇順の場合 true
     */
    public List<Map<String, Object>> getRows(String key, boolean ascending) {
        List<Map<String, Object>> rows = getRows();
        for (SJctrColumn column : getColumns()) {
            if (column.getKey().equals(key)) {
                // Descending order swaps the arguments of the same comparison; List.sort is
                // stable, so equal rows keep row-data order. An unknown key leaves the rows in
                // row-data order.
                rows.sort(ascending ? column::compareRows : (r1, r2) -> column.compareRows(r2, r1));
            }
        }
        return rows;
    }
}
