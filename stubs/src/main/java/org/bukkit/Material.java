// Stand-in for Bukkit's Material: the materials used here.
package org.bukkit;

public enum Material {
	AIR, GRASS, IRON_SWORD, SLIME_BALL, MAGMA_CREAM
}
