/*
 * Test fixture for the LDAP tests. start builds and starts an in-memory directory on a free
 * loopback port, conf writes matching exauth property lines for a named server, and freeTcpPort
 * gives a port nothing listens on, for dead servers. Callers must shut the returned server down.
 */
package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import java.net.InetAddress;
import java.net.ServerSocket;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/** Test helper: UnboundID in-memory LDAP server on a free loopback port with a search user, raduser and two groups. */
public class SJbaseTestLdap {

	public static final String BASE = "dc=sn2,dc=test";
	public static final String ADMIN_GROUP = "cn=StorageAdmin,ou=groups," + BASE;
	public static final String AUDIT_GROUP = "cn=Auditor,ou=groups," + BASE;

	public static InMemoryDirectoryServer start() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig( BASE );
		config.setSchema( null );	// memberOf as plain data
		// Port 0 lets the system pick a free port, which callers read back with getListenPort.
		config.setListenerConfigs( InMemoryListenerConfig.createLDAPConfig( "ldap", InetAddress.getLoopbackAddress(), 0, null ) );
		InMemoryDirectoryServer server = new InMemoryDirectoryServer( config );
		// Entries go in parent first, because the in-memory server refuses an entry whose parent
		// is absent.
		server.add( "dn: " + BASE, "objectClass: domain", "dc: sn2" );
		server.add( "dn: cn=search," + BASE, "objectClass: person", "cn: search", "sn: search", "userPassword: searchpw" );
		// raduser has no password here; it lists both groups in memberOf, and each group lists it
		// as a member.
		server.add( "dn: uid=raduser," + BASE, "objectClass: inetOrgPerson", "uid: raduser", "cn: raduser", "sn: raduser",
				"memberOf: " + ADMIN_GROUP, "memberOf: " + AUDIT_GROUP );
		server.add( "dn: ou=groups," + BASE, "objectClass: organizationalUnit", "ou: groups" );
		server.add( "dn: " + ADMIN_GROUP, "objectClass: groupOfNames", "cn: StorageAdmin", "member: uid=raduser," + BASE );
		server.add( "dn: " + AUDIT_GROUP, "objectClass: groupOfNames", "cn: Auditor", "member: uid=raduser," + BASE );
		server.startListening();
		return server;
	}

	/** exauth.properties lines of the LDAP group server of srv on 127.0.0.1:port, one attempt. */
	public static String conf( String srv, int port ) {
		String p = "auth.group." + srv + ".";
		// Every line ends in a newline, so the output for several servers can be concatenated. The
		// search user DN and password match the entry made in start.
		return p + "protocol=ldap\n" + p + "host=127.0.0.1\n" + p + "port=" + port + "\n" + p + "timeout=5\n"
				+ p + "retry.times=0\n" + p + "search.user.dn=cn=search," + BASE + "\n"
				+ p + "search.user.password=searchpw\n" + p + "search.dn=" + BASE + "\n" + p + "user.attr=uid\n";
	}

	public static int freeTcpPort() throws Exception {
		// The socket closes on return, so the port is free but nothing is bound to it.
		try ( ServerSocket s = new ServerSocket( 0, 1, InetAddress.getLoopbackAddress() ) ) {
			return s.getLocalPort();
		}
	}
}
