// Stand-in for Bukkit's ArmorStand.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public interface ArmorStand extends Entity {
	void setHelmet(ItemStack item);

	void setHeadPose(EulerAngle pose);

	void setBasePlate(boolean basePlate);

	void setVisible(boolean visible);
}
