/*
 * Runs a worker thread that takes tasks from the queue controller, locks them and executes them.
 * When a task is still executing after execute returns, the thread marks it as background and
 * hands it to its own monitor thread. Before the loop starts, run starts monitor threads for tasks
 * already in background status, choosing each monitor's status from the task's error code. getTask
 * hands queue selection to one SJctrTakeTask that every instance shares. The loop ends only when
 * takeTask returns null.
 */
package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.sn2.controller.com.taketask.SJctrTakeTask;

/**
 * バックグラウンドワーカースレッドクラスです。<br />
 * 
 */
public class SJctrBackgroundWorkerThread extends SJctrWorkerThread {

    /** クラス名 */
    private final String mClassName;

    /** タスク取得クラス。 */
    private final static SJctrTakeTask takeTask = new SJctrTakeTask();

    /**
     * コンストラクタ
     * 
     * @param queueCtr キューコントローラ。
     */
    public SJctrBackgroundWorkerThread(final SJctrQueueController queueCtr) {
        super(queueCtr);
        setName("BackgroundWorkerThread");
        // The name comes from the runtime class, so log lines from a subclass carry the subclass
        // name.
        mClassName = this.getClass().getSimpleName();
    }

    /**
     * 本スレッドの処理です。<br />
     */
    public void run() {
        SJctrLogUty.info(mClassName, "run", "start");
        SJctrTask task = null;
        // This runs once before the first take, so tasks already in background status get a
        // monitor before any new task is executed.
        startMonitorTaskThread();
        while (true) {
            // Cleared so that an exception in this round does not pass the last round's task,
            // finished or skipped, to afterException.
            task = null;
            try {
                 task = mQueueCtr.takeTask(this);
				if (task == null) {
					break;
				}
				long lockId = task.getLockId();
				// When setDkcLock returns a lock id different from the task's own, the task's
				// control data is saved. A failed save is only logged, and the task still goes on
				// to the checks below.
				long lLockId = setDkcLock(task);
				if (lockId != lLockId) {
					try {
						mQueueCtr.saveTaskControlData(task);
					} catch (Exception e) {
						SJctrLogUty.warn(mClassName, "saveTaskControlData",
								"faild taskId:" + task.getId(), e);
					}
				}
				// A lock id of -1 from setDkcLock skips the task for this round, as does a failed
				// lock below.
				if (lLockId == -1L) {
					continue;
				}
				if (!lock(task)) {
					continue;
				}
                // If execute throws, the unlock, release and wake-up calls below are skipped, and
                // afterException receives this task.
                int status = task.execute(mAgent);
                unlock(task);
                releaseDkcLock(task);
                // Both locks are released before other workers are woken, so a woken worker does
                // not find this task's locks still held.
                mQueueCtr.wakeUpWorkerThread();
                
                if (task.isExecute()) {
                    task.changeStatus(SJctrTask.STATUS_BACKGROUND);
                    SJctrMonitorBackgroundThread monitorThread = new SJctrMonitorBackgroundThread(this, status, task);
                    monitorThread.start();
                }
            } catch (Exception ex) {
                afterException(task, ex);
            }
        }
        unlock(task);
        
        // After run returns, any code in this object that reads mAgent or mQueueCtr sees null.
        mAgent = null;
        mQueueCtr = null;
        SJctrLogUty.info(mClassName, "run", "end");
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrWorkerThread#getTask(java.util.List)
     */
    protected SJctrTask getTask(List<SJctrTask> queuingTaskList) {
        return takeTask.getTask(queuingTaskList);
    }
    
    /**
     * 実行中のタスクを監視するスレッドを起動します。<br />
     */
    private void startMonitorTaskThread() {
        try {
            List<SJctrTask> taskList = mQueueCtr.getSpecificStatusTaskList(SJctrTask.STATUS_BACKGROUND);
            for (SJctrTask task : taskList) {
                try {
                    if (task != null) {
                        int status;
                        // タスクのエラー種別から監視ステータスを決定する。
                        switch(task.getError().getError()) {
                        case -1:
                            status = SJctrTask.STATUS_ABNORMAL_END;
                            break;
                        case 0:
                            status = SJctrTask.STATUS_END;
                            break;
                        // Any error code other than 0 and -1, for example 5, falls here, and the
                        // monitor gets STATUS_ERROR_END.
                        default:
                            status = SJctrTask.STATUS_ERROR_END;
                            break;
                        }
                        SJctrMonitorBackgroundThread monitorThread = new SJctrMonitorBackgroundThread(this, status, task);
                        monitorThread.start();
                    }
                } catch (Exception exTask) {
                    // A failure on one task, including a null from getError, is logged and passed
                    // to afterExceptionTaskFailed, and the loop moves on to the next task.
                    SJctrLogUty.warn(mClassName, "startMonitorTaskThread", "Cannot start monitor thread.", exTask);
                    afterExceptionTaskFailed(task, mQueueCtr, exTask);
                }
            }
        } catch (Exception ex) {
            SJctrLogUty.error(mClassName, "startMonitorTaskThread", "Cannot Restart Monitor.", ex);
        }
    }
}
