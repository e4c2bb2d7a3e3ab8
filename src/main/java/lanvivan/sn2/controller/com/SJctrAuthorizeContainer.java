package lanvivan.sn2.controller.com;

/**
 * 権限の判断に使用するコンテナ情報です。<br />
 * ユーザーのロール、PP、リソースグループなどの情報は呼び出し元が本クラスを拡張して保持し、
 * SJctrDefaultAuthorizeのサブクラスが getContainer() から参照します。<br />
 */
public class SJctrAuthorizeContainer {

}
