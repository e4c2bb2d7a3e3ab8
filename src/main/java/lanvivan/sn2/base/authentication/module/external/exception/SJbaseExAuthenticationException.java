package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * 外部認証で認証が拒否された、または設定が不正(エラーコード 9999)。
 */
public class SJbaseExAuthenticationException extends SJbaseExException {

}
