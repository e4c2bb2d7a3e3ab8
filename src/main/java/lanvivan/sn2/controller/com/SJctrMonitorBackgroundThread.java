/*
 * Polls a background task until it stops executing, then sets the given final status and saves the
 * task's control data in the worker's queue controller; any exception on the way is handed to the
 * worker's afterExceptionTaskFailed.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.SJcEnvUty;

/**
 * バックグラウンド実行中(258)のタスクを監視するスレッドです。<br />
 * タスクの実行が終わると、指定されたステータスをタスクに設定します。<br />
 * 監視間隔は環境プロパティ SN_MONITOR_INTERVAL(ミリ秒、既定1000)です。<br />
 */
public class SJctrMonitorBackgroundThread extends Thread {

    /** タスクを渡したワーカースレッド */
    private final SJctrWorkerThread mWorker;

    /** キューコントローラ */
    private final SJctrQueueController mQueueCtr;

    /** 終了時に設定するステータス */
    private final int mStatus;

    /** 監視するタスク */
    private final SJctrTask mTask;

    /**
     * コンストラクタ
     * 
     * @param worker ワーカースレッド
     * @param status 終了時に設定するステータス
     * @param task 監視するタスク
     */
    public SJctrMonitorBackgroundThread(SJctrWorkerThread worker, int status, SJctrTask task) {
        mWorker = worker;
        mQueueCtr = worker.mQueueCtr;
        mStatus = status;
        mTask = task;
        setName("MonitorBackgroundThread-" + task.getId());
    }

    /**
     * 本スレッドの処理です。<br />
     */
    public void run() {
        try {
            // Read once per run; a negative interval makes sleep throw IllegalArgumentException,
            // which ends in the failure path.
            int interval = SJcEnvUty.getProperty2int("SN_MONITOR_INTERVAL", 1000);
            while (mTask.isExecute()) {
                Thread.sleep(interval);
            }
            // The status is changed before saving, so the stored control data carries the final
            // status.
            mTask.changeStatus(mStatus);
            mQueueCtr.saveTaskControlData(mTask);
        } catch (Exception ex) {
            mWorker.afterExceptionTaskFailed(mTask, mQueueCtr, ex);
        }
    }
}
