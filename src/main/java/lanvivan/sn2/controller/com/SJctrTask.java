package lanvivan.sn2.controller.com;

import java.util.concurrent.locks.ReentrantLock;

/**
 * キューで実行するタスクの基底クラスです。<br />
 * 呼び出し元のタスクは本クラスを継承し、executeTask に処理を実装します。<br />
 * ストレージ側の処理が execute の後も続くタスクは isExecute を実装します。<br />
 */
public abstract class SJctrTask {

    /** 実行待ち */
    public static final int STATUS_WAIT = 256;
    /** 実行中 */
    public static final int STATUS_RUN = 257;
    /** バックグラウンド実行中(監視スレッドが終了を待つ) */
    public static final int STATUS_BACKGROUND = 258;
    /** 正常終了 */
    public static final int STATUS_END = 512;
    /** エラー終了(ストレージのエラー) */
    public static final int STATUS_ERROR_END = 513;
    /** 異常終了(内部エラー) */
    public static final int STATUS_ABNORMAL_END = 514;

    /** タスクID(キューへの登録時に採番) */
    private volatile long mId;

    /** 操作のガイダンス */
    private final SJctrGuidance mGuidance;

    /** ステータス */
    private volatile int mStatus;

    /** DKCロックのロックID(-1:未取得) */
    private volatile long mLockId = -1L;

    /** エラー情報 */
    private final SJctrTaskError mError = new SJctrTaskError();

    /** ワーカー間のロック */
    final ReentrantLock mLock = new ReentrantLock();

    /**
     * コンストラクタ
     * 
     * @param guidance 操作のガイダンス
     */
    protected SJctrTask(SJctrGuidance guidance) {
        mGuidance = guidance;
    }

    /**
     * タスクを実行します。<br />
     * 実行が終わっていれば executeTask の戻り値をステータスにします。<br />
     * 
     * @param agent エージェント
     * @return 終了時のステータス(512/513/514)
     * @throws Exception 実行エラー
     */
    public final int execute(SJctrTaskAgent agent) throws Exception {
        int status = executeTask(agent);
        if (!isExecute()) {
            changeStatus(status);
        }
        return status;
    }

    /**
     * タスクの処理です。<br />
     * 
     * @param agent エージェント
     * @return 終了時のステータス(512/513/514)
     * @throws Exception 実行エラー
     */
    protected abstract int executeTask(SJctrTaskAgent agent) throws Exception;

    /**
     * ストレージ側の処理が実行中かどうかを返します。<br />
     * 
     * @return 実行中ならtrue(既定はfalse)
     */
    public boolean isExecute() {
        return false;
    }

    public long getId() {
        return mId;
    }

    void setId(long id) {
        mId = id;
    }

    public SJctrGuidance getGuidance() {
        return mGuidance;
    }

    public int getStatus() {
        return mStatus;
    }

    public void changeStatus(int status) {
        mStatus = status;
    }

    public long getLockId() {
        return mLockId;
    }

    void setLockId(long lockId) {
        mLockId = lockId;
    }

    public SJctrTaskError getError() {
        return mError;
    }
}
