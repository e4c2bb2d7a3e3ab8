/*
 * Decides whether a user belongs to a given LDAP group by trying the configured servers in turn
 * until one answers. The no-argument inquire reads the server configurations from the properties
 * and can expand a server into the hosts from its DNS SRV records. It hands each candidate to the
 * one-argument inquire, which runs the check in a daemon worker thread, waits with a timeout and
 * retries communication failures. A communication failure moves on to the next host or server,
 * while an authentication failure stops the whole search.
 */
package lanvivan.sn2.base.authentication.module.external.ldapcheckgroup;

import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalGroupBooleanInfo;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseSrvRecord;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 
 * Class: SJbaseLdapCheckGroupModule
 *
 */
public class SJbaseLdapCheckGroupModule {
	private static SJcLoggerInterface logger
	= SJcLogUty.getLogger();
	/*
	 * Class Name 
	 */
	private static final String module
		= "SJbaseLdapCheckGroupModule";

	private Properties checkGroupProperties;
	private String groupDN;

	/**
	 * Filled on each call of the no-argument inquire; entries are changed in place when DNS lookup
	 * rewrites their host and port.
	 */
	private SJbaseLdapGroupConfiguration groupCheckConf[] = null;

	/**
	 * constructor
	 * this method create SJbaseLdapCheckGroupModule instance.
	 * @param checkGroupProperties set the user property.
	 * @param groupDN set the group dn for check group.
	 */
	public SJbaseLdapCheckGroupModule(Properties checkGroupProperties,String groupDN) {

		String method = "constructor";

		logger.info(module, method, "", "start");
		this.checkGroupProperties = checkGroupProperties;
		this.groupDN = groupDN;
		logger.info(module, method, "", "end");
	}

	/**
	 * This method determine whether the user belongs to the group or not.
	 * @return SJbaseExternalGroupBooleanInfo.
	 * @throws SJbaseExAuthenticationException
	 * @throws SJbaseExCommunicationException
	 */
	public SJbaseExternalGroupBooleanInfo inquire() throws 
		SJbaseExAuthenticationException,SJbaseExCommunicationException{

		String method = "inquire";

		SJbaseExternalGroupBooleanInfo groupInfo;

		String[]	hostList = null;

		logger.info(module, method, "", "srart");

		//DN
		if(groupDN == null || groupDN.length() == 0){
			logger.info(
					module,
					method,
					"check the groupDN",
					"invalid");
			// A null or empty group DN is reported as a communication failure before any server is
			// contacted.
			throw new SJbaseExCommunicationException();
		}
		SJbaseLdapCheckGroupConfigurationFactory ldapCgrpFact =
			new SJbaseLdapCheckGroupConfigurationFactory(
					checkGroupProperties);
		groupCheckConf = ldapCgrpFact.getGroupConfigurations();
		if(groupCheckConf == null){
			logger.info(
					module,
					method,
					"check the configuration objectes",
					"invalid");
			throw new SJbaseExCommunicationException();
		}
		// Servers are tried in array order; an empty array skips the loop and ends in the
		// all-servers-failed exception.
		for(int i=0;i < groupCheckConf.length;i++){
			SJbaseLdapGroupConfiguration tmpConf = groupCheckConf[i];

			logger.info(
					module,
					method,
					"start the check group process",
					"server :[" + i + "]");
			try{
				//DNS LookUp
				if(tmpConf.getDnsLookup().equalsIgnoreCase("true")){
					logger.info(
							module,
							method,
							"use dns look up",
							"");

					// With DNS lookup on, each SRV entry in turn overwrites the port and host of
					// this same configuration object; an empty list tries nothing and moves on to
					// the next configuration.
					hostList = new SJbaseSrvRecord(
							tmpConf.getProtocol(),
							tmpConf.getDomainName()).getServerList();
					for(int j=0;j<hostList.length;j++){
						// Fields are split on commas: the third is the port and the fourth, minus
						// its last character, is the host, so x,y,389,srv1. gives port 389 and
						// host srv1. Parse errors here are caught by neither catch below.
						String[] tmpList = hostList[j].split(",");
						tmpConf.setPort(Integer.parseInt(tmpList[2]));
						tmpConf.setHost(tmpList[3].substring(0,tmpList[3].length() - 1));

						try{
							groupInfo = inquire(tmpConf);
							logger.info(
									module,
									method,
									"authenticate the user",
									"succeeded, server :[" + i + "]");
							logger.info(module, method, "", "end");
							return groupInfo;
						} catch(SJbaseExCommunicationException e){
							logger.info(
									module,
									method,
									"authenticate the user",
									"failed, server :[" + i + "]",
									e);

						}
					}
				} else {
					logger.info(
							module,
							method,
							"unuse dns look up",
							"");
					groupInfo = inquire(tmpConf);
				return groupInfo;
				}

			}catch(SJbaseExCommunicationException e){
				logger.info(
						module,
						method,
						"authenticate the user",
						"failed, server :[" + i + "]",
						e);

			}catch(SJbaseExAuthenticationException e){
				logger.info(
						module,
						method,
						"authenticate the user",
						"failed, server :[" + i + "]",
						e);
				// An authentication failure from any host ends the search at once, without trying
				// later hosts or servers.
				throw e;
			}

		}
		logger.info(
				module,
				method,
				"authentication the user",
				"failed at all servers");
		throw new SJbaseExCommunicationException();
	}

	/**
	 * This method determine whether the user belongs to the group or not.
	 * @param tmpConf set the server config.
	 * @return SJbaseExternalGroupBooleanInfo.
	 * @throws SJbaseExAuthenticationException
	 * @throws SJbaseExCommunicationException
	 */
	public SJbaseExternalGroupBooleanInfo inquire(SJbaseLdapGroupConfiguration tmpConf) throws 
	SJbaseExAuthenticationException,SJbaseExCommunicationException{

		String method = "inquire";

		logger.info(module, method, "", "start");

		// Counts failures from -1, so there are retryTimes + 1 attempts: with retryTimes 2 the
		// failures raise it to 0, 1 and 2, and the third ends the loop; with 0 there is one
		// attempt and no sleep.
		int timeoutCount = -1;
		SJbaseExCommunicationException exception;
		int retryTimes = tmpConf.getRetryTimes();
		int retryInterval = tmpConf.getRetryInterval();

		SJbaseLdapCheckGroupModuleThread ldapModuleThread = null;

		SJbaseExternalGroupBooleanInfo groupInfo;

		String	serchDN;

		do {
			// Error code 10 and an empty search DN are thrown outside the try, so neither is
			// retried.
			if (tmpConf.getServerErrCode() == 10){
				logger.info(
						module,
						method,
						"check the configuration object",
						"invalid");
				throw new SJbaseExCommunicationException();
			}

			//search DN
			serchDN = tmpConf.getSearchDN();
			if (serchDN == null || serchDN.length() == 0) {
				logger.info(
						module,
						method,
						"check the serchDN",
						"invalid");
				throw new SJbaseExCommunicationException();
			}
			try{

				ldapModuleThread = new  SJbaseLdapCheckGroupModuleThread(tmpConf,groupDN);
				ldapModuleThread.setDaemon(true);
				ldapModuleThread.start();
				try{
					int timeout = tmpConf.getTimeout();
					// A timeout of 0 means 120 seconds; any other value is in seconds, so 30 waits
					// 30000 ms.
					if(timeout == 0){
						logger.info(
								module,
								method,
								"set timeout",
								Integer.toString(120));
						ldapModuleThread.join(120000);
					}else{
						logger.info(
								module,
								method,
								"set timeout",
								Integer.toString(timeout));
						ldapModuleThread.join(timeout * 1000);
					}

				} catch(InterruptedException e){
					logger.info(
							module,
							method,
							"",
							"interrupted",
							e);
					// The interrupt is kept for the caller; the attempt ends and no retry follows.
					Thread.currentThread().interrupt();
				}

				// A worker still running after the wait counts as a communication failure and is
				// retried; the worker itself is not stopped.
				if (ldapModuleThread.isAlive()) {
					logger.info(
							module,
							method,
							"",
							"no response from the server -timeout");
					throw new SJbaseExCommunicationException();
				}else{
					// Once isAlive is false, the worker's writes are visible here. An
					// authentication exception it rethrows is not caught below, so it leaves
					// without retry.
					groupInfo = ldapModuleThread.getInquiryResult();
					logger.info(
							module,
							method,
							"check the groupDN",
							"succeeded");
					logger.info(module, method, "", "end");
					return 	groupInfo;
				}


			}catch(SJbaseExCommunicationException e){
				exception = e;
				logger.info(
						module,
						method,
						"failed in the authentication process",
						"retry times :" + Integer.toString(timeoutCount + 1));
				timeoutCount++;
				if (timeoutCount < retryTimes) {
					try{
						Thread.sleep(retryInterval * 1000);
					}catch (InterruptedException ie) {
						logger.info(
								module,
								method,
								"",
								"interrupted",
								e);
						Thread.currentThread().interrupt();
					}
				}
			}finally{
				if (ldapModuleThread != null)
					ldapModuleThread = null;
			}
		}while (timeoutCount < retryTimes && !Thread.currentThread().isInterrupted());
		logger.info(
				module,
				method,
				"authenticate the user",
				"failed scheduled times");
		// Rethrows the last communication exception caught, so the caller sees the final attempt's
		// failure.
		throw exception;
	}


}
