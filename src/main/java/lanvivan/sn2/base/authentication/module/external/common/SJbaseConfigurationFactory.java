/*
 * Base for factories that turn the external authentication properties into one configuration
 * object per server. Subclasses implement getConfigurations against the protected properties,
 * which stay null after the no-argument constructor.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.util.Properties;

/**
 * 外部認証設定(exauth.properties)からサーバー設定を作るファクトリ。
 */
public abstract class SJbaseConfigurationFactory {

	/** 外部認証設定 */
	protected Properties properties;

	public SJbaseConfigurationFactory() {
	}

	public SJbaseConfigurationFactory( Properties properties ) {
		this.properties = properties;
	}

	/** 設定されたサーバーごとの設定を返す。 */
	public abstract Object[] getConfigurations();
}
