/*
 * Finds LDAP servers for a domain from DNS SRV records. getServerList builds the service name from
 * the protocol, queries the JNDI DNS provider, flattens each record into comma-separated fields
 * and sorts them by priority. A failed lookup is logged and yields an empty array, as does a name
 * without SRV records.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * LDAP サーバーの DNS SRV レコード(_ldap._tcp.&lt;domain&gt;、ldaps は _ldaps._tcp.&lt;domain&gt;)。
 * JNDI の DNS プロバイダで引く。DNS サーバーは java.naming.provider.url(既定は OS の設定)。
 */
public class SJbaseSrvRecord {

	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
	private static final String module = "SJbaseSrvRecord";

	private String protocol;
	private String domainName;

	public SJbaseSrvRecord( String protocol, String domainName ) {
		this.protocol = protocol;
		this.domainName = domainName;
	}

	/**
	 * @return "priority,weight,port,target." を優先度順に。引けない場合は空の配列。
	 */
	public String[] getServerList() {
		String method = "getServerList";
		// Only ldaps, in any case, selects _ldaps; ldap, starttls or any other value uses _ldap.
		// For example, ldaps with domain d gives _ldaps._tcp.d.
		String name = ( "ldaps".equalsIgnoreCase( protocol ) ? "_ldaps" : "_ldap" ) + "._tcp." + domainName;
		logger.info( module, method, "look up", name );
		List<String> list = new ArrayList<String>();
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put( Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.dns.DnsContextFactory" );
		try {
			DirContext ctx = new InitialDirContext( env );
			try {
				Attribute srv = ctx.getAttributes( name, new String[] { "SRV" } ).get( "SRV" );
				if ( srv != null ) {
					for ( NamingEnumeration<?> e = srv.getAll(); e.hasMore(); ) {
						// A record such as '0 100 389 host.' becomes '0,100,389,host.'.
						list.add( String.join( ",", e.next().toString().trim().split( "\\s+" ) ) );
					}
				}
			} finally {
				// Closed in finally so the context is released even when the query throws.
				ctx.close();
			}
		} catch ( NamingException e ) {
			logger.info( module, method, "look up", "failed", e );
		}
		// Stable ascending sort on the first field, so priority 0 comes before 10 and records of
		// equal priority keep the order DNS returned; weight plays no part.
		list.sort( Comparator.comparingInt( s -> Integer.parseInt( s.split( "," )[0] ) ) );
		logger.info( module, method, "look up", list.toString() );
		return list.toArray( new String[0] );
	}
}
