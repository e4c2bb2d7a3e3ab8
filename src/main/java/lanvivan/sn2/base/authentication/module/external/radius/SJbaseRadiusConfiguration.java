/*
 * Plain holder of one RADIUS server's settings. serverName ties it to the auth.group.<server>.*
 * keys read for group lookup. grpMapping decides whether SJbaseExternalAuthorizeModule looks up
 * groups at all.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import java.util.Map;

/**
 * The Class SJbaseRadiusConfiguration<br>
 * Description<br>
 * One RADIUS server read by SJbaseRadiusConfigurationFactory.
 */
public class SJbaseRadiusConfiguration {

	/** 10 when a required value is invalid. */
	private int serverErrCode = 0;
	/**
	 * Used by SJbaseLdapGroupConfigurationFactory as the <server> part of the auth.group keys.
	 */
	private String serverName;
	/** PAP or CHAP, as written. */
	private String protocol;
	private String host;
	private int port;
	/** In seconds. */
	private int timeout;
	/** Retries after the first attempt. */
	private int retryTimes;
	/**
	 * getSecret returns the stored array itself; no copy is made on get or set.
	 */
	private byte[] secret;
	private Map<String, String> attributes;
	/**
	 * SJbaseExternalAuthorizeModule compares this to true ignoring case.
	 */
	private String grpMapping;

	public int getServerErrCode() { return serverErrCode; }
	public void setServerErrCode(int serverErrCode) { this.serverErrCode = serverErrCode; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getProtocol() { return protocol; }
	public void setProtocol(String protocol) { this.protocol = protocol; }
	public String getHost() { return host; }
	public void setHost(String host) { this.host = host; }
	public int getPort() { return port; }
	public void setPort(int port) { this.port = port; }
	public int getTimeout() { return timeout; }
	public void setTimeout(int timeout) { this.timeout = timeout; }
	public int getRetryTimes() { return retryTimes; }
	public void setRetryTimes(int retryTimes) { this.retryTimes = retryTimes; }
	public byte[] getSecret() { return secret; }
	public void setSecret(byte[] secret) { this.secret = secret; }
	public Map<String, String> getAttributes() { return attributes; }
	public void setAttributes(Map<String, String> attributes) { this.attributes = attributes; }
	public String getGrpMapping() { return grpMapping; }
	public void setGrpMapping(String grpMapping) { this.grpMapping = grpMapping; }
}
