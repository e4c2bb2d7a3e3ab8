/*
 * Fetches a user's group information from an LDAP server, choosing the path by the authentication
 * server type. The no-argument authorize builds one server configuration from the parameter. For
 * ldap, kerberos, or radius without DNS lookup, it calls the two-argument authorize once; for
 * radius with DNS lookup, it tries each SRV host in turn. The two-argument authorize runs the
 * lookup in a daemon worker thread with a timeout, retries communication failures and writes the
 * resulting account back into the parameter.
 */
package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseGetGroupModule;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseParamater;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseSrvRecord;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationGroupException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExGetGroupException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 
 * Class: SJbaseLdapGetGroupModule
 *
 */
public class SJbaseLdapGetGroupModule implements
	SJbaseGetGroupModule {
	
	private static SJcLoggerInterface logger
	= SJcLogUty.getLogger();

	/*
	 * Class Name
	 */
	private static final String module
		= "SJbaseLdapGetGroupModule";

	private SJbaseLdapGroupConfiguration ldapGroupConf = null;
	
	/**
	 * Shared by both authorize methods: the last account read from or written to the parameter.
	 */
	private SJbaseExternalAccountInfo account;

	private SJbaseParamater paramater;

	/**
	 * constructor
	 * this method create SJbaseLdapGetGroupModule instance.
	 * @param paramater set the authentication parameter.
	 */
	public SJbaseLdapGetGroupModule(SJbaseParamater paramater) {

		String method = "constructor";

		logger.info(
				module,
				method,
				"",
				"start");
		this.paramater = paramater;
		logger.info(module, method, "", "end");
	}
	
	/**
	 * This method get the group information.
	 * @throws SJbaseExGetGroupException,SJbaseExCommunicationException
	 */
	@Override
	public SJbaseExternalAccountInfo authorize() throws
	SJbaseExGetGroupException,SJbaseExCommunicationException{

		String method = "authorize";

		logger.info(module, method, "", "srart");

		SJbaseLdapGroupConfigurationFactory ldapGgrpFact =
				new SJbaseLdapGroupConfigurationFactory(paramater);
		ldapGroupConf = ldapGgrpFact.getGroupConfigurations();
		if(ldapGroupConf == null){
			logger.info(
					module,
					method,
					"check the configuration objectes",
					"invalid");
			SJbaseExGetGroupException et = new SJbaseExGetGroupException();
			// A missing configuration, like error code 10 below, is reported as a get-group error
			// with code 9999.
			et.setErrCode(9999);
			throw et;
		}
		
		// With DNS lookup on, the host logged here is the one held before the SRV hosts are
		// applied.
		logger.info(
				module,
				method,
				"start the authentication process",
				"server :" + ldapGroupConf.getHost() + "]");

		String authServerType = paramater.getAuthServerType();
		// A null server type throws NullPointerException here; for ldap and kerberos the DNS
		// lookup setting is not consulted.
		if(authServerType.equalsIgnoreCase("ldap") ||
			authServerType.equalsIgnoreCase("kerberos")){

			account =
				authorize(
					paramater,
					ldapGroupConf
				);
			logger.info(
				module,
				method,
				"authorize the user",
				"succeeded, server :" + ldapGroupConf.getHost());
			logger.info(module, method, "", "end");
			return account;
		}
		else{
			// Any type other than ldap, kerberos or radius skips every branch and ends in the
			// all-servers-failed exception.
			if(authServerType.equalsIgnoreCase("radius")){
				if(!ldapGroupConf.getDnsLookup().equalsIgnoreCase("true")){

					account =
						authorize(
							paramater,
							ldapGroupConf
						);
					logger.info(
							module,
							method,
							"authorize the user",
							"succeeded, server :" + ldapGroupConf.getHost());
					logger.info(module, method, "", "end");
					return account;
				}else{
					String[] hostList = new SJbaseSrvRecord(
							ldapGroupConf.getProtocol(),
							ldapGroupConf.getDomainName()).getServerList();
	
					// An empty SRV list skips the loop and ends in the all-servers-failed
					// exception.
					for(int i=0;i < hostList.length;i++){
	
						// Parsed as in the group check: the third comma-separated field is the
						// port, and the fourth minus its last character is the host, both written
						// into the one configuration object.
						String[] tmpList = hostList[i].split(",");
						ldapGroupConf.setPort(Integer.parseInt(tmpList[2]));
						ldapGroupConf.setHost(tmpList[3].substring(0,tmpList[3].length() - 1));
	
						try{
							account =
								authorize(
									paramater,
									ldapGroupConf);
							logger.info(
									module,
									method,
									"authorize the user",
									"succeeded, server :[" + i + "]");
							logger.info(module, method, "", "end");
							return account;
							
						}catch(SJbaseExCommunicationException e){
							// Only communication failures move on to the next host; a get-group
							// exception leaves at once.
							logger.info(
									module,
									method,
									"authorize the user",
									"failed, server :[" + i + "]",
									e);
							
						}
					}
				}
			}
		}
		logger.info(
				module,
				method,
				"authentication the user",
				"failed at all servers");
		throw new SJbaseExCommunicationGroupException();

	}
	
	public SJbaseExternalAccountInfo authorize(
			SJbaseParamater paramater,
			SJbaseLdapGroupConfiguration ldapGroupConf) throws
		SJbaseExGetGroupException,SJbaseExCommunicationException{

		String method = "authorize";

		logger.info(
			module,
			method,
			"",
			"start");

		// Starts at -1, so there are retryTimes + 1 attempts: with retryTimes 1, the first failure
		// raises it to 0 and sleeps, and the second raises it to 1 and ends the loop.
		int timeoutCount = -1;
		SJbaseLdapGetGroupModuleThread ldapGetGroupModuleThread = null;
		int retryTimes = ldapGroupConf.getRetryTimes();
		int retryInterval = ldapGroupConf.getRetryInterval();

		do{
			logger.info(
				module,
				method,
				"start the authorization process",
				"retry times :" + Integer.toString(timeoutCount + 1));

			// Thrown outside the try, so error code 10 is never retried.
			if (ldapGroupConf.getServerErrCode() == 10){
					logger.info(
									module,
									method,
									"check the configuration object",
									"invalid");
					SJbaseExGetGroupException et = new SJbaseExGetGroupException();
					et.setErrCode(9999);
					throw et;
				}
				try{
				account = paramater.getAccount();

					ldapGetGroupModuleThread = new  SJbaseLdapGetGroupModuleThread(account,ldapGroupConf);
					ldapGetGroupModuleThread.setDaemon(true);
					ldapGetGroupModuleThread.start();
					try{
						int timeout = ldapGroupConf.getTimeout();
						// A timeout of 0 waits 120 seconds; otherwise the value is in seconds.
						if(timeout == 0){
							logger.info(
									module,
									method,
									"set timeout",
									Integer.toString(120));
							ldapGetGroupModuleThread.join(120000);
						}else{
							logger.info(
									module,
									method,
									"set timeout",
									Integer.toString(timeout));
							ldapGetGroupModuleThread.join(timeout * 1000);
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

					if (ldapGetGroupModuleThread.isAlive()) {
						logger.info(
								module,
								method,
								"",
								"no response from the server -timeout");
						// The catch below takes only communication exceptions, so whether a
						// timeout is retried depends on this exception's type; the worker is left
						// running.
						throw new SJbaseExCommunicationGroupException();
					}else{
						// A get-group exception from the worker is not caught below and ends the
						// method without retry.
						account = ldapGetGroupModuleThread.getAuthorizationResult();
						// Stored back into the parameter, so later calls that read its account
						// start from this result.
						paramater.setAccount(account);
						logger.info(
							module,
							method,
							"authorize the user",
							"succeeded");
						logger.info(module, method, "", "end");
						return account;
					}
				}catch(SJbaseExCommunicationException e){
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
					if(ldapGetGroupModuleThread != null)
						ldapGetGroupModuleThread = null;
				}
				} while (timeoutCount < retryTimes && !Thread.currentThread().isInterrupted());
				logger.info(
						module,
						method,
						"authorize the user",
						"failed scheduled times");
				// Unlike the group check, this throws a new exception rather than the last one
				// caught.
				throw new SJbaseExCommunicationGroupException();
	}
}
