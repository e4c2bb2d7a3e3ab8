/*
 * Gives screen logic classes a queue box and a logger, both set once in the constructor and read
 * through getters.
 */
package lanvivan.sn2.controller.com;

/**
 * 画面のロジッククラス(ユーザーコントローラ)です。<br />
 */
public class SJctrUserController {

    /** ログ出力 */
    private final SJctrLogUty mLogUty;

    /** キューBOX */
    private final SJctrQueueBox mQueueBox;

    /**
     * コンストラクタ
     * 
     * @param queueBox キューBOX
     */
    public SJctrUserController(SJctrQueueBox queueBox) {
        mQueueBox = queueBox;
        // getClass() gives the runtime class, so a subclass logs under its own simple name.
        mLogUty = new SJctrLogUty(getClass().getSimpleName());
    }

    public SJctrLogUty getLogUty() {
        return mLogUty;
    }

    public SJctrQueueBox getQueueBox() {
        return mQueueBox;
    }
}
