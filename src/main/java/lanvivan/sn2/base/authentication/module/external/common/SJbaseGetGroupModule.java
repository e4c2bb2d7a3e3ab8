package lanvivan.sn2.base.authentication.module.external.common;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExGetGroupException;

/**
 * 認証したユーザーのグループを取得するモジュール。
 */
public interface SJbaseGetGroupModule {

	/** グループを設定したアカウントを返す。 */
	SJbaseExternalAccountInfo authorize() throws SJbaseExGetGroupException,
	SJbaseExCommunicationException;
}
