/*
 * Every builder goes through createItem2, which makes the stack, narrows the data value to short
 * and sets the display name. The lore variants then hand that item to setLore, which puts the
 * given lines in as the lore, in argument order.
 */
package Listener;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds menu items: material, amount and data value (subid) with a display name and, for
 * createItem3 and createItem4, three or five lore lines.
 */
public class M_Utils {

	public static ItemStack createItem2(Material material, int amount, int subid, String name) {
		// The short cast keeps only the low 16 bits, so a subid of 65541 becomes 5.
		ItemStack item = new ItemStack(material, amount, (short) subid);
		// The meta is read, changed and set back because Bukkit hands out a copy of it.
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	public static ItemStack createItem3(Material material, int amount, int subid, String name, String lore1, String lore2, String lore3) {
		return setLore(createItem2(material, amount, subid, name), lore1, lore2, lore3);
	}
	
	public static ItemStack createItem4(Material material, int amount, int subid, String name, String lore1, String lore2, String lore3, String lore4, String lore5) {
		return setLore(createItem2(material, amount, subid, name), lore1, lore2, lore3, lore4, lore5);
	}
	
	private static ItemStack setLore(ItemStack item, String... lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}
	
}
