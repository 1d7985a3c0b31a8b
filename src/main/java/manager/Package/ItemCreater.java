/*
 * Builds named item stacks. createItem sets only the display name. The four numbered
 * createItemWithMeta variants pass one to four lore lines to createItemWithLore, which starts from
 * createItem and adds them.
 */
package manager.Package;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemCreater {

	public static ItemStack createItem(Material m, int amount, String displayName) {
		ItemStack is = new ItemStack(m, amount);
		// getItemMeta hands back a copy, so the edited meta must be written back with setItemMeta
		// or the name is lost.
		ItemMeta meta = is.getItemMeta();
		meta.setDisplayName(displayName);
		is.setItemMeta(meta);
		return is;
	}

	public static ItemStack createItemWithMeta1(Material m, int amount, String displayName, String lore1) {
		return createItemWithLore(m, amount, displayName, lore1);
	}

	public static ItemStack createItemWithMeta2(Material m, int amount, String displayName, String lore1, String lore2) {
		return createItemWithLore(m, amount, displayName, lore1, lore2);
	}

	public static ItemStack createItemWithMeta3(Material m, int amount, String displayName, String lore1, String lore2, String lore3) {
		return createItemWithLore(m, amount, displayName, lore1, lore2, lore3);
	}

	public static ItemStack createItemWithMeta4(Material m, int amount, String displayName, String lore1, String lore2, String lore3, String lore4) {
		return createItemWithLore(m, amount, displayName, lore1, lore2, lore3, lore4);
	}

	private static ItemStack createItemWithLore(Material m, int amount, String displayName, String... lore) {
		// The meta is read again after createItem, so the display name already set is kept when
		// the lore is written back.
		ItemStack is = createItem(m, amount, displayName);
		ItemMeta meta = is.getItemMeta();
		// The lore keeps argument order, e.g. createItemWithMeta2(m, 1, name, a, b) gives lore
		// lines a then b.
		meta.setLore(Arrays.asList(lore));
		is.setItemMeta(meta);
		return is;
	}

}
