package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcMessage;

/**
 * 権限を判断するインタフェースです。<br />
 */
public interface SJctrAuthorize {

    /**
     * 権限の判断に使用するコンテナ情報を設定します。<br />
     * 
     * @param container コンテナ情報。
     */
    void setContainer(SJctrAuthorizeContainer container);

    /**
     * ロールによる権限の可否を取得します。<br />
     * 
     * @return 権限ありの場合はtrue。
     */
    boolean chkRole();

    /**
     * PPによる権限の可否を取得します。<br />
     * 
     * @return 権限ありの場合はtrue。
     */
    boolean chkPP();

    /**
     * リソースグループによる権限の可否を取得します。<br />
     * 
     * @return 権限ありの場合はtrue。
     */
    boolean chkResource();

    /**
     * 権限の可否の理由を取得します。<br />
     * 
     * @return 理由のメッセージ。ない場合はnull。
     */
    SJcMessage getLastReason();
}
