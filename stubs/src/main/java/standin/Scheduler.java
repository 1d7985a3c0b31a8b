// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package standin;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** The server's scheduler: tasks run on the ticks the server runs, in the order they were scheduled. */
public class Scheduler implements BukkitScheduler {
	private final Map<Integer, BukkitTask> tasks = new TreeMap<>();
	private int nextId = 1;
	private long tick;

	private BukkitTask add(Runnable task, long delay, long period) {
		BukkitTask t = new BukkitTask(nextId++, task, tick + Math.max(1, delay), period);
		tasks.put(t.getTaskId(), t);
		return t;
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return add(task, delay, 0).getTaskId();
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return add(task, delay, Math.max(1, period)).getTaskId();
	}

	@Override
	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return add(task, 0, 0);
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return add(task, delay, 0);
	}

	@Override
	public void cancelTask(int taskId) {
		BukkitTask t = tasks.remove(taskId);
		if (t != null) {
			t.cancel();
		}
	}

	public void tick() {
		tick++;
		for (BukkitTask t : new ArrayList<>(tasks.values())) {
			if (!t.runIfDue(tick)) {
				tasks.remove(t.getTaskId());
			}
		}
	}
}
