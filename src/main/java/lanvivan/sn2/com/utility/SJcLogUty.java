/*
 * Provides the one shared SJcLoggerInterface instance, which routes every call to the
 * java.util.logging logger lanvivan.sn2. info maps to INFO and error maps to SEVERE, and the
 * four-argument forms pass a null throwable.
 */
package lanvivan.sn2.com.utility;

import java.util.logging.Level;
import java.util.logging.Logger;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * 共通ロガーを提供する。java.util.logging へ出力する。
 */
public class SJcLogUty {

	/** java.util.logging のロガー */
	private static final Logger	jul = Logger.getLogger( "lanvivan.sn2" );

	/** 共通ロガー */
	private static final SJcLoggerInterface logger = new SJcLoggerInterface() {
		public void info( String function, String title, String subtitle, String msg ) {
			info( function, title, subtitle, msg, null );
		}
		public void info( String function, String title, String subtitle, String msg, Throwable t ) {
			log( Level.INFO, function, title, subtitle, msg, t );
		}
		public void error( String function, String title, String subtitle, String msg ) {
			error( function, title, subtitle, msg, null );
		}
		public void error( String function, String title, String subtitle, String msg, Throwable t ) {
			log( Level.SEVERE, function, title, subtitle, msg, t );
		}
	};

	/** 共通ロガーを取得する。 */
	public static SJcLoggerInterface getLogger() {
		return logger;
	}

	/** java.util.logging へ出力する。 */
	public static void log( Level level, String function, String title, String subtitle, String msg, Throwable t ) {
		// Callers pass the module as function and the method as title, which gives lines such as
		// [SJbaseSrvRecord][getServerList][look up] failed. A null throwable logs without a stack
		// trace.
		jul.log( level, "[" + function + "][" + title + "][" + subtitle + "] " + msg, t );
	}
}
