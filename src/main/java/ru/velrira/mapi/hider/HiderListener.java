/*
 * Lets each player hide or show all other players with a toggle item kept at hotbar index 3.
 * Right-clicking the hide item calls hideAll, which hides every online player, records the name in
 * the hiders set and swaps the slot to the show item; the show item reverses this. A join hides
 * the newcomer from every recorded hider, and a quit or kick undoes the player's own hiding. The
 * click, drop, death and respawn handlers stop the toggle items from leaving the inventory or
 * being lost.
 */
package ru.velrira.mapi.hider;

import com.google.common.collect.Sets;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HiderListener implements Listener
{
    /**
     * The show item sits in the slot while a player is hiding others and the hide item while they
     * are not, matching what the respawn handler places.
     */
    private static ItemStack showItem = item(Material.MAGMA_CREAM, "Показать игроков");
    private static ItemStack hideItem = item(Material.SLIME_BALL, "Скрыть игроков");
    private static int slot = 3;

    /**
     * Stores names rather than Player objects, so the join handler looks each one up with
     * getPlayerExact and skips anyone offline.
     */
    private HashSet<String> hiders = Sets.newHashSet();

    // The display name tells a toggle item from an ordinary item of the same material.
    private static ItemStack item(Material type, String name)
    {
        ItemStack is = new ItemStack(type);
        ItemMeta meta = is.getItemMeta();
        meta.setDisplayName(name);
        is.setItemMeta(meta);
        return is;
    }

    public static void clearItem(Player pl)
    {
        // Checks inventory indices 0 to 35, the hotbar and main storage, leaving armour untouched;
        // the null check skips empty slots.
        for (int i = 0; i < 36; i++)
        {
            if (
                pl.getInventory().getItem(i) != null
                    && (pl.getInventory().getItem(i).isSimilar(HiderListener.hideItem)
                    || pl.getInventory().getItem(i).isSimilar(HiderListener.showItem))
                )
            {
                pl.getInventory().setItem(i, null);
            }
        }
    }

    public void hideAll(Player pl)
    {
        for (Player p : Bukkit.getOnlinePlayers())
        {
            if (pl.canSee(p))
            {
                pl.hidePlayer(p);
            }
        }
        // Recording the name also hides later joiners from this player.
        this.hiders.add(pl.getName());
        changeItem(pl);
    }

    public void showAll(Player pl)
    {
        for (Player p : Bukkit.getOnlinePlayers())
        {
            if (!pl.canSee(p))
            {
                pl.showPlayer(p);
            }
        }
        this.hiders.remove(pl.getName());
        changeItem(pl);
    }

    public void changeItem(Player pl)
    {
        // The condition reduces to the slot holding the show item, which is then replaced by the
        // hide item; in every other case the show item is placed. So after hideAll the hide item
        // becomes the show item, and after showAll the reverse happens.
        if (
            !pl.getInventory().getItem(slot).isSimilar(HiderListener.hideItem)
                && (
                    pl.getInventory().getItem(slot).isSimilar(HiderListener.hideItem)
                        || pl.getInventory().getItem(slot).isSimilar(HiderListener.showItem)
                )
            )
        {
            if (pl.getInventory().getItem(slot).isSimilar(HiderListener.showItem))
            {
                pl.getInventory().setItem(slot, HiderListener.hideItem);
            }
        } else {
            pl.getInventory().setItem(slot, HiderListener.showItem);
        }
    }

    @EventHandler
    public void PlayerJoinEvent(PlayerJoinEvent event)
    {
        // Hides the newcomer from each recorded hider who is online.
        for (String pl : this.hiders)
        {
            Player p = Bukkit.getPlayerExact(pl);
            if (p != null)
            {
                if (p.canSee(event.getPlayer()))
                {
                    p.hidePlayer(event.getPlayer());
                }
            }
        }

        ItemStack is = event.getPlayer().getInventory().getItem(slot);
        // A show item already in the slot is kept; anything else, including an empty slot or the
        // hide item, is overwritten with the hide item.
        if (
            is != null
                && !is.isSimilar(HiderListener.hideItem)
                && (
                    is.isSimilar(HiderListener.showItem)
                        || is.isSimilar(HiderListener.hideItem)
                )
            )
        {
            if (is.isSimilar(HiderListener.showItem))
            {
                event.getPlayer().getInventory().setItem(slot, HiderListener.showItem);
            }
        } else {
            event.getPlayer().getInventory().setItem(slot, HiderListener.hideItem);
        }
    }

    @EventHandler
    public void PlayerQuitEvent(PlayerQuitEvent event)
    {
        // Undoing the hiding on leaving means a returning player starts with everyone visible, and
        // their name no longer hides joiners.
        if (this.hiders.contains(event.getPlayer().getName()))
        {
            showAll(event.getPlayer());
            this.hiders.remove(event.getPlayer().getName());
        }
    }

    @EventHandler
    public void PlayerKickEvent(PlayerKickEvent event)
    {
        if (this.hiders.contains(event.getPlayer().getName()))
        {
            showAll(event.getPlayer());
            this.hiders.remove(event.getPlayer().getName());
        }
    }

    @EventHandler
    public void PlayerInteractEvent(PlayerInteractEvent event)
    {
        // Only right clicks, in the air or on a block, toggle visibility.
        if (
            event.getAction() != Action.RIGHT_CLICK_AIR
                && event.getAction() != Action.RIGHT_CLICK_BLOCK
            )
        {
            return;
        }

        if (event.getItem() == null)
        {
            return;
        }

        // Each item works only in its matching state, so a hide item used while already hiding
        // does nothing and the click is not cancelled.
        if (event.getItem().isSimilar(HiderListener.hideItem)
            && !this.hiders.contains(event.getPlayer().getName()))
        {
            hideAll(event.getPlayer());

            event.getPlayer().sendMessage("Игроки скрыты.");
            // Cancelling stops the click from also using the item or the block in the normal way.
            event.setCancelled(true);
        } else
        if (event.getItem().isSimilar(HiderListener.showItem)
            && this.hiders.contains(event.getPlayer().getName()))
        {
            showAll(event.getPlayer());

            event.getPlayer().sendMessage("Игроки показаны.");
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void InventoryClickEvent(InventoryClickEvent event)
    {
        if (!(event.getWhoClicked() instanceof Player)) {
            return;
        }

        // For number-key hotbar moves, the item being moved is the one at the pressed hotbar index
        // of the player's own inventory, so that item is checked instead of the clicked slot.
        ItemStack cur = event.getAction() != InventoryAction.HOTBAR_MOVE_AND_READD
            && event.getAction() != InventoryAction.HOTBAR_SWAP
            ? event.getCurrentItem() : event.getView().getBottomInventory().getItem(event.getHotbarButton());
        ItemStack cursor = event.getCursor();

        // Cancels any click that would pick up, move or place a toggle item, whether it is in the
        // slot or on the cursor.
        if (cur != null && (cur.isSimilar(HiderListener.hideItem) || cur.isSimilar(HiderListener.showItem)))
        {
            event.setCancelled(true);
        } else if (cursor != null && (cursor.isSimilar(HiderListener.hideItem) || cursor.isSimilar(HiderListener.showItem)))
        {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void PlayerDropItemEvent(PlayerDropItemEvent event)
    {
        ItemStack is = event.getItemDrop().getItemStack();
        // Dropping a toggle item is cancelled so that it stays in the inventory.
        if (is.isSimilar(HiderListener.showItem) || is.isSimilar(HiderListener.hideItem))
        {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void PlayerDeathEvent(PlayerDeathEvent event)
    {
        // Toggle items are removed from the death drops so none land on the ground; respawn then
        // hands out a fresh one.
        event.getDrops().removeIf(is -> is.isSimilar(HiderListener.showItem) || is.isSimilar(HiderListener.hideItem));
    }

    @EventHandler
    public void PlayerRespawnEvent(PlayerRespawnEvent event)
    {
        // Hiders get the show item and everyone else gets the hide item, overwriting whatever was
        // in the slot.
        event.getPlayer().getInventory().setItem(
            HiderListener.slot,
            this.hiders.contains(event.getPlayer().getName()) ? HiderListener.showItem
                : HiderListener.hideItem
        );
    }
}
