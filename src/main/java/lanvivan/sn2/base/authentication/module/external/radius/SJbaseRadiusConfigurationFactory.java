/*
 * Builds one RADIUS server configuration for each name in the comma-separated auth.server.name
 * property. Each server's settings come from keys of the form auth.radius.<name>.<suffix>.
 * getConfigurations makes a fresh configuration object per name and calls the setters on it in a
 * fixed order. Every setter reads the inherited properties, so those must be set before any setter
 * is called. A missing or invalid server name, protocol, host or secret marks the configuration
 * with error code 10 instead of throwing, while numeric settings fall back to defaults.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseConfigurationFactory;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * The Class SJbaseRadiusConfigurationFactory<br>
 * Description<br>
 */
public class SJbaseRadiusConfigurationFactory extends SJbaseConfigurationFactory implements SJbaseExternalConst {

	/** The logger. */
	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
		
	/** The Constant for the module. */
	final private static String module = "SJbaseRadiusConfigurationFactory";
	
	/**
	 * Property key suffixes used to read the Radius server settings.
	 */
	public static final String PROTOCOL = "protocol";
	public static final String HOST = "host";
	public static final String PORT = "port";
	public static final String RETRY_TIMES = "retry.times";
	public static final String TIMEOUT = "timeout";
	/**
	 * Keys are built as RADIUS_BASE, server name and suffix joined by dots. For example, server r1
	 * with PORT gives auth.radius.r1.port, and attributes insert RADIUS_ATTR to give
	 * auth.radius.r1.attr.<attribute>.
	 */
	public static final String RADIUS_BASE = "auth.radius";
	public static final String RADIUS_ATTR = "attr";
	public static final String RADIUS_SECRET = "secret";
	/**
	 * Used as a whole key, with no server name inserted, unlike the suffixes above.
	 */
	public static final String GRP_MAPPING = "auth.group.mapping";


	
	/**
	 * Instantiates a new sJbase radius configuration factory.
	 */
	public SJbaseRadiusConfigurationFactory() {
		super();
	}

	/**
	 * Instantiates a new sJbase radius configuration factory.
	 *
	 * @param properties the properties
	 */
	public SJbaseRadiusConfigurationFactory(Properties properties) {
		super(properties);
	}


	/**
	 * Get a Radius configuration array.
	 *
	 * @return the configuration[]
	 */
	@Override
	public SJbaseRadiusConfiguration[] getConfigurations() {
		final String method = "getConfigurations";
		logger.info(module, method, "", "start");
		// Without properties no server can be read, so an empty array is returned rather than
		// null.
		if (properties == null) {
			logger.info(module, method, 
						"check the configuration file object ", "object does not exist");
			logger.info(module, method, "", "end");
			return new SJbaseRadiusConfiguration[0] ;
		}
		
		String serverList = properties.getProperty("auth.server.name");
		if (serverList == null || serverList.length() == 0) {
			logger.info(module, method, "check the server name", "invlaid");
			logger.info(module, method, "", "end");
			return new SJbaseRadiusConfiguration[0] ;
		}

		// split keeps inner empty pieces, drops trailing ones and does not trim. For example,
		// "a,,b ," yields a, an empty name and "b ". The empty name is then flagged by
		// setServerName, and the trailing space stays part of every key built for "b ".
		String[] serverListArry = serverList.split(",");
		SJbaseRadiusConfiguration[] configs = new SJbaseRadiusConfiguration[serverListArry.length];
		for(int i = 0; i < serverListArry.length; i ++){
			String tmpServerName = serverListArry[i];
			logger.info(module, method, "start to construct the configuration object", 
					tmpServerName + ":[" + i +"]");
			// Every setter runs even after an earlier one has set error code 10, so one bad value
			// does not stop the rest from being filled. The error code is the only sign that a
			// required value was missing.
			SJbaseRadiusConfiguration tmpConf = new SJbaseRadiusConfiguration();
			setServerName(tmpConf, tmpServerName);
			setRadiusProtocol(tmpConf, tmpServerName);
			setHost(tmpConf, tmpServerName);
			setPort(tmpConf, tmpServerName);
			setTimeout(tmpConf, tmpServerName);
			setRetryTimes(tmpConf, tmpServerName);
			setRadiusAttributes(tmpConf, tmpServerName);
			setRadiusSecret(tmpConf, tmpServerName);
			setGrpMapping(tmpConf, tmpServerName);
			configs[i] = tmpConf;
		}
		logger.info(module, method, "", "end");
		return configs;
	}
	
	/**
	 * Sets the value of the configuration.
	 *
	 * @param conf the new server name
	 */
	public void setServerName(SJbaseRadiusConfiguration conf, String serverName) {
		final String method = "setServerName";
		logger.info(module, method, "", "start");

		// An empty name would produce keys such as auth.radius..host. It is flagged with code 10
		// and left unset, but getConfigurations still passes it to the remaining setters.
		if (serverName == null || serverName.length() == 0) {
			logger.info(module, method, "the value is invalid", "server name");
			conf.setServerErrCode(10);
			return;
		}
		
		conf.setServerName(serverName);
	}
	
	/**
	 * Sets the value of the configuration.
	 *
	 * @param conf the new radius secret
	 */
	public void setRadiusSecret(SJbaseRadiusConfiguration conf, String serverName) {

		final String method = "setRadiusSecret";
		logger.info(module, method, "", "start");
		
		String tmpSecret = properties.getProperty(RADIUS_BASE + "." + serverName + "." + RADIUS_SECRET);
		// String.getBytes() uses the platform default charset, so a non-ASCII secret can give
		// different bytes on hosts with different defaults.
		if (tmpSecret == null|| tmpSecret.length() == 0) {
			logger.info(module, method, "the value is invalid", "secret");
			conf.setServerErrCode(10);
		}
		else{
			conf.setSecret(tmpSecret.getBytes());
		}

		logger.info(module, method, "", "end");
	}

	/**
	 * Sets the value of the configuration.
	 *
	 * @param conf the new radius protocol
	 */
	public void setRadiusProtocol(SJbaseRadiusConfiguration conf, String serverName) {

		final String method = "setRadiusProtocol";
		logger.info(module, method, "", "start");

		String tmpProtocol = properties.getProperty(RADIUS_BASE + "." + serverName + "." + PROTOCOL);
		// Only PAP or CHAP, in any letter case, are accepted, and the value is stored with the
		// case as written.
		if (tmpProtocol == null 
			|| !(tmpProtocol.equalsIgnoreCase("PAP") 
					|| tmpProtocol.equalsIgnoreCase("CHAP"))) {
			logger.info(module, method, "the value is invalid", "protocol");
			conf.setServerErrCode(10);
		}
		else{
			conf.setProtocol(tmpProtocol);
		}

		logger.info(module, method, "", "end");
	}

	/**
	 * Sets the value of the configuration.
	 *
	 * @param conf the new host
	 */
	public void setHost(SJbaseRadiusConfiguration conf, String serverName) {
		final String method = "setHost";
		logger.info(module, method, "", "start");

		String tmpHost = properties.getProperty(RADIUS_BASE + "." + serverName + "." + HOST);
		if (tmpHost == null|| tmpHost.length() == 0) {
			logger.info(module, method, "the value is invalid", "host name");
			conf.setServerErrCode(10);
		}
		else{
			conf.setHost(tmpHost);
		}
		logger.info(module, method, "", "end");
	}

	/**
	 * Sets the value of the configuration.
	 *
	 * @param conf the new port
	 */
	public void setPort(SJbaseRadiusConfiguration conf, String serverName) {
		
		final String method = "setPort";
		logger.info(module, method, "", "start");
		int tmpPort;
		try {
			// A missing key makes getProperty return null, and parseInt then throws
			// NumberFormatException. So absent, non-numeric and out-of-range ports all end up as
			// 1812; for example, 70000 fails the range check and becomes 1812.
			tmpPort = Integer.parseInt(properties.getProperty(RADIUS_BASE + "." + serverName + "." + PORT));
			if(tmpPort < 1 || tmpPort > 65535){
				throw new NumberFormatException();
			}
		} catch (NumberFormatException e) {
			logger.info(module, method, "the value is invalid", "port number");
			tmpPort = 1812;
		}
		logger.info(module, method, "", "end");
		conf.setPort(tmpPort);
	}

	/**
	 * Sets the value of the configuration.
	 *
	 * @param conf the new timeout
	 */
	public void setTimeout(SJbaseRadiusConfiguration conf, String serverName) {
		
		final String method = "setTimeout";
		logger.info(module, method, "", "start");

		int tmpTimeout = 10;
		try {
			tmpTimeout = Integer.parseInt(properties.getProperty(RADIUS_BASE + "." + serverName + "." + TIMEOUT));
			// Values outside 1 to 120, such as 0 or 300, are rethrown as NumberFormatException so
			// they share the default path of 10.
			if(tmpTimeout < 1 || tmpTimeout > 120){
				throw new NumberFormatException();
			}
		} catch (NumberFormatException e) {
			logger.info(module, method, "the value is invalid", "timeout");
			tmpTimeout = 10;
		}
		conf.setTimeout(tmpTimeout);

		logger.info(module, method, "", "end");
	}

	/**
	 * Sets the value of the configuration.
	 *
	 * @param conf the new retry times
	 */
	public void setRetryTimes(SJbaseRadiusConfiguration conf, String serverName) {
		
		final String method = "setRetryTimes";
		logger.info(module, method, "", "start");

		int tmpRetryTimes = 3;
		try {
			tmpRetryTimes = Integer.parseInt(properties.getProperty(RADIUS_BASE + "." + serverName + "." + RETRY_TIMES));
			// Zero is accepted here, unlike for port and timeout, so a server can be given no
			// retries. Negatives, values of 51 or more, and a missing key all give 3.
			if(tmpRetryTimes < 0 || tmpRetryTimes > 50){
				throw new NumberFormatException();
			}
		} catch (NumberFormatException e) {
			logger.info(module, method, "the value is invalid", "retry times");
			tmpRetryTimes = 3;
		}
		conf.setRetryTimes(tmpRetryTimes);
		logger.info(module, method, "", "end");
	}

	/**
	 * Sets the value of the radius attributes.
	 *
	 * @param conf the new attributes
	 */
	public void setRadiusAttributes(SJbaseRadiusConfiguration conf, String serverName) {
		
		final String method = "setRadiusAttributes";
		logger.info(module, method, "", "start");

		Map<String,String> tmpAttributes = new HashMap<String,String>();
		// Only names listed in RADIUS_ATTRS are looked up, and empty values are skipped. The map
		// therefore holds only attributes with text and can be empty.
		for(int j = 0; j < RADIUS_ATTRS.length; j ++){
			String tmpValue = properties.getProperty(RADIUS_BASE + "." + serverName + "." + RADIUS_ATTR + "." + RADIUS_ATTRS[j]);
			if (tmpValue != null && tmpValue.length() > 0){
				tmpAttributes.put(RADIUS_ATTRS[j], tmpValue);
			}
		}
		conf.setAttributes(tmpAttributes);
		logger.info(module, method, "", "end");
	}

	/**
	 * Set the Group Mapping value.
	 *
	 * @param conf the new group mapping
	 */
	public void setGrpMapping(SJbaseRadiusConfiguration conf, String serverName) {
		
		final String method = "setGrpMapping";
		logger.info(module, method, "", "start");

		// The key carries no server name, so every server gets the same setting. A missing or
		// empty value is stored as the string false.
		String tmpGrpMapping = properties.getProperty(GRP_MAPPING);
		if (tmpGrpMapping == null || tmpGrpMapping.length() == 0) {
			logger.info(module, method, "the value is invalid", "GroupMapping");
			tmpGrpMapping = "false";
		}
		
		conf.setGrpMapping(tmpGrpMapping);
		logger.info(module, method, "", "end");
	}
}
