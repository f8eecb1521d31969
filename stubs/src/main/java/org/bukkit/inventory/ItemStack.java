// Stand-in for Bukkit's ItemStack: a material and a display name.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private String name;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return new ItemMeta() {
			private String name = ItemStack.this.name;

			public String getDisplayName() {
				return name;
			}

			public void setDisplayName(String name) {
				this.name = name;
			}
		};
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		name = itemMeta.getDisplayName();
		return true;
	}

	public boolean isSimilar(ItemStack stack) {
		// Compares only type and display name; Bukkit also compares durability and all other meta.
		return stack != null && stack.type == type && Objects.equals(stack.name, name);
	}

	public String toString() {
		return name == null ? type.toString() : type + " \"" + name + "\"";
	}
}
