/*
 * Base of the external authentication exceptions, with a numeric error code that is 0 unless set.
 * getMessage reports the code with the class name, for example SJbaseExAuthenticationException
 * errCode:9999.
 */
package lanvivan.sn2.base.authentication.module.external.exception;

import lanvivan.sn2.com.SJcException;

/**
 * 外部認証例外の共通クラス。エラーコードを保持する。
 */
public class SJbaseExException extends SJcException {

	/** エラーコード */
	private int errCode = 0;

	public void setErrCode( int errCode ) {
		this.errCode = errCode;
	}

	/** ログ出力用にエラーコードを含める。 */
	@Override
	public String getMessage() {
		return getClass().getSimpleName() + " errCode:" + errCode;
	}
}
