package lanvivan.sn2.controller.com.column;

import java.util.List;

/**
 * アイコン列のセル値クラスです。<br />
 * 行のデータからセルに表示するアイコンのIDを返します。
 */
public class SJctrColumnCellObjectForIcon {

    /** アイコン無し。 */
    public static final int ICON_NONE = -1;

    /**
     * アイコンIDを返します(既定はアイコン無し)。
     *
     * @param dataList 列の{@link SJctrColumn#getNeedModelData}の結果
     */
    public int getIconID(List<?> dataList) {
        return ICON_NONE;
    }
}
