package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * 外部認証サーバーと通信できない(1 ホスト名解決失敗、2 全リトライ失敗)。
 */
public class SJbaseExCommunicationException extends SJbaseExException {

}
