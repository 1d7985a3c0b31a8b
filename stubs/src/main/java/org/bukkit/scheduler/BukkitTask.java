// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;

/** A scheduled task: it runs at tick nextRun, then every period ticks (period 0: once). */
public class BukkitTask {
	private final int taskId;
	private final Runnable task;
	private final long period;
	private long nextRun;
	private boolean cancelled;

	public BukkitTask(int taskId, Runnable task, long nextRun, long period) {
		this.taskId = taskId;
		this.task = task;
		this.nextRun = nextRun;
		this.period = period;
	}

	public int getTaskId() {
		return taskId;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void cancel() {
		cancelled = true;
	}

	/** Runs it when due at this tick; true while it stays scheduled. */
	public boolean runIfDue(long tick) {
		if (!cancelled && tick >= nextRun) {
			try {
				task.run();
			} catch (Throwable t) {
				Bukkit.getServer().report("Task #" + taskId + " generated an exception", t);
			}
			if (period <= 0) {
				cancelled = true;
			}
			nextRun = tick + period;
		}
		return !cancelled;
	}
}
