// Stand-in for Bukkit's Achievement: the first few of them.
package org.bukkit;

public enum Achievement {
	OPEN_INVENTORY, MINE_WOOD, BUILD_WORKBENCH, BUILD_PICKAXE
}
