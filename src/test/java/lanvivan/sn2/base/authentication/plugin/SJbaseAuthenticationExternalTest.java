/*
 * Signs in through the external authentication plug-in against a RADIUS server that each test
 * starts on a loopback port. signIn writes a new configuration folder for every call: the shipped
 * account file plus exauth lines that begin with the radius type. It then asks the plug-in about
 * raduser. The tests read three result codes: 0 for success, 1 for a rejected password or unusable
 * settings, and 4 when no server gives a valid answer. The server's request counter shows whether
 * a request was sent at all.
 */
package lanvivan.sn2.base.authentication.plugin;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;

/** External sign-in through the plug-in, against a TinyRadius server in the test JVM. */
class SJbaseAuthenticationExternalTest {

	/**
	 * JUnit gives each test a fresh folder, and signIn rewrites both files in it on every call.
	 */
	@TempDir
	Path dir;
	/**
	 * One test replaces this server, so stopServer always stops whichever one is current.
	 */
	private SJbaseTestRadius radius;
	private final SJbaseAuthenticationModulePluginInterface plugin = new SJbaseAuthenticationExternal();

	@BeforeEach
	void startServer() throws Exception {
		// The secret must equal the one that conf(srv, protocol) writes, or the plug-in and the
		// server would not agree.
		radius = new SJbaseTestRadius( "s3cret" );
	}

	@AfterEach
	void stopServer() {
		radius.stop();
		// Later test classes in the same JVM would otherwise still read a deleted temp folder.
		System.clearProperty( "sn2.conf.dir" );
	}

	private int signIn( String exauth, String password ) throws Exception {
		// Both files are overwritten, so two sign-ins in one test can use different settings.
		SJbaseTestRadius.useConf( dir, "auth.server.type=radius\n" + exauth );
		return plugin.authentication( "raduser", password );
	}

	@Test
	void signsInWithPapAndChap() throws Exception {
		assertEquals( 0, signIn( "auth.server.name=srv1\n" + radius.conf( "srv1", "PAP" ), "radpass" ) );
		assertEquals( "raduser", plugin.getUserName() );
		assertArrayEquals( new String[] { "StorageAdmin" }, plugin.getGroupID() );
		// The lower-case protocol name is accepted as well.
		assertEquals( 0, signIn( "auth.server.name=srv1\n" + radius.conf( "srv1", "chap" ), "radpass" ) );
		// One request per sign-in: each was answered on its single attempt.
		assertEquals( 2, radius.requests.get() );
	}

	@Test
	void wrongPasswordGives1() throws Exception {
		// A rejected password gives 1, not the 4 of an unanswered request.
		assertEquals( 1, signIn( "auth.server.name=srv1\n" + radius.conf( "srv1", "PAP" ), "wrong" ) );
	}

	@Test
	void triesNextServerAndGives4WhenNoneAnswers() throws Exception {
		// The port was free a moment ago and is closed again, so nothing answers; with timeout=1
		// and retry.times=0 this is one one-second attempt.
		String dead = SJbaseTestRadius.conf( "dead", "PAP", SJbaseTestRadius.freeUdpPort(), "s3cret" );
		// The servers are tried in the listed order, so srv1 answers once dead times out.
		assertEquals( 0, signIn( "auth.server.name=dead,srv1\n" + dead + radius.conf( "srv1", "PAP" ), "radpass" ) );
		assertEquals( 4, signIn( "auth.server.name=dead\n" + dead, "radpass" ) );
	}

	@Test
	void refusesResponseSignedWithAnotherSecret() throws Exception {
		// CHAP does not hide the password with the secret: the server accepts, but signs with "other"
		radius.stop();
		radius = new SJbaseTestRadius( "other" );
		// Because the answer fails the plug-in's check against s3cret, it counts like no answer
		// (4) rather than a rejection (1).
		assertEquals( 4, signIn( "auth.server.name=srv1\n" + radius.conf( "srv1", "CHAP" ), "radpass" ) );
		// The request did reach the server once; the refusal happens on the answer.
		assertEquals( 1, radius.requests.get() );
	}

	@Test
	void refusesInvalidSettings() throws Exception {
		String conf = radius.conf( "srv1", "PAP" );
		// The same server entry without its secret setting.
		assertEquals( 1, signIn( "auth.server.name=srv1\n" + conf.replaceAll( "secret=.*\n", "" ), "radpass" ) );
		assertEquals( 1, signIn( "auth.server.name=srv1\n" + conf.replace( "PAP", "MSCHAP" ), "radpass" ) );
		SJbaseTestRadius.useConf( dir, "auth.server.type=kerberos\nauth.server.name=srv1\n" + conf );
		assertEquals( 1, plugin.authentication( "raduser", "radpass" ) );
		// None of the three invalid settings sent a request to the server.
		assertEquals( 0, radius.requests.get() );
	}
}
