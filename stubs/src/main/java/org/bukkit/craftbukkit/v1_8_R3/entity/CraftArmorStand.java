// Stand-in for CraftBukkit's CraftArmorStand: its yaw is its handle's.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityArmorStand;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class CraftArmorStand extends CraftEntity implements ArmorStand {
	private final EntityArmorStand handle = new EntityArmorStand();
	private ItemStack helmet;
	private EulerAngle headPose = new EulerAngle(0, 0, 0);
	private boolean basePlate = true, visible = true;

	public CraftArmorStand(Location location) {
		super(location);
		handle.yaw = location.getYaw();
	}

	public EntityArmorStand getHandle() {
		return handle;
	}

	public Location getLocation() {
		Location location = super.getLocation();
		// Yaw comes from the handle, not the stored location, so teleport doesn't turn the stand
		// as it does in CraftBukkit.
		location.setYaw(handle.yaw);
		return location;
	}

	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	public void setHeadPose(EulerAngle pose) {
		headPose = pose;
	}

	public void setBasePlate(boolean basePlate) {
		this.basePlate = basePlate;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String toString() {
		return super.toString() + ", helmet " + helmet + ", head pose " + headPose + ", base plate " + basePlate + ", visible " + visible;
	}
}
