package lanvivan.sn2.controller.com;

import java.util.List;

/**
 * 監査ログデータのインタフェースです。<br />
 * 画面ID、キー、項目タイトル、値を同じ位置で対応付けて返します。<br />
 */
public interface SJctrAuditLogData {

    /**
     * 画面IDのリストを取得します。<br />
     * 
     * @return 画面IDのリスト。
     */
    List<String> getScrID();

    /**
     * キーのリストを取得します。<br />
     * 
     * @return キーのリスト。
     */
    List<String> getKeys();

    /**
     * 項目タイトルのリストを取得します。<br />
     * 
     * @return 項目タイトルのリスト。
     */
    List<String> getTitles();

    /**
     * 値のリストを取得します。<br />
     * 
     * @return 値のリスト。
     */
    List<String> getValues();
}
