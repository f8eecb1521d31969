// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, it carries no message and can't be cancelled.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {
	public AsyncPlayerChatEvent(Player who) {
		super(who);
	}
}
