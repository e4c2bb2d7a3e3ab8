/*
 * Logging contract for the authentication code. Every entry has a function, title, subtitle and
 * message, at info or error level, optionally with a throwable; SJcLogUty supplies the shared
 * implementation.
 */
package lanvivan.sn2.com.utility.Logger.inf;

/**
 * ログ出力インタフェース。引数は(機能、タイトル、サブタイトル、メッセージ)。
 */
public interface SJcLoggerInterface {

	void info( String function, String title, String subtitle, String msg );

	void info( String function, String title, String subtitle, String msg, Throwable t );

	void error( String function, String title, String subtitle, String msg );

	void error( String function, String title, String subtitle, String msg, Throwable t );
}
