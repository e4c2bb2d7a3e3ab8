package lanvivan.sn2.base.authentication.plugin;

import static lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseTestLdap.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;

/** RADIUS sign-in with groups from LDAP, against TinyRadius and an in-memory LDAP server in the test JVM. */
class SJbaseAuthenticationAuthorizationExternalTest {

	@TempDir
	Path dir;
	private SJbaseTestRadius radius;
	private InMemoryDirectoryServer ldap;
	private final SJbaseAuthenticationModulePluginInterface plugin = new SJbaseAuthenticationAuthorizationExternal();

	@BeforeEach
	void startServers() throws Exception {
		radius = new SJbaseTestRadius( "s3cret" );
		ldap = start();
	}

	@AfterEach
	void stopServers() {
		radius.stop();
		ldap.shutDown( true );
		System.clearProperty( "sn2.conf.dir" );
	}

	private int signIn( String radiusConf, String mapping, String groupConf, String password ) throws Exception {
		SJbaseTestRadius.useConf( dir, "auth.server.type=radius\nauth.server.name=srv1\nauth.group.mapping=" + mapping
				+ "\n" + radiusConf + groupConf );
		return plugin.authentication( "raduser", password );
	}

	@Test
	void signsInWithLdapGroups() throws Exception {
		assertEquals( 0, signIn( radius.conf( "srv1", "PAP" ), "true", conf( "srv1", ldap.getListenPort() ), "radpass" ) );
		assertEquals( "raduser", plugin.getUserName() );
		assertArrayEquals( new String[] { ADMIN_GROUP, AUDIT_GROUP }, plugin.getGroupID() );
		// the workers share one thread group: a further sign-in leaves no group behind
		int groups = Thread.currentThread().getThreadGroup().activeGroupCount();
		assertEquals( 0, signIn( radius.conf( "srv1", "PAP" ), "true", conf( "srv1", ldap.getListenPort() ), "radpass" ) );
		assertEquals( groups, Thread.currentThread().getThreadGroup().activeGroupCount() );
		// without group mapping no LDAP server is asked and the user has no groups
		assertEquals( 0, signIn( radius.conf( "srv1", "PAP" ), "false", "", "radpass" ) );
		assertArrayEquals( new String[0], plugin.getGroupID() );
	}

	@Test
	void refusesByFailingStep() throws Exception {
		String group = conf( "srv1", ldap.getListenPort() );
		String rad = radius.conf( "srv1", "PAP" );
		assertEquals( 6, signIn( rad, "true", group, "wrong" ) );
		String deadRadius = SJbaseTestRadius.conf( "srv1", "PAP", SJbaseTestRadius.freeUdpPort(), "s3cret" );
		assertEquals( 8, signIn( deadRadius, "true", group, "radpass" ) );
		// the LDAP server does not answer; the search user's bind is rejected
		assertEquals( 3, signIn( rad, "true", conf( "srv1", freeTcpPort() ), "radpass" ) );
		assertEquals( 3, signIn( rad, "true", group.replace( "searchpw", "badpw" ), "radpass" ) );
		// a host that the LDAP URL refuses (IPv6 without brackets)
		assertEquals( 3, signIn( rad, "true", group.replace( "127.0.0.1", "fe80::1%eth0" ), "radpass" ) );
	}
}
