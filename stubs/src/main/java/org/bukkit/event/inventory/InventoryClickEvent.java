// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	private final InventoryAction action;
	private final ItemStack current;
	private final int hotbarKey;
	private boolean cancel;

	/**
	 * Bukkit reads the current item from the view by slot; this stub is handed it.
	 */
	public InventoryClickEvent(InventoryView view, InventoryAction action, ItemStack current, int hotbarKey) {
		this.view = view;
		this.action = action;
		this.current = current;
		this.hotbarKey = hotbarKey;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public InventoryView getView() {
		return view;
	}

	public InventoryAction getAction() {
		return action;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public ItemStack getCursor() {
		return view.getCursor();
	}

	public int getHotbarButton() {
		return hotbarKey;
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
