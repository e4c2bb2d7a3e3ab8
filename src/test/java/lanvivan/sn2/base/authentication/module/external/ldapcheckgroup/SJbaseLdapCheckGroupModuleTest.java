package lanvivan.sn2.base.authentication.module.external.ldapcheckgroup;

import static lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseTestLdap.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;

/** Group check against an in-memory LDAP server; LDAP found through an SRV record served by dnsmasq. */
class SJbaseLdapCheckGroupModuleTest {

	private static InMemoryDirectoryServer ldap;

	@BeforeAll
	static void startLdap() throws Exception {
		ldap = start();
	}

	@AfterAll
	static void stopLdap() {
		ldap.shutDown( true );
	}

	private static boolean check( String exauth, String groupDN ) throws Exception {
		Properties properties = new Properties();
		properties.load( new StringReader( exauth ) );
		return new SJbaseLdapCheckGroupModule( properties, groupDN ).inquire().getResult();
	}

	@Test
	void findsExistingGroupDnAndNotMissingOne() throws Exception {
		String exauth = "auth.server.name=srv1\n" + conf( "srv1", ldap.getListenPort() );
		assertTrue( check( exauth, ADMIN_GROUP ) );
		assertFalse( check( exauth, "cn=Missing,ou=groups," + BASE ) );
		// the workers share one thread group: a further check leaves no group behind
		int groups = Thread.currentThread().getThreadGroup().activeGroupCount();
		assertTrue( check( exauth, ADMIN_GROUP ) );
		assertEquals( groups, Thread.currentThread().getThreadGroup().activeGroupCount() );
	}

	@Test
	void triesServersInOrder() throws Exception {
		String dead = conf( "dead", freeTcpPort() );
		String live = conf( "srv1", ldap.getListenPort() );
		assertTrue( check( "auth.server.name=dead,srv1\n" + dead + live, ADMIN_GROUP ) );
		assertThrows( SJbaseExCommunicationException.class, () -> check( "auth.server.name=dead\n" + dead, ADMIN_GROUP ) );
		// a rejected bind stops at once, before the next server
		String rejected = live.replace( "searchpw", "badpw" ).replace( "srv1", "bad" );
		assertThrows( SJbaseExAuthenticationException.class,
				() -> check( "auth.server.name=bad,srv1\n" + rejected + live, ADMIN_GROUP ) );
		// a host that the LDAP URL refuses (IPv6 without brackets) is a server that does not answer
		assertThrows( SJbaseExCommunicationException.class,
				() -> check( "auth.server.name=srv1\n" + live.replace( "127.0.0.1", "fe80::1%eth0" ), ADMIN_GROUP ) );
	}

	@Test
	void findsLdapServerThroughSrvRecord() throws Exception {
		int dnsPort;
		try ( DatagramSocket s = new DatagramSocket( 0, InetAddress.getLoopbackAddress() ) ) {
			dnsPort = s.getLocalPort();
		}
		Process dnsmasq = new ProcessBuilder( "dnsmasq", "--keep-in-foreground", "--no-resolv", "--no-hosts",
				"--conf-file=/dev/null", "--pid-file=", "--listen-address=127.0.0.1", "--bind-interfaces",
				"--log-facility=-", "--port=" + dnsPort,
				"--srv-host=_ldap._tcp.sn2.test,localhost," + ldap.getListenPort() + ",0,100" )
				.redirectErrorStream( true ).start();
		try {
			// dnsmasq logs "started" once its socket listens
			BufferedReader log = new BufferedReader( new InputStreamReader( dnsmasq.getInputStream() ) );
			for ( String line = log.readLine(); line != null && !line.contains( "started" ); line = log.readLine() ) {
			}
			System.setProperty( "java.naming.provider.url", "dns://127.0.0.1:" + dnsPort );
			// the configured port is dead: only the SRV record leads to the server
			String exauth = "auth.server.name=srv1\n" + conf( "srv1", freeTcpPort() )
					+ "auth.group.srv1.dns.lookup=true\nauth.group.srv1.domain.name=sn2.test\n";
			assertTrue( check( exauth, ADMIN_GROUP ) );
		} finally {
			System.clearProperty( "java.naming.provider.url" );
			dnsmasq.destroy();
			dnsmasq.waitFor();
		}
	}
}
