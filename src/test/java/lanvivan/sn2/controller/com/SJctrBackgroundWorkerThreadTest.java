/*
 * Runs the background worker thread against a real queue controller, with tasks that return a
 * chosen status, throw, or report that they are still running. The worker takes queued tasks in
 * order and calls executeTask while the task's lock is held. A task that still reports isExecute
 * afterwards gets status 258, and a monitor later sets its final status. SN_MONITOR_INTERVAL is
 * set to 5 for the whole class. After each test the queue is stopped and the worker must end
 * within five seconds.
 */
package lanvivan.sn2.controller.com;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The background worker on a real queue, with tasks as a caller writes them. */
class SJctrBackgroundWorkerThreadTest {

	/** A caller's task: returns its status, or throws; may go on running after execute. */
	static class Task extends SJctrTask {
		/**
		 * The status executeTask returns, so each task's final status shows which result it
		 * produced.
		 */
		final int result;
		final boolean fail;
		/**
		 * Volatile because the monitor reads it from another thread; a test sets it to false to
		 * let the monitor finish.
		 */
		volatile boolean running;
		volatile boolean heldLock;

		Task(int result, boolean fail, boolean running) {
			super(new SJctrGuidance("COMMON", "CREATE_LDEV"));
			this.result = result;
			this.fail = fail;
			this.running = running;
		}

		protected int executeTask(SJctrTaskAgent agent) {
			// This records whether the thread running the task holds the task's lock at the moment
			// of the call.
			heldLock = mLock.isHeldByCurrentThread();
			if (fail) {
				throw new IllegalStateException("storage refused");
			}
			return result;
		}

		public boolean isExecute() {
			return running;
		}
	}

	private final SJctrQueueController queue = new SJctrQueueController();
	/**
	 * The worker is built here but started only inside each test, after the queue is filled.
	 */
	private final SJctrBackgroundWorkerThread worker = new SJctrBackgroundWorkerThread(queue);

	@BeforeAll
	static void shortInterval() {
		System.setProperty("SN_MONITOR_INTERVAL", "5");
	}

	@AfterAll
	static void clearInterval() {
		System.clearProperty("SN_MONITOR_INTERVAL");
	}

	@AfterEach
	void stopQueue() throws InterruptedException {
		queue.stop();
		// This joins for at most five seconds, so a worker that never stops fails the test instead
		// of hanging it.
		worker.join(5000);
		assertFalse(worker.isAlive());
	}

	/**
	 * Polls every 2 ms and fails after five seconds.
	 */
	static void await(BooleanSupplier cond) throws InterruptedException {
		long end = System.nanoTime() + 5_000_000_000L;
		while (!cond.getAsBoolean()) {
			assertTrue(System.nanoTime() < end, "timed out");
			Thread.sleep(2);
		}
	}

	@Test
	void runsQueuedTasksAndReleasesLocks() throws InterruptedException {
		Task t1 = new Task(512, false, false);
		Task t2 = new Task(513, false, false);
		queue.addTask(t1);
		queue.addTask(t2);
		worker.start();
		// t2 can only take the DKC lock once t1 has released it
		await(() -> t2.getStatus() == 513);
		assertEquals(512, t1.getStatus());
		assertTrue(t1.heldLock && t2.heldLock);
		assertFalse(t1.mLock.isLocked() || t2.mLock.isLocked());
		// Lock IDs are positive and grow in run order, and the queue's control data keeps the same
		// ID as the task.
		assertTrue(t1.getLockId() > 0 && t2.getLockId() > t1.getLockId());
		assertEquals(t1.getLockId(), queue.getTaskControlData(t1.getId()).lockId());
	}

	@Test
	void stillExecutingTaskGoesTo258AndItsMonitorEndsIt() throws InterruptedException {
		Task bg = new Task(512, false, true);
		Task next = new Task(512, false, false);
		queue.addTask(bg);
		queue.addTask(next);
		worker.start();
		await(() -> next.getStatus() == 512);
		// next finished while bg was still at 258, so the worker does not wait for a running task.
		assertEquals(258, bg.getStatus());
		bg.running = false;
		await(() -> bg.getStatus() == 512);
		assertEquals(512, queue.getTaskControlData(bg.getId()).status());
	}

	@Test
	void startUpRestartsMonitorsWithStatusFromError() throws InterruptedException {
		// Trace of the final statuses observed: error 0 gives 512, -1 gives 514, and 7 gives 513.
		int[] errors = { 0, -1, 7 };
		Task[] left = new Task[3];
		for (int i = 0; i < 3; i++) {
			left[i] = new Task(512, false, true);
			left[i].getError().setError(errors[i]);
			// Set to 258 before being queued, as a task left running would be.
			left[i].changeStatus(258);
			queue.addTask(left[i]);
		}
		worker.start();
		// WAITING means the worker has taken every task and is idle; all three must still be at
		// 258 while running is true.
		await(() -> worker.getState() == Thread.State.WAITING);
		for (Task t : left) {
			assertEquals(258, t.getStatus());
			t.running = false;
		}
		await(() -> left[0].getStatus() == 512 && left[1].getStatus() == 514 && left[2].getStatus() == 513);
	}

	@Test
	void exceptionInExecuteFailsThatTaskAndWorkerGoesOn() throws InterruptedException {
		Task bad = new Task(512, true, false);
		Task good = new Task(512, false, false);
		queue.addTask(bad);
		queue.addTask(good);
		worker.start();
		await(() -> good.getStatus() == 512);
		// The exception gives 514 with error -1, the lock is released, and the worker goes on to
		// the next task.
		assertEquals(514, bad.getStatus());
		assertEquals(-1, bad.getError().getError());
		assertFalse(bad.mLock.isLocked());
		assertTrue(worker.isAlive());
	}

	@Test
	void stoppedQueueEndsWorker() throws InterruptedException {
		worker.start();
		await(() -> worker.getState() == Thread.State.WAITING);
		queue.stop();
		worker.join(5000);
		assertFalse(worker.isAlive());
		Task late = new Task(512, false, false);
		queue.addTask(late);
		// A task added after the stop reports 256, and no worker is left to run it.
		assertEquals(256, late.getStatus());
	}
}
