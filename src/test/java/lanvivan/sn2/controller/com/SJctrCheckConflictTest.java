/*
 * Asks chkConflict about an action while tasks sit in a real queue, reached through a user
 * controller and queue box. A queued DELETE_LDEV blocks nothing. A queued MAP_LUN blocks
 * CREATE_LDEV and the UVM title action, but not DELETE_LDEV. Status 258 still blocks, while 512
 * frees the action again.
 */
package lanvivan.sn2.controller.com;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The conflict check answering from the tasks that wait or run in a real queue. */
class SJctrCheckConflictTest {

	static class Task extends SJctrTask {
		Task(String screen, String action) {
			super(new SJctrGuidance(screen, action));
		}

		protected int executeTask(SJctrTaskAgent agent) {
			// No worker runs, so this is never called; statuses come only from changeStatus.
			return 512;
		}
	}

	@Test
	void refusesListedActionWhileListedTaskWaitsOrRuns() {
		SJctrQueueController queue = new SJctrQueueController();
		SJctrCheckConflict check = new SJctrCheckConflict(new SJctrUserController(new SJctrQueueBox(queue)));
		SJctrGuidance createLdev = new SJctrGuidance("COMMON", "CREATE_LDEV");
		assertFalse(check.chkConflict(createLdev));

		Task other = new Task("COMMON", "DELETE_LDEV");
		queue.addTask(other);
		assertFalse(check.chkConflict(createLdev));

		Task mapLun = new Task("COMMON", "MAP_LUN");
		queue.addTask(mapLun);
		assertTrue(check.chkConflict(createLdev));
		assertTrue(check.chkConflict(new SJctrGuidance("UVM", "DISP_ME2_TITLE")));
		assertFalse(check.chkConflict(new SJctrGuidance("COMMON", "DELETE_LDEV")));

		// The status is set directly to mimic a task that is running, and then one that has ended.
		mapLun.changeStatus(258);
		assertTrue(check.chkConflict(createLdev));
		mapLun.changeStatus(512);
		assertFalse(check.chkConflict(createLdev));
	}
}
