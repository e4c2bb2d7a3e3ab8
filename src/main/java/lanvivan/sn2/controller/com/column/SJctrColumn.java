/*
 * Base of table columns. Each column names the model kinds it needs, picks a row's data from those
 * models in getNeedModelData, and turns that data into a cell string in toDispString. Sorting goes
 * through compareRows, either by a numeric value or by the stored cell text. Static helpers fetch
 * LDEV detail data for the LDEV-based columns.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * テーブルの列クラスの基底です。<br />
 * 行オブジェクトからその列のセルの文字列を作ります。
 */
public abstract class SJctrColumn {

    /** フィルタ種別: 数値(入力は{@link #getInputFormat()}で検査)。 */
    public static final int FILTER_NUMBER = 0;
    /** フィルタ種別: 文字列。 */
    public static final int FILTER_TEXT = 3;
    /** ソート種別: 文字列。 */
    public static final int SORT_TEXT = 0;
    /** ソート種別: 数値({@link #getNumber(Map)})。 */
    public static final int SORT_NUMBER = 1;

    /** 列のキー。 */
    private final String key;
    /** ラベル。 */
    private String label;
    /** 所属テーブル。 */
    private SJctrTableDataModel table;
    /** サポート列かどうか。 */
    private boolean supportColumn = true;

    /**
     * コンストラクタ
     *
     * @param key 列のキー
     */
    public SJctrColumn(String key) {
        this.key = key;
        // The key doubles as the label until initGuidance replaces it with guidance text.
        this.label = key;
    }

    /**
     * ラベルを設定します。既定ではキーのガイダンスです。
     */
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance(key));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    /** 所属テーブルを設定します(テーブルが列を追加するときに呼びます)。 */
    public void setTable(SJctrTableDataModel table) {
        this.table = table;
    }

    public SJctrTableDataModel getTable() {
        return table;
    }

    /** false の列はテーブルに表示されません。 */
    public void setSupportColumn(boolean support) {
        this.supportColumn = support;
    }

    public boolean isSupportColumn() {
        return supportColumn;
    }

    /**
     * ライブラリから取得するデータのModel情報(既定では無し)
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // A fresh list on each call, so one caller's changes do not reach another.
        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    /**
     * 行の表示に使うデータを返します。既定では行オブジェクトそのものだけのリストです。
     *
     * @param index 行オブジェクト
     * @param modelData 種別クラスをキーにしたモデルデータ
     */
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // By default the row object itself is returned in a one-element list, so a subclass that
        // does not override this gets the row object at index 0 in toDispString.
        ArrayList<Object> list = new ArrayList<Object>(1);
        list.add(index);
        return list;
    }

    /**
     * セルの文字列を返します。
     *
     * @param dataList {@link #getNeedModelData}の結果
     */
    public abstract String toDispString(List<?> dataList);

    public int getFilterType() {
        return FILTER_TEXT;
    }

    public int getSortType() {
        return SORT_TEXT;
    }

    /** 数値フィルタの入力形式(正規表現)。無い場合は null。 */
    public String getInputFormat() {
        return null;
    }

    /**
     * 数値ソートの値を返します(既定は -1)。
     */
    protected long getNumber(Map<String, Object> row) {
        // With this default every row ties at -1, so a number-sorted column must override it to
        // get any order.
        return -1;
    }

    /**
     * 行の行オブジェクトを返します。無い場合は null。
     */
    public Object getPrimaryKeyObject(Map<String, Object> row) {
        return row.get(SJctrTableDataModel.ROW_OBJECT);
    }

    /**
     * 2行をこの列で比較します。数値ソートの列は{@link #getNumber}で、それ以外はセルの文字列で比較します。
     */
    public int compareRows(Map<String, Object> row1, Map<String, Object> row2) {
        if (getSortType() == SORT_NUMBER) {
            return Long.compare(getNumber(row1), getNumber(row2));
        }
        // Reads the cell by this column's key. String.valueOf turns a missing value into "null".
        // Text order puts "10" before "9" because '1' sorts before '9'.
        return String.valueOf(row1.get(key)).compareTo(String.valueOf(row2.get(key)));
    }

    /**
     * LDEV詳細情報(SJmoGetLdevDetail)だけのモデル種別を返します。
     */
    protected static List<Class<? extends SJmoGetKind_IF>> getLdevDetailKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    /**
     * LDEVのLDEV詳細情報を返します。無い場合は空のリスト。
     */
    protected static List<SJmoLdevDetail> getLdevDetailData(Map<Class<?>, List<?>> modelData, SJmoLdevIndex ldev) {
        ArrayList<SJmoLdevDetail> list = new ArrayList<SJmoLdevDetail>(1);
        // A missing detail gives an empty list rather than null; most LDEV columns here show that
        // case as "?".
        SJmoLdevDetail detail = SJmoLdevDetail.search(modelData.get(SJmoGetLdevDetail.class), ldev);
        if (detail != null) {
            list.add(detail);
        }
        return list;
    }
}
