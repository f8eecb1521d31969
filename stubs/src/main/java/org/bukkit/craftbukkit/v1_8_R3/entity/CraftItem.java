// Stand-in for CraftBukkit's CraftItem.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
	private final ItemStack item;

	public CraftItem(Location location, ItemStack item) {
		super(location);
		this.item = item;
	}

	public ItemStack getItemStack() {
		return item;
	}

	/**
	 * CraftBukkit's toString gives only CraftItem; this stub appends the stack.
	 */
	public String toString() {
		return super.toString() + ", " + item;
	}
}
