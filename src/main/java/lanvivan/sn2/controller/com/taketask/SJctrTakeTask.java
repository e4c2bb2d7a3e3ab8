/*
 * Picks the next task from a waiting list by returning its first entry, or null when the list is
 * empty; it holds no state.
 */
package lanvivan.sn2.controller.com.taketask;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrTask;

/**
 * 実行待ちタスクから次に実行するタスクを選ぶクラスです。<br />
 * 状態を持たないため、全ワーカーで共有できます。<br />
 */
public class SJctrTakeTask {

    /**
     * 登録順で最初のタスクを選びます。<br />
     * 
     * @param queuingTaskList 実行待ちタスク(登録順)
     * @return タスク。実行待ちがなければnull。
     */
    public SJctrTask getTask(List<SJctrTask> queuingTaskList) {
        return queuingTaskList.isEmpty() ? null : queuingTaskList.get(0);
    }
}
