/*
 * Handles the killer-type choice, which is saved in the perk config under a path for each player.
 * In the lobby, chooseKiller stores the chosen type's display name. setKillerType later copies the
 * first killer's stored value into the static killerType. giveKillerItems and setTerrorRadiusRange
 * compare that value against the display names of the menu items, so setKillerType has to run
 * before them.
 */
package killer.Package;

import main.Package.Gamestate;
import main.Package.Main;

import manager.Package.ItemCreater;
import manager.Package.PerkFileManager;
import manager.Package.Sounds;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class KillerUtils {

	/**
	 * Read once when the class loads. Writes go to this object and are persisted by
	 * PerkFileManager.saveCfg.
	 */
	private static final FileConfiguration cfg = PerkFileManager.get();
	
	//kpPath = config path of the player's killer data
	//kTypeP = config path of the player's chosen killer type
	
	public static String kTypeP(Player p) {
		// For example "player.<uuid>.killer.killer_type".
		return kpPath(p)+".killer_type";
	}
		
		/**
		 * Menu items. Their display names are also the values stored as a killer type and compared
		 * later.
		 */
		public static ItemStack
			trapper = new ItemStack(ItemCreater.createItemWithMeta2(Material.STRING, 1, "§c§lTrapper", 
					"§7Speed §a+"+KillerType_Trapper.speedAddPercent+"%", "§7The Trapper can place traps at ground."
			)),
			nurse = new ItemStack(ItemCreater.createItemWithMeta2(Material.RED_BED, 1, "§c§lNurse", 
					"§7Speed §a+"+KillerType_Nurse.speedAddPercent+"%", "§7The Nurse has the ability, to teleport a short distance."
		));
			
		/**
		 * The lore shows the stored type, or "no killer" when the path is unset.
		 */
		public static ItemStack killerMenuItem(Player p) {
			return new ItemStack(ItemCreater.createItemWithMeta3(Material.ZOMBIE_HEAD, 1, "§4§lChoose your Killer",
					"", "§7you are currently playing", cfg.getString(KillerUtils.kTypeP(p))==null ? "§cno killer":cfg.getString(KillerUtils.kTypeP(p))
			));
		}
	
	/**
	 * Stays null until setKillerType runs; giveKillerItems does nothing while it is null.
	 */
	public static String killerType = null;
	
	public static String kpPath(Player p) {
		return "player."+p.getUniqueId().toString()+".killer";
	}
	
	public static void reloadData() {
		killerType = null;
		
		KillerType_Trapper.reloadData();
		KillerType_Nurse.reloadData();
	}
	
	public static void respawnAll() {
		KillerType_Trapper.deleteAllTraps();
	}
	
	/**
	 * type is expected to be one of the menu display names. The config is changed only in the
	 * lobby, but saveCfg runs in any state.
	 */
	public static void chooseKiller(Player p, String type) {
		if(Main.state == Gamestate.LOBBY) {
			
			Sounds.playSoundForPlayer(p, Sounds.perkSelect);
			
			cfg.set(kTypeP(p), type);
			
			if(Main.KILLER.contains(p))
				p.sendMessage(Main.pr+"§7You will play as "+type+"§7.");
			else
				p.sendMessage(Main.pr+"§7Your equiped killer is now "+type+"§7.");
			
			if(type.equals(trapper.getItemMeta().getDisplayName()))
				KillerType_Trapper.helpMessage(p);
			else if(type.equals(nurse.getItemMeta().getDisplayName()))
				KillerType_Nurse.helpMessage(p);
			
			p.closeInventory();
		}
		PerkFileManager.saveCfg();
	}
	
	public static void giveKillerItems() {
		if(Main.state == Gamestate.INGAME) {
			if(killerType != null) {
				Player k = Main.KILLER.get(0);
				// 0.2 is the default walk speed. A 20% bonus gives 0.2 + 0.2*0.2 = 0.24.
				float speed = 0.2f;
					
				if(killerType.equals(trapper.getItemMeta().getDisplayName())) {
					k.getInventory().setItem(KillerType_Trapper.trapInvSlot, KillerType_Trapper.traps);
					speed = 0.2f+((KillerType_Trapper.speedAddPercent/100f)*0.2f);
				}
				if(killerType.equals(nurse.getItemMeta().getDisplayName())) {
					k.getInventory().setItem(KillerType_Nurse.tpItemSlot, KillerType_Nurse.nurseTelStartItem);
					speed = 0.2f+((KillerType_Nurse.speedAddPercent/100f)*0.2f);
				}
				
				k.setWalkSpeed(speed);
			}
		}
	}
	
	public static void setKillerType() {
		// Only the first killer's choice is used.
		if(Main.KILLER.size() != 0) {
			Player k = Main.KILLER.get(0);
			killerType = cfg.getString(KillerUtils.kTypeP(k));
		}
	}
	
	/**
	 * If killerType matches neither name, including null, the aura distance keeps its previous
	 * value.
	 */
	public static void setTerrorRadiusRange() {
		if(trapper.getItemMeta().getDisplayName().equals(killerType))
			KillerEffects.killerSoundAuraDistance = KillerType_Trapper.terrorRadius;
		if(nurse.getItemMeta().getDisplayName().equals(killerType))
			KillerEffects.killerSoundAuraDistance = KillerType_Nurse.terrorRadius;
	}
}
