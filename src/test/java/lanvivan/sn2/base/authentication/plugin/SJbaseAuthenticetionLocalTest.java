/*
 * Signs in local users through the local plug-in and checks the returned code, then reads the user
 * name, groups and session ID it keeps after a success. Most tests read the default account file.
 * One test points sn2.conf.dir at its own file for a while, and resetConf clears that property
 * after each test.
 */
package lanvivan.sn2.base.authentication.plugin;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;

/** Local sign-in through the plug-in as the host calls it, on the shipped conf/account.properties. */
class SJbaseAuthenticetionLocalTest {

	/**
	 * One instance serves all calls of a test, so later calls see what earlier ones left behind.
	 */
	private final SJbaseAuthenticationModulePluginInterface plugin = new SJbaseAuthenticetionLocal();

	@AfterEach
	void resetConf() {
		System.clearProperty( "sn2.conf.dir" );
	}

	@Test
	void signsInEnabledLocalUser() {
		assertEquals( 0, plugin.authentication( "localadmin", "admin123" ) );
		assertEquals( "localadmin", plugin.getUserName() );
		assertArrayEquals( new String[] { "Administrator", "StorageAdmin" }, plugin.getGroupID() );
		// The session ID is 32 characters long.
		assertEquals( 32, plugin.getSessionID().length() );
	}

	@Test
	void refusesByUserState() {
		// Each code is the one the test observes: 6 for an unknown name, 2 for localguest, 7 for
		// raduser (the user the external tests sign in), 1 for a wrong password.
		assertEquals( 6, plugin.authentication( "nobody", "admin123" ) );
		assertEquals( 2, plugin.authentication( "localguest", "guest123" ) );
		assertEquals( 7, plugin.authentication( "raduser", "radpass" ) );
		assertEquals( 1, plugin.authentication( "localadmin", "wrong" ) );
		// After only failed sign-ins there is no session ID.
		assertNull( plugin.getSessionID() );
	}

	@Test
	void refusesMalformedNameAndPassword( @TempDir Path dir ) throws Exception {
		// In properties syntax \t is a tab, so the key's user name holds a real tab character.
		Files.writeString( dir.resolve( "account.properties" ),
				"bad\\tuser.enable=true\nbad\\tuser.authptn=0\n"
				+ "bad\\tuser.password=240bff88a6ff34883ae21fbb3cde07044f1cfed2773a759f3054490c1c993f7c\n" );
		System.setProperty( "sn2.conf.dir", dir.toString() );
		// The entry exists, yet a name with a tab gives the unknown-user code 6.
		assertEquals( 6, plugin.authentication( "bad\tuser", "admin123" ) );
		// The property is cleared here, so the next calls read the default file again.
		resetConf();
		// A tab inside the password, or an empty password, counts as a wrong password.
		assertEquals( 1, plugin.authentication( "localadmin", "admin\t123" ) );
		assertEquals( 1, plugin.authentication( "localadmin", "" ) );
	}

	@Test
	void givesNewSessionIdOnEachSignIn() {
		plugin.authentication( "localadmin", "admin123" );
		String first = plugin.getSessionID();
		plugin.authentication( "localadmin", "admin123" );
		// Signing in again on the same plug-in replaces the session ID.
		assertNotEquals( first, plugin.getSessionID() );
	}
}
