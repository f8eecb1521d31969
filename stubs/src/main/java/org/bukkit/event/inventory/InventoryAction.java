// Stand-in for Bukkit's InventoryAction: a plain pick-up and the number-key swaps.
package org.bukkit.event.inventory;

public enum InventoryAction {
	PICKUP_ALL, HOTBAR_MOVE_AND_READD, HOTBAR_SWAP
}
