// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.*;

public interface Player extends HumanEntity {
	void sendMessage(String message);

	void setPlayerListName(String name);

	boolean canSee(Player player);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	double getHealth();

	Location getEyeLocation();

	boolean hasAchievement(Achievement achievement);

	void awardAchievement(Achievement achievement);
}
