/*
 * Keeps registered tasks in memory and hands waiting tasks to worker threads: addTask assigns an
 * ID and queues the task, takeTask blocks a worker until its own selection returns one, and stop
 * releases all waiters. Every public method synchronizes on this controller, whose monitor is also
 * the wait/notifyAll signal, and control-data snapshots are kept in a map keyed by task ID.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * タスクの実行待ち行列を管理するキューコントローラです。<br />
 * タスクの制御データ(ステータス、ロックID、エラー)の保存先はこのコントローラのメモリです。<br />
 */
public class SJctrQueueController {

    /** 保存したタスク制御データ */
    public record SJctrTaskControlData(int status, long lockId, int error) {
    }

    /** 登録されたタスク(登録順) */
    private final List<SJctrTask> mTaskList = new ArrayList<SJctrTask>();

    /** タスクIDごとの保存済み制御データ */
    private final Map<Long, SJctrTaskControlData> mControlData = new HashMap<Long, SJctrTaskControlData>();

    /** 次のタスクID */
    private long mNextId = 1L;

    /** 停止済みならtrue */
    private boolean mStopped = false;

    /**
     * タスクをキューに登録します。<br />
     * ステータスは実行待ち(256)になります。ただしバックグラウンド実行中(258)で
     * 渡されたタスク(再起動前から続くタスク)はそのままです。<br />
     * 
     * @param task タスク
     */
    public synchronized void addTask(SJctrTask task) {
        // IDs start at 1 and rise with each call; tasks stay in the list, so status alone
        // separates active tasks from finished ones.
        task.setId(mNextId++);
        // A task arriving as background running keeps that status, so takeTask, which only picks
        // waiting tasks, never hands it out; all others become waiting.
        if (task.getStatus() != SJctrTask.STATUS_BACKGROUND) {
            task.changeStatus(SJctrTask.STATUS_WAIT);
        }
        mTaskList.add(task);
        notifyAll();
    }

    /**
     * 次に実行するタスクを取り出します。実行できるタスクができるまで待ちます。<br />
     * 取り出したタスクは実行中(257)になります。<br />
     * 
     * @param worker ワーカースレッド(getTask で取り出すタスクを選ぶ)
     * @return タスク。キューが停止した、またはワーカーが割り込まれた場合はnull。
     */
    public synchronized SJctrTask takeTask(SJctrWorkerThread worker) {
        try {
            while (!mStopped && !Thread.currentThread().isInterrupted()) {
                // The worker chooses among waiting tasks in registration order while the lock is
                // held; if it picks none, wait() releases the lock until addTask, stop or
                // wakeUpWorkerThread calls notifyAll, and then the list is rebuilt.
                SJctrTask task = worker.getTask(getSpecificStatusTaskList(SJctrTask.STATUS_WAIT));
                if (task != null) {
                    task.changeStatus(SJctrTask.STATUS_RUN);
                    return task;
                }
                wait();
            }
        } catch (InterruptedException e) {
            // 割り込まれたワーカーは終了する。
        }
        // Reached after stop, after an interrupt, or after an interrupted wait; in the last case
        // the caught exception has cleared the interrupt flag.
        return null;
    }

    /**
     * キューを停止します。待っているワーカーは takeTask から null を受け取り終了します。<br />
     */
    public synchronized void stop() {
        mStopped = true;
        notifyAll();
    }

    /**
     * タスクを待っているワーカースレッドを起こします。<br />
     */
    public synchronized void wakeUpWorkerThread() {
        notifyAll();
    }

    /**
     * タスクの制御データを保存します。<br />
     * 
     * @param task タスク
     */
    public synchronized void saveTaskControlData(SJctrTask task) {
        // A later save for the same ID replaces the earlier snapshot.
        mControlData.put(task.getId(),
                new SJctrTaskControlData(task.getStatus(), task.getLockId(), task.getError().getError()));
    }

    /**
     * 保存したタスクの制御データを取得します。<br />
     * 
     * @param taskId タスクID
     * @return 制御データ。保存していなければnull。
     */
    public synchronized SJctrTaskControlData getTaskControlData(long taskId) {
        return mControlData.get(taskId);
    }

    /**
     * 指定したステータスのタスクを登録順に取得します。<br />
     * 
     * @param status ステータス
     * @return タスクのリスト
     */
    public synchronized List<SJctrTask> getSpecificStatusTaskList(int status) {
        List<SJctrTask> list = new ArrayList<SJctrTask>();
        for (SJctrTask task : mTaskList) {
            if (task.getStatus() == status) {
                list.add(task);
            }
        }
        return list;
    }
}
