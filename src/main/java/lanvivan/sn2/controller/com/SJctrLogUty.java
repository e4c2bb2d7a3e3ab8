/*
 * Writes controller log lines through SJcLogUty with the "controller" argument, either for a fixed
 * class name held by an instance or, through the static methods, for a class name passed in.
 */
package lanvivan.sn2.controller.com;

import java.util.logging.Level;

import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * コントローラのログ出力クラスです。共通ロガーと同じ java.util.logging へ出力します。<br />
 */
public class SJctrLogUty {

    /** 出力元クラス名。 */
    private final String mClassName;

    /**
     * コンストラクタです。<br />
     * 
     * @param className 出力元クラス名
     */
    public SJctrLogUty(String className) {
        this.mClassName = className;
    }

    /** 情報ログを出力します。 */
    public void putlog(String method, String text) {
        info(mClassName, method, text);
    }

    /** レベル(40000以上:エラー、30000以上:警告、それ以外:情報)を指定してログを出力します。 */
    public void putlog(String method, String text, int level) {
        // Numeric levels map by threshold: 40000 or more is SEVERE, 30000 to 39999 is WARNING, and
        // below that is INFO, e.g. 35000 logs as a warning.
        SJcLogUty.log(level >= 40000 ? Level.SEVERE : level >= 30000 ? Level.WARNING : Level.INFO,
                "controller", mClassName, method, text, null);
    }

    public static void info(String cls, String method, String text) {
        SJcLogUty.log(Level.INFO, "controller", cls, method, text, null);
    }

    /**
     * warn and error pass the exception along; info and both putlog forms pass none.
     */
    public static void warn(String cls, String method, String text, Exception e) {
        SJcLogUty.log(Level.WARNING, "controller", cls, method, text, e);
    }

    public static void error(String cls, String method, String text, Exception e) {
        SJcLogUty.log(Level.SEVERE, "controller", cls, method, text, e);
    }
}
