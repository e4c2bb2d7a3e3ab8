package lanvivan.sn2.base.authentication.plugin;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import org.tinyradius.packet.AccessRequest;
import org.tinyradius.packet.RadiusPacket;
import org.tinyradius.util.RadiusException;
import org.tinyradius.util.RadiusServer;

/** Test helper: a TinyRadius server on a free loopback port that knows raduser / radpass. */
class SJbaseTestRadius extends RadiusServer {

	final AtomicInteger requests = new AtomicInteger();
	private final String secret;

	SJbaseTestRadius( String secret ) throws Exception {
		this.secret = secret;
		setListenAddress( InetAddress.getLoopbackAddress() );
		setAuthPort( freeUdpPort() );
		getAuthSocket();	// bound before the first request is sent
		start( true, false );
	}

	@Override
	public String getSharedSecret( InetSocketAddress client ) {
		return secret;
	}

	@Override
	public String getUserPassword( String userName ) {
		return "raduser".equals( userName ) ? "radpass" : null;
	}

	@Override
	public RadiusPacket accessRequestReceived( AccessRequest request, InetSocketAddress client ) throws RadiusException {
		requests.incrementAndGet();
		return super.accessRequestReceived( request, client );
	}

	/** exauth.properties lines of RADIUS server srv on this server, one attempt of one second. */
	String conf( String srv, String protocol ) {
		return conf( srv, protocol, getAuthPort(), "s3cret" );
	}

	static String conf( String srv, String protocol, int port, String secret ) {
		String p = "auth.radius." + srv + ".";
		return p + "protocol=" + protocol + "\n" + p + "host=127.0.0.1\n" + p + "port=" + port + "\n"
				+ p + "timeout=1\n" + p + "retry.times=0\n" + p + "secret=" + secret + "\n"
				+ p + "attr.NAS-Identifier=sn2\n" + p + "attr.NAS-IP-Address=127.0.0.1\n";
	}

	static int freeUdpPort() throws Exception {
		try ( DatagramSocket s = new DatagramSocket( 0, InetAddress.getLoopbackAddress() ) ) {
			return s.getLocalPort();
		}
	}

	/** Makes dir the configuration folder: the shipped account.properties and this exauth.properties. */
	static void useConf( Path dir, String exauth ) throws Exception {
		Files.copy( Path.of( "conf", "account.properties" ), dir.resolve( "account.properties" ),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING );
		Files.writeString( dir.resolve( "exauth.properties" ), exauth );
		System.setProperty( "sn2.conf.dir", dir.toString() );
	}
}
