/*
 * Wraps the queue controller for a task's execute call; each worker thread builds one from its own
 * controller in its constructor.
 */
package lanvivan.sn2.controller.com;

/**
 * ワーカースレッドがタスクの実行(SJctrTask#execute)に渡すエージェントです。<br />
 */
public class SJctrTaskAgent {

    /** タスクを実行するワーカーのキューコントローラ */
    private final SJctrQueueController mQueueCtr;

    /**
     * コンストラクタ
     * 
     * @param queueCtr キューコントローラ。
     */
    public SJctrTaskAgent(SJctrQueueController queueCtr) {
        mQueueCtr = queueCtr;
    }

    /** キューコントローラを取得します(後続タスクの登録に使用)。 */
    public SJctrQueueController getQueueController() {
        return mQueueCtr;
    }
}
