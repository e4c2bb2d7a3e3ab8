package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExGetGroupException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 
 * Class: SJbaseLdapGetGroupModuleThread
 *
 */
public class SJbaseLdapGetGroupModuleThread extends Thread {

	//********************************************************************
	// Fields 
	//********************************************************************
	private static SJcLoggerInterface logger
	= SJcLogUty.getLogger();
	
	/**
	 * Class Name 
	 */
	private static final String module
		= "SJbaseLdapGetGroupModuleThread";

	/**
	 * One thread group for all workers, so that no group is left behind per attempt.
	 */
	private static final ThreadGroup threadGroup
		= new ThreadGroup("LDAP-ThreadGroup");

	private SJbaseLdapGroupConfiguration ldapGroupConf;
	private Exception exception;
	/**
	 * This holds the input account until run() replaces it with the bind result.
	 */
	SJbaseExternalAccountInfo account; 

	/**
	 * constructor
	 * this method create SJbaseLdapGetGroupModuleThread.
	 * @param account set the user account.
	 * @param ldapGroupConf set the server config.
	 */
	public SJbaseLdapGetGroupModuleThread (SJbaseExternalAccountInfo account,SJbaseLdapGroupConfiguration ldapGroupConf)
	{
		super (threadGroup, "LDAP-Thread");
		this.account = account;
		this.ldapGroupConf = ldapGroupConf;
		exception = null;
	}
	
	/**
	 * This method get the account information.
	 */
	@Override
	public void run ()
	{

		String method ="run";

		logger.info(
				module,
				method,
				"",
				"start");

		try{

			// On exception the field keeps the account passed to the constructor.
			account =  new SJbaseGetGroupLdapBind(
					account).execute(
							ldapGroupConf);

		}catch (Exception e){
			// The exception is stored for getAuthorizationResult(), since run() cannot throw it.
			exception = e;
		}
		logger.info(
				module,
				method,
				"",
				"end");
	}
	
	/**
	 * This method return the account information.
	 * @throws SJbaseExGetGroupException ,SJbaseExCommunicationException
	 */
	public SJbaseExternalAccountInfo  getAuthorizationResult ()
		throws SJbaseExGetGroupException,
		SJbaseExCommunicationException
	{

		String method ="SJbaseExternalAccountInfo";

		logger.info(
				module,
				method,
				"",
				"start");

		// These two types are rethrown. Any other captured exception counts as a get-group error,
		// as another LDAP error does in the bind.
		if (exception != null) {
			if (exception instanceof SJbaseExGetGroupException){
				logger.info(
						module,
						method,
						"",
						"",
						exception);
				throw (SJbaseExGetGroupException) exception;
			} else if (exception instanceof SJbaseExCommunicationException){
				logger.info(
						module,
						method,
						"",
						"",
						exception);
				throw (SJbaseExCommunicationException) exception;
			} else {
				logger.info(
						module,
						method,
						"",
						"",
						exception);
				throw new SJbaseExGetGroupException();
			}
		}
		// Reached on success. Call only once the thread has ended.
		logger.info(
				module,
				method,
				"",
				"end");
		return account;
	}

}
