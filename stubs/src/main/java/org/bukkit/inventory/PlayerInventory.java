// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

/** Armour slots plus 36 slots, of which slot 0 is held; an empty hand is an AIR stack. */
public class PlayerInventory extends EntityEquipment {
	private final ItemStack[] contents = new ItemStack[36];

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	public int getHeldItemSlot() {
		return 0;
	}

	/** Each item goes into the first empty slot; what finds no slot is returned. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			// Each item takes a whole empty slot in this stub, unlike Bukkit, which first tops up
			// similar stacks.
			int slot = Arrays.asList(contents).indexOf(null);
			if (slot < 0) {
				left.put(i, items[i]);
			} else {
				contents[slot] = items[i];
			}
		}
		return left;
	}

	@Override
	public ItemStack getItemInHand() {
		ItemStack held = contents[getHeldItemSlot()];
		return held != null ? held : new ItemStack(Material.AIR, 0);
	}

	@Override
	public void setItemInHand(ItemStack item) {
		contents[getHeldItemSlot()] = item;
	}

	@Override
	public String toString() {
		StringBuilder filled = new StringBuilder();
		for (int i = 0; i < contents.length; i++) {
			filled.append(contents[i] == null ? "" : ", slot " + i + "=" + contents[i]);
		}
		return super.toString() + filled;
	}
}
