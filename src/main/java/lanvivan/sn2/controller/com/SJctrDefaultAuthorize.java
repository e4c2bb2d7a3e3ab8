/*
 * Default SJctrAuthorize that grants role, PP and resource-group permission. setContainer
 * evaluates the three protected isEnable hooks once for each new container and caches their
 * results, which chkRole, chkPP and chkResource then return. Subclasses restrict access by
 * overriding the hooks. Until setContainer runs, all three checks return true.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcMessage;

/**
 * 基底クラスの権限を処理するクラスです。<br />
 * 
 */
public class SJctrDefaultAuthorize implements SJctrAuthorize {
    /** 権限の判断に使用するコンテナ情報。 */
    private SJctrAuthorizeContainer container = null;
    /** ロールによる権限の可否。 */
    private boolean roleResult = true;
    /** PPの権限の可否。 */
    private boolean ppResult = true;
    /** リソースグループによる権限の可否。 */
    private boolean resourceResult = true;
    /** 権限の可否の理由。 */
    private SJcMessage reason = null;

    /** 
     * コンストラクタ。<br>
     */
    public SJctrDefaultAuthorize(){
        super();
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#setContainer(lanvivan.sn2.controller.com.SJctrAuthorizeContainer)
     */
    public void setContainer(SJctrAuthorizeContainer container) {
        // A null argument throws NullPointerException here. An equal container keeps the cached
        // results, so the hooks run again only when the container changes.
        if (container.equals(this.container)) {
            // 同じものが指定された場合はなにもしない。
            return ;
        }
        // The container is stored before the hooks run, so an overriding hook can read it through
        // getContainer.
        this.container = container;
        // roleの権限を判断する。
        roleResult = isEnableRole();
        // PPの権限を判断する。
        ppResult = isEnablePP();
        // リソースグループの権限を判断する。
        resourceResult = isEnableResource();
    }
    
    /**
     * 権限の判断に使用するコンテナ情報を取得します。<br>
     * 
     * @return コンテナ情報。
     */
    public SJctrAuthorizeContainer getContainer() {
        return container;
    }
    
    /**
     * roleに対しての権限をかける場合は、このメソッドをオーバーライドします。<br>
     * デフォルト実装では常にtrueを返します。
     * 
     * @return 権限可否。
     */
    protected boolean isEnableRole() {
        // The default hook returns true, so without an override the cached role result is always
        // true.
        boolean result = true;
        return result;
    }
    
    /**
     * PPに対して権限をかける場合は、このメソッドをオーバーライドします。<br>
     * デフォルト実装では常にtrueを返します。
     * 
     * @return 権限可否。
     */
    protected boolean isEnablePP() {
        boolean result = true;
        return result;
    }
    
    /**
     * リソースグループに権限をかける場合は、このメソッドをオーバーライドします。<br>
     * デフォルト実装では常にtrueを返します。
     * 
     * @return 権限可否。
     */
    protected boolean isEnableResource() {
        boolean result = true;
        return result;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkPP()
     */
    public boolean chkPP() {
        return ppResult;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkResource()
     */
    public boolean chkResource() {
        return resourceResult;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkRole()
     */
    public boolean chkRole() {
        return roleResult;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#getLastReason()
     */
    public SJcMessage getLastReason() {
        // 理由は設定されないため、常にnullを返す。
        return reason;
    }
}
