/*
 * Builds a Bukkit item from stored settings: createItem takes the stack given to setItemstack and
 * applies display name, lore, amount and enchantments to that same stack before returning it.
 * Enchantments come from two sources, paired name and level string arrays and one Enchantment with
 * a level, and both are applied when set.
 */
package de.lansato;

import java.util.ArrayList;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {
	private ItemStack itemstack;
	private String display_name;
	private String id;
	private ArrayList<String> lore = new ArrayList<String>();
	private Enchantment ench;
	private String[] enchArray;
	private int EnchLevel = 0;
	private String[] EnchLevelArray;
	private int  amount = 0;
	
	public ItemStack createItem() {
		// setItemstack must have run first; the meta is edited and then written back with
		// setItemMeta so the name and lore take effect.
		ItemMeta im = itemstack.getItemMeta();
		if(display_name != null) {
			im.setDisplayName(display_name);
		}
		if(lore != null) {
			im.setLore(lore);
			
		}
		itemstack.setItemMeta(im);
		// An amount of 0, the default, keeps the stack's own amount.
		if(amount != 0) {
			itemstack.setAmount(amount);
		}
		if(EnchLevelArray != null && enchArray != null && EnchLevelArray.length > 0 && enchArray.length > 0) {
			//Enchantment names and levels are paired by index; an unknown name is skipped
			for(int i = 0; i < enchArray.length && i < EnchLevelArray.length; i++) {
				String e = enchArray[i];
				// Spaces are stripped from names and levels, so a level " 3" parses as 3; a level
				// that is not a number throws NumberFormatException, and surplus entries in the
				// longer array are ignored.
				Enchantment enchantment = Enchantment.getByName(e.replaceAll(" ", ""));
				if(enchantment != null) {
					itemstack.addUnsafeEnchantment(enchantment, Integer.parseInt(EnchLevelArray[i].replaceAll(" ", "")));
				}
			}
		}
		if(ench != null && EnchLevel != 0) {
			itemstack.addUnsafeEnchantment(ench, EnchLevel);
		}
		return itemstack;
		
	}
	
	public Enchantment setEnch(Enchantment enchantment) {
		return this.ench = enchantment;
	}
	
	public Enchantment getEnch() {
		return this.ench;
	}
	
	public String[] setEnchArray(String[] array) {
		return this.enchArray = array;
	}
	
	public int setLevel(int level) {
		return this.EnchLevel = level;
	}
	
	public String[] setLevelArray(String array[]) {
		return EnchLevelArray = array;
	}
	
	public String getDisplay_name() {
		return display_name;
	}
	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
	}
	public ItemStack getItemstack() {
		return itemstack;
	}
	public void setItemstack(ItemStack itemstack) {
		this.itemstack = itemstack;
	}
	public ArrayList<String> getLore() {
		return lore;
	}
	public void setLore(ArrayList<String> lore) {
		this.lore = lore;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}

}
