package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseGroupConfiguration;

/**
 * 
 * Class: SJbaseLdapGroupConfiguration
 *
 */
public class SJbaseLdapGroupConfiguration extends SJbaseGroupConfiguration {
	
	//********************************************************************
	// Fields 
	//********************************************************************
	protected String protocol = null;
	protected String host = null;
	/**
	 * Stays 0 until set. SRV lookup overwrites it for each entry tried.
	 */
	protected int port;
	/**
	 * In seconds. The callers treat 0 as 120 seconds.
	 */
	private int timeout;
	/**
	 * This is the number of retries after the first attempt, so total attempts are retryTimes + 1.
	 */
	private int retryTimes;
	private String searchUserDN = null;
	private String searchUserPassword = null;
	private String baseDN = null;
	/**
	 * Seconds slept between attempts. No sleep follows the final attempt.
	 */
	private int retryInterval;
	/**
	 * Callers compare this to "true" ignoring case. Any other value disables SRV lookup.
	 */
	private String dnsLookup;
	private String domainName;
	private String grpMapping;
	private String userAttr = null;
	
	//********************************************************************
	// Methods
	//********************************************************************

	/** getUrl
	 * @return ldap[s]://host:port 
	 */
	public String getUrl(){
		if (protocol.equalsIgnoreCase("starttls"))
			return "ldap" + "://" + host + ":" + port;
		else
			return protocol + "://" + host + ":" + port;
	}
	/**
	 * @return Returns the protocol.
	 */
	public String getProtocol() {
		return protocol;
	}
	/**
	 * @param protocol The protocol to set.
	 */
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	/**
	 * @return Returns the host.
	 */
	public String getHost() {
		return host;
	}
	/**
	 * @param host The host to set.
	 */
	public void setHost(String host) {
		this.host = host;
	}
	/**
	 * @return Returns the port.
	 */
	public int getPort() {
		return port;
	}
	/**
	 * @param port The port to set.
	 */
	public void setPort(int port) {
		this.port = port;
	}
	/**
	 * @return Returns the timeout to wait.
	 */
	public int getTimeout() {
		return timeout;
	}
	/**
	 * @param timeout The timeout to set.
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	/**
	 * @return Returns the retryTimes.
	 */
	public int getRetryTimes() {
		return retryTimes;
	}
	/**
	 * @param retryTimes The retryTimes to set.
	 */
	public void setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
	}
	/**
	 * @return Returns the searchUserDN.
	 */
	public String getSearchUserDN() {
		return searchUserDN;
	}
	/**
	 * @param searchUserDN The searchUserDN to set.
	 */
	public void setSearchUserDN(String searchUserDN) {
		this.searchUserDN = searchUserDN;
	}
	/**
	 * @return Returns the searchUserPassword.
	 */
	public String getSearchUserPassword() {
		return searchUserPassword;
	}
	/**
	 * @param searchUserPassword The searchUserPassword to set.
	 */
	public void setSearchUserPassword(String searchUserPassword) {
		this.searchUserPassword = searchUserPassword;
	}
	/**
	 * @return Returns the baseDN.
	 */
	public String getSearchDN() {
		// The search DN accessors read and write the baseDN field.
		return baseDN;
	}
	/**
	 * @param baseDN The baseDN to set.
	 */
	public void setSearchDN(String baseDN) {
		this.baseDN = baseDN;
	}
	/**
	 * @return Returns the retryInterval.
	 */
	public int getRetryInterval() {
		return retryInterval;
	}
	/**
	 * @param retryInterval The retryInterval to set.
	 */
	public void setRetryInterval(int retryInterval) {
		this.retryInterval = retryInterval;
	}
	/**
	 * @return Returns the dnsLookup.
	 */
	public String getDnsLookup() {
		return dnsLookup;
	}
	/**
	 * @param dnsLookup The dnsLookup to set.
	 */
	public void setDnsLookup(String dnsLookup) {
		this.dnsLookup = dnsLookup;
	}
	/**
	 * @return Returns the domainName.
	 */
	public String getDomainName() {
		return domainName;
	}
	/**
	 * @param domainName The domainName to set.
	 */
	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}
	public String getGrpMapping() {
		return grpMapping;
	}
	public void setGrpMapping(String grpMapping) {
		this.grpMapping = grpMapping;
	}
	public String getUserAttr() {
		// A null or empty attribute falls back to "sAMAccountName".
		if(userAttr == null || userAttr.length() == 0){
			return "sAMAccountName";
		}
		return userAttr;
	}
	public void setUserAttr(String userAttr) {
		this.userAttr = userAttr;
	}
}
