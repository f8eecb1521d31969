/*
 * Throws a knife whenever a player chats or interacts. An invisible armor stand wearing an iron
 * sword is spawned above the player and pushed along their look direction by a repeating task. It
 * is removed once it touches a non-air block or lives past 100 ticks.
 */
package ru.velrira.mapi.utils.test;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArmorStand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

import ru.velrira.mapi.mApi;

public class ThrowingKnife implements Listener {

    @EventHandler
    public void AsyncPlayerChatEvent(AsyncPlayerChatEvent event) {
        // Chat events can arrive off the main thread, so the throw is scheduled onto the main
        // server thread before the world is changed.
        Bukkit.getScheduler().runTask(mApi.getInstance(), ()->{
            throwKnife(event.getPlayer());
        });
    }

    @EventHandler
    public void PlayerInteractEvent(PlayerInteractEvent event) {
        Bukkit.getScheduler().runTask(mApi.getInstance(), ()->{
            throwKnife(event.getPlayer());
        });
    }

    public void throwKnife(Player pl) {
        // Spawned one block above the feet, so the ground under a player is no neighbouring block;
        // the following line turns the stand to the player's yaw.
        ArmorStand knife = pl.getWorld().spawn(pl.getLocation().add(0, 1, 0), ArmorStand.class);
        ((CraftArmorStand)knife).getHandle().yaw = pl.getLocation().getYaw();
        knife.setBasePlate(false);
        knife.setVisible(false);
        knife.setHeadPose(new EulerAngle(1.5, 0.9, 0));
        knife.setHelmet(new ItemStack(Material.IRON_SWORD));

        // Computed once, so turning the head after the throw does not steer the knife.
        Vector v = pl.getEyeLocation().getDirection().multiply(1.5);
        // Runs at once and then every 2 ticks, so the 100-tick limit is reached after about 50
        // runs.
        new BukkitRunnable() {
            @Override
            public void run() {
                // Reapplied on every run so the speed stays constant; a copy is passed so v keeps
                // its original value.
                knife.setVelocity(v.clone());
                // stop and remove the knife once any neighbouring block is solid, or after 5 seconds
                for (BlockFace bf : BlockFace.values())
                    if (knife.getLocation().getBlock().getRelative(bf).getType() != Material.AIR || knife.getTicksLived() > 100) {
                        knife.remove();
                        cancel();
                    }
            }
        }.runTaskTimer(mApi.getInstance(), 0, 2);
    }

}
