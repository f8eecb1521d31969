// Stand-in for Bukkit's InventoryView.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
	public abstract Inventory getBottomInventory();

	public abstract HumanEntity getPlayer();

	public final ItemStack getCursor() {
		return getPlayer().getItemOnCursor();
	}
}
