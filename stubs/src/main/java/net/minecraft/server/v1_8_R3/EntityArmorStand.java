// Stand-in for Minecraft's EntityArmorStand: the yaw that ThrowingKnife writes.
package net.minecraft.server.v1_8_R3;

public class EntityArmorStand {
	public float yaw;
}
