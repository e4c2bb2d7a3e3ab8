/*
 * Builds one LDAP group configuration for each name in auth.server.name, keeping list order, by
 * handing each name to SJbaseLdapGroupConfigurationFactory.getGroupConfiguration.
 */
package lanvivan.sn2.base.authentication.module.external.ldapcheckgroup;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfigurationFactory;

/**
 * 
 * Class: SJbaseLdapCheckGroupConfigurationFactory
 * The LDAP group servers of all servers in auth.server.name, in that order.
 *
 */
public class SJbaseLdapCheckGroupConfigurationFactory {

	private Properties properties;

	public SJbaseLdapCheckGroupConfigurationFactory(Properties properties) {
		this.properties = properties;
	}

	/**
	 * @return one configuration per server name; null without properties.
	 */
	public SJbaseLdapGroupConfiguration[] getGroupConfigurations() {
		// Returns null only when no properties were given; an absent or empty server list gives an
		// empty array instead.
		if (properties == null) {
			return null;
		}
		String serverList = properties.getProperty("auth.server.name", "");
		if (serverList.length() == 0) {
			return new SJbaseLdapGroupConfiguration[0];
		}
		// Names are used as written, so 'a, b' reads keys under auth.group. b. with the space.
		// split drops trailing empty entries, so 'a,b,' gives two configurations.
		String[] serverListArry = serverList.split(",");
		SJbaseLdapGroupConfiguration[] configs = new SJbaseLdapGroupConfiguration[serverListArry.length];
		for (int i = 0; i < serverListArry.length; i++) {
			configs[i] = SJbaseLdapGroupConfigurationFactory.getGroupConfiguration(properties, serverListArry[i]);
		}
		return configs;
	}
}
