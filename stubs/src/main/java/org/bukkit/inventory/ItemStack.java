// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private ItemMeta meta = new ItemMeta();
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	/** By the legacy item id; an id the stand-in doesn't know is refused. */
	@Deprecated
	public ItemStack(int type) {
		this(Material.getMaterial(type));
		if (this.type == null) {
			throw new IllegalArgumentException("unknown item id " + type);
		}
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy; changes take effect through setItemMeta. */
	public ItemMeta getItemMeta() {
		// Never null here, even for AIR, where Bukkit gives null.
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		// Always true here, whereas Bukkit answers false for meta that does not fit the item's
		// material.
		return true;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return new LinkedHashMap<>(enchantments);
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.meta = meta.clone();
		copy.enchantments = getEnchantments();
		return copy;
	}

	@Override
	public String toString() {
		return type + " x" + amount + (meta.getDisplayName() != null ? " name=" + meta.getDisplayName() : "")
				+ (meta.getLore() != null ? " lore=" + meta.getLore() : "")
				+ (enchantments.isEmpty() ? "" : " enchantments=" + enchantments);
	}
}
