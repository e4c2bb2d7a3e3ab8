package lanvivan.sn2.base.authentication.module.external.common;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;

/**
 * 外部認証サーバーでユーザーを認証するログインモジュール。
 */
public interface SJbaseLoginModule {

	/** 認証し、認証したアカウントを持つパラメータを返す。 */
	SJbaseParamater authenticate() throws SJbaseExAuthenticationException,
	SJbaseExCommunicationException;
}
