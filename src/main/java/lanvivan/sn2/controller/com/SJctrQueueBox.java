/*
 * Gives screens the guidance of every task still queued in the queue controller, meaning waiting,
 * running or running in the background.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;

/**
 * 画面から見たキューです。実行待ち・実行中のタスクをキューコントローラから取得します。<br />
 */
public class SJctrQueueBox {

    /** 実行待ち・実行中とみなすステータス */
    private static final int[] QUEUEING_STATUS = { SJctrTask.STATUS_WAIT, SJctrTask.STATUS_RUN,
            SJctrTask.STATUS_BACKGROUND };

    /** キューコントローラ */
    private final SJctrQueueController mQueueCtr;

    /**
     * コンストラクタ
     * 
     * @param queueCtr キューコントローラ。
     */
    public SJctrQueueBox(SJctrQueueController queueCtr) {
        mQueueCtr = queueCtr;
    }

    /**
     * 実行待ち・実行中(バックグラウンド実行中を含む)のタスクのガイダンスを取得します。<br />
     * 
     * @return ガイダンスのリスト
     */
    public List<SJctrGuidance> getQueueingTaskActNameList() {
        List<SJctrGuidance> list = new ArrayList<SJctrGuidance>();
        // Grouped by status in that order, each group in registration order; each status is a
        // separate synchronized query, so a task changing status between queries may be listed
        // twice or missed.
        for (int status : QUEUEING_STATUS) {
            for (SJctrTask task : mQueueCtr.getSpecificStatusTaskList(status)) {
                list.add(task.getGuidance());
            }
        }
        return list;
    }
}
