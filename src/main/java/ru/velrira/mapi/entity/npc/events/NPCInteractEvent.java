/*
 * Carries a player's use of an NPC entity through the Bukkit event system, pairing the player and
 * the NPC with the ProtocolLib use action, such as attack or interact. Listeners read the three
 * values through getters, and nothing in this class fires the event.
 */
package ru.velrira.mapi.entity.npc.events;

import com.comphenix.protocol.wrappers.EnumWrappers;
import com.google.common.base.Objects;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import ru.velrira.mapi.entity.npc.EntityNPC;

public class NPCInteractEvent extends Event {

    /**
     * Bukkit finds listeners through the static getHandlerList, and getHandlers must return this
     * same shared list.
     */
    private static final HandlerList handlers = new HandlerList();

    private Player player;
    private EntityNPC npc;

    private EnumWrappers.EntityUseAction action;

    public NPCInteractEvent(Player player, EntityNPC npc, EnumWrappers.EntityUseAction action) {
        this.player = player;
        this.npc = npc;
        this.action = action;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public EnumWrappers.EntityUseAction getAction() {
        return this.action;
    }

    public Player getPlayer() {
        return player;
    }

    public EntityNPC getNpc() {
        return npc;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this)
                .add("player", player)
                .add("npc", npc)
                .add("action", action)
                .toString();
    }

}
