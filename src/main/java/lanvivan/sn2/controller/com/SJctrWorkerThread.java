/*
 * Runs queued tasks on worker threads that share one process-wide DKC lock. The lock is held by at
 * most one task at a time, and the holder is tracked by a lock ID stored on the task. Subclasses
 * choose the next task in getTask. Because lock gives up the task's DKC lock when the task lock is
 * busy, the DKC lock is taken before the task lock. The exception path frees both locks, then
 * marks the task failed and wakes other workers.
 */
package lanvivan.sn2.controller.com;

import java.util.List;

/**
 * キューのタスクを実行するワーカースレッドの基底クラスです。<br />
 * DKCロック(ストレージの構成ロック)はプロセス内のロックで、一度に一つのタスクにロックIDを与えます。<br />
 */
public abstract class SJctrWorkerThread extends Thread {

    /** DKCロック */
    private static final Object sDkcLock = new Object();

    /** DKCロックを保持しているロックID(-1:未保持) */
    private static long sDkcLockId = -1L;

    /** 最後に払い出したロックID */
    private static long sLastLockId = 0L;

    /** キューコントローラ */
    protected SJctrQueueController mQueueCtr;

    /** タスクに渡すエージェント */
    protected SJctrTaskAgent mAgent;

    /**
     * コンストラクタ
     * 
     * @param queueCtr キューコントローラ。
     */
    public SJctrWorkerThread(final SJctrQueueController queueCtr) {
        mQueueCtr = queueCtr;
        mAgent = new SJctrTaskAgent(queueCtr);
    }

    /**
     * 実行待ちタスクから次に実行するタスクを選びます。<br />
     * 
     * @param queuingTaskList 実行待ちタスク(登録順)
     * @return タスク。なければnull。
     */
    protected abstract SJctrTask getTask(List<SJctrTask> queuingTaskList);

    /**
     * DKCロックを取得します。他のタスクが保持していれば解放を待ちます。<br />
     * 取得したロックIDはタスクに設定します。<br />
     * 
     * @param task タスク
     * @return ロックID。待機中に割り込まれた場合は-1(タスクは実行待ちに戻す)。
     */
    protected long setDkcLock(SJctrTask task) {
        synchronized (sDkcLock) {
            try {
                // A loop rather than an if: notifyAll wakes every waiter, but only the first to
                // re-enter the monitor sees -1, and the rest wait again.
                while (sDkcLockId != -1L) {
                    sDkcLock.wait();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the exception cleared, puts the task back to
                // waiting, and wakes workers so it can be picked up again; -1 means no lock was
                // taken.
                Thread.currentThread().interrupt();
                task.changeStatus(SJctrTask.STATUS_WAIT);
                mQueueCtr.wakeUpWorkerThread();
                return -1L;
            }
            // IDs rise by one per grant across all workers, e.g. first 1, then 2, so an ID left
            // from an earlier grant never matches the current holder.
            sDkcLockId = ++sLastLockId;
            task.setLockId(sDkcLockId);
            return sDkcLockId;
        }
    }

    /**
     * タスクが保持するDKCロックを解放します。<br />
     * 
     * @param task タスク(nullは何もしない)
     */
    protected void releaseDkcLock(SJctrTask task) {
        synchronized (sDkcLock) {
            // Only the holder's release counts: a null task, no holder, or an ID from an earlier
            // grant leaves the lock as it is.
            if (task != null && sDkcLockId != -1L && sDkcLockId == task.getLockId()) {
                sDkcLockId = -1L;
                sDkcLock.notifyAll();
            }
        }
    }

    /**
     * ワーカー間でタスクをロックします。取得できなければDKCロックを解放します。<br />
     * 
     * @param task タスク
     * @return ロックできた場合はtrue
     */
    protected boolean lock(SJctrTask task) {
        // tryLock returns at once instead of blocking; on failure the task's DKC lock is given
        // back so other tasks are not held up.
        if (task.mLock.tryLock()) {
            return true;
        }
        releaseDkcLock(task);
        return false;
    }

    /**
     * このスレッドが保持するタスクのロックを解放します。<br />
     * 
     * @param task タスク(nullは何もしない)
     */
    protected void unlock(SJctrTask task) {
        // ReentrantLock.unlock throws IllegalMonitorStateException if the calling thread does not
        // hold the lock, so this check turns that case into a no-op.
        if (task != null && task.mLock.isHeldByCurrentThread()) {
            task.mLock.unlock();
        }
    }

    /**
     * タスク処理中の例外の後処理です。ロックを解放し、タスクを異常終了にします。<br />
     * 
     * @param task タスク(nullはログ出力のみ)
     * @param ex 例外
     */
    protected void afterException(SJctrTask task, Exception ex) {
        SJctrLogUty.error(getClass().getSimpleName(), "afterException", "Exception in worker.", ex);
        if (task == null) {
            return;
        }
        unlock(task);
        releaseDkcLock(task);
        afterExceptionTaskFailed(task, mQueueCtr, ex);
        mQueueCtr.wakeUpWorkerThread();
    }

    /**
     * タスクを異常終了(エラー-1、ステータス514)にして制御データを保存します。<br />
     * 
     * @param task タスク(nullは何もしない)
     * @param queueCtr キューコントローラ。
     * @param ex 例外
     */
    protected void afterExceptionTaskFailed(SJctrTask task, SJctrQueueController queueCtr, Exception ex) {
        if (task == null) {
            return;
        }
        SJctrLogUty.warn(getClass().getSimpleName(), "afterExceptionTaskFailed", "failed taskId:" + task.getId(), ex);
        task.getError().setError(-1);
        task.changeStatus(SJctrTask.STATUS_ABNORMAL_END);
        queueCtr.saveTaskControlData(task);
    }
}
