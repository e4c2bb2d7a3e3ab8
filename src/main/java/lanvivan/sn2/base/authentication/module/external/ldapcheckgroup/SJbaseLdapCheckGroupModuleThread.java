/*
 * Runs one LDAP group check on its own thread and keeps either the result or the exception raised,
 * for the thread that started it. The caller starts the worker, joins it with a timeout and, once
 * it has ended, calls getInquiryResult, which returns the result or rethrows the stored failure.
 */
package lanvivan.sn2.base.authentication.module.external.ldapcheckgroup;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalGroupBooleanInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 
 * Class: SJbaseLdapCheckGroupModuleThread
 *
 */
public class SJbaseLdapCheckGroupModuleThread extends Thread {

	//********************************************************************
	// Fields 
	//********************************************************************
	private static SJcLoggerInterface logger
	= SJcLogUty.getLogger();
	
	/*
	 * Class Name 
	 */
	private static final String module
		= "SJbaseLdapCheckGroupModuleThread";

	/*
	 * One thread group for all workers, so that no group is left behind per attempt.
	 */
	private static final ThreadGroup threadGroup
		= new ThreadGroup("LDAP-ThreadGroup");

	private SJbaseLdapGroupConfiguration ldapGroupConf;
	private Exception exception;
	private SJbaseExternalGroupBooleanInfo groupInfo; 
	private String groupDN;

	public SJbaseLdapCheckGroupModuleThread (SJbaseLdapGroupConfiguration ldapGroupConf ,String groupDN)
	{
		// Every worker joins the one shared group under the same name, so workers cannot be told
		// apart by name.
		super (threadGroup, "LDAP-Thread");
		this.ldapGroupConf = ldapGroupConf;
		this.groupDN = groupDN;
		exception = null;
	}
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

			// Any exception from the bind is stored, not thrown, so the caller can rethrow it from
			// getInquiryResult.
			groupInfo =  new SJbaseCheckGroupLdapBind().execute(ldapGroupConf,groupDN);

		}catch (Exception e){
			exception = e;
		}
		logger.info(
				module,
				method,
				"",
				"end");
	}

	/**
	 * Fields written by run are reliably seen here only after the thread has ended; called while
	 * it runs, this may return null with no exception.
	 */
	public SJbaseExternalGroupBooleanInfo  getInquiryResult ()
		throws SJbaseExAuthenticationException,
		SJbaseExCommunicationException
	{

		String method ="getAuthenticationResult";

		logger.info(
				module,
				method,
				"",
				"start");

		// These two types are rethrown. Any other captured exception counts as a communication
		// failure, as in the bind.
		if (exception != null) {
			if (exception instanceof SJbaseExAuthenticationException)
				throw (SJbaseExAuthenticationException) exception;
			else if (exception instanceof SJbaseExCommunicationException)
				throw (SJbaseExCommunicationException) exception;
			else
				throw new SJbaseExCommunicationException();
		}
		logger.info(
				module,
				method,
				"",
				"end");
		return groupInfo;
	}




}
