// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import org.bukkit.event.*;

public interface PluginManager {
	void callEvent(Event event);

	void registerEvents(Listener listener, Plugin plugin);
}
