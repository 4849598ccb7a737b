// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.entity;

public class ArmorStand extends LivingEntity {
	private boolean visible = true;
	private boolean gravity = true;

	public ArmorStand() {
		super(EntityType.ARMOR_STAND);
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}
}
