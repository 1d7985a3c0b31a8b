// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.event;

public abstract class Event {
	/** Kept here for the events that implement Cancellable. */
	protected boolean cancelled;

	public String getEventName() {
		return getClass().getSimpleName();
	}
}
