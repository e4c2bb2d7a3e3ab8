/*
 * Reads the group server settings stored under auth.group.<server>.* into a
 * SJbaseLdapGroupConfiguration. An invalid protocol, host or search setting does not stop reading;
 * it sets error code 10 on the result. Numeric values outside their range fall back to defaults.
 * getGroupConfigurations takes the server name from the RADIUS configuration that accepted the
 * user.
 */
package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseParamater;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 
 * Class: SJbaseLdapGroupConfigurationFactory
 * Reads the LDAP group server of a RADIUS server, keys auth.group.&lt;srv&gt;.*.
 *
 */
public class SJbaseLdapGroupConfigurationFactory {

	private static SJcLoggerInterface logger
	= SJcLogUty.getLogger();

	private static final String module
		= "SJbaseLdapGroupConfigurationFactory";

	public static final String GROUP_BASE = "auth.group";
	public static final String GRP_MAPPING = "auth.group.mapping";

	private SJbaseParamater paramater;

	public SJbaseLdapGroupConfigurationFactory(SJbaseParamater paramater) {
		this.paramater = paramater;
	}

	/**
	 * @return the LDAP group server of the RADIUS server that accepted the user, or null.
	 */
	public SJbaseLdapGroupConfiguration getGroupConfigurations() {
		// Returns null rather than throwing when the parameter lacks properties or a RADIUS
		// configuration.
		if (paramater.getProperties() == null || paramater.getRadiusConf() == null) {
			logger.info(module, "getGroupConfigurations", "check the configuration", "invalid");
			return null;
		}
		return getGroupConfiguration(paramater.getProperties(), paramater.getRadiusConf().getServerName());
	}

	/**
	 * Reads auth.group.&lt;serverName&gt;.*; a missing required value sets error code 10.
	 */
	public static SJbaseLdapGroupConfiguration getGroupConfiguration(Properties properties, String serverName) {
		final String method = "getGroupConfiguration";
		logger.info(module, method, "", "start :" + serverName);
		// For example, server r1 gives the prefix auth.group.r1.
		String base = GROUP_BASE + "." + serverName + ".";
		SJbaseLdapGroupConfiguration conf = new SJbaseLdapGroupConfiguration();

		// Trimmed and lowercased, so ' LDAPS ' is accepted; an invalid value leaves the protocol
		// unset.
		String protocol = properties.getProperty(base + "protocol", "").trim().toLowerCase();
		if (protocol.equals("ldap") || protocol.equals("ldaps") || protocol.equals("starttls")) {
			conf.setProtocol(protocol);
		} else {
			logger.info(module, method, "the value is invalid", "protocol");
			conf.setServerErrCode(10);
		}
		conf.setDnsLookup(properties.getProperty(base + "dns.lookup", "false").trim());
		conf.setDomainName(properties.getProperty(base + "domain.name", "").trim());
		conf.setHost(properties.getProperty(base + "host", "").trim());
		// with DNS lookup the host comes from the SRV records
		if (conf.getHost().length() == 0 && !conf.getDnsLookup().equalsIgnoreCase("true")) {
			logger.info(module, method, "the value is invalid", "host");
			conf.setServerErrCode(10);
		}
		// The default port follows the protocol: 636 for ldaps, and 389 for ldap and starttls. For
		// example, ldaps with port 70000 falls back to 636.
		conf.setPort(getInt(properties, base + "port", 1, 65535, protocol.equals("ldaps") ? 636 : 389));
		// Timeout runs 0 to 120 with default 10; retry times run 0 to 50 with default 3; retry
		// interval runs 0 to 120 with default 1.
		conf.setTimeout(getInt(properties, base + "timeout", 0, 120, 10));
		conf.setRetryTimes(getInt(properties, base + "retry.times", 0, 50, 3));
		conf.setRetryInterval(getInt(properties, base + "retry.interval", 0, 120, 1));
		// Unlike the other values these are not trimmed, so spaces in the DN or password are kept;
		// the check below treats only an empty string as missing.
		conf.setSearchUserDN(properties.getProperty(base + "search.user.dn", ""));
		conf.setSearchUserPassword(properties.getProperty(base + "search.user.password", ""));
		conf.setSearchDN(properties.getProperty(base + "search.dn", ""));
		if (conf.getSearchUserDN().length() == 0 || conf.getSearchUserPassword().length() == 0
				|| conf.getSearchDN().length() == 0) {
			logger.info(module, method, "the value is invalid", "search user or search DN");
			conf.setServerErrCode(10);
		}
		conf.setUserAttr(properties.getProperty(base + "user.attr", "").trim());
		// The global mapping flag is stored as written; an absent or empty value becomes false.
		String grpMapping = properties.getProperty(GRP_MAPPING, "");
		conf.setGrpMapping(grpMapping.length() == 0 ? "false" : grpMapping);
		logger.info(module, method, "", "end");
		return conf;
	}

	/** min..max, otherwise def. */
	private static int getInt(Properties properties, String key, int min, int max, int def) {
		try {
			// A missing key parses as an empty string and falls to the default. For example, ' 0 '
			// for retry.times gives 0, while -1 or abc gives 3.
			int value = Integer.parseInt(properties.getProperty(key, "").trim());
			if (value >= min && value <= max) {
				return value;
			}
		} catch (NumberFormatException e) {
			// default below
		}
		// Logged only when the default is used.
		logger.info(module, "getInt", "the value is invalid", key);
		return def;
	}
}
