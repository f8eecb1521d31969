/*
 * Awards each joining player every Achievement constant they do not already have, so all
 * achievements are unlocked once the join event is handled.
 */
package ru.velrira.mapi.utils.test;

import org.bukkit.Achievement;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class AchievementsUnlocker implements Listener {
    @EventHandler
    public void PlayerJoinEvent(PlayerJoinEvent event) {
        for (Achievement achievement : Achievement.values()) {
            if (!event.getPlayer().hasAchievement(achievement))
                event.getPlayer().awardAchievement(achievement);
        }
    }
}
