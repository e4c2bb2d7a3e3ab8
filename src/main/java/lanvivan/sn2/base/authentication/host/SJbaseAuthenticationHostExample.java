package lanvivan.sn2.base.authentication.host;

import java.util.Properties;

import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalLoginModule;
import lanvivan.sn2.base.authentication.module.external.ldapcheckgroup.SJbaseLdapCheckGroupModule;
import lanvivan.sn2.com.utility.SJcEnvUty;

/**
 * Stand-in for the host program that loads the authentication plug-ins (the host is not part of
 * this code): it does only the host's part of one sign-in.
 * <p>
 * Usage: {@code SJbaseAuthenticationHostExample <plug-in class> <user> <password>}; a class name
 * without a package is taken from {@code lanvivan.sn2.base.authentication.plugin}.
 * {@code SJbaseAuthenticationHostExample checkgroup <group DN>} runs the group check on exauth.properties.
 */
public class SJbaseAuthenticationHostExample {

	public static void main( String[] args ) throws Exception {
		if ( args.length == 2 && args[0].equals( "checkgroup" ) ) {
			Properties prop = SJcEnvUty.getConfProperties( SJbaseExternalLoginModule.EXAUTH_FILE );
			System.out.println( "result: " + new SJbaseLdapCheckGroupModule( prop, args[1] ).inquire().getResult() );
			return;
		}
		if ( args.length != 3 ) {
			System.err.println( "usage: SJbaseAuthenticationHostExample <plug-in class> <user> <password>" );
			System.exit( 2 );
		}
		String szClass = args[0].contains( "." ) ? args[0] : "lanvivan.sn2.base.authentication.plugin." + args[0];
		SJbaseAuthenticationModulePluginInterface plugin = (SJbaseAuthenticationModulePluginInterface)
				Class.forName( szClass ).getDeclaredConstructor().newInstance();
		int iRet = plugin.authentication( args[1], args[2] );
		System.out.println( "status: " + iRet );
		if ( iRet == 0 ) {
			System.out.println( "user: " + plugin.getUserName() );
			System.out.println( "groups: " + String.join( ",", plugin.getGroupID() ) );
			System.out.println( "session: " + plugin.getSessionID() );
		}
	}
}
