package survivor.Package;

import main.Package.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class SurvivorRedstoneBlood {

    /**
     * Method to spawn a red bloodstain that disappears again after 40 ticks
     * @param loc -> the blood will spawn at the location
     */
    public static void spawnBlood(Location loc){
        Block block = loc.getBlock();
        // Only air is replaced, so no existing block is overwritten and later removed.
        if(block.getType() == Material.AIR){
            Location redLoc = block.getLocation();
            block.setType(Material.REDSTONE_WIRE);
            Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable() {
                @Override
                public void run() {
                    // Runs 40 ticks later, about two seconds at 20 ticks per second, and sets air
                    // whatever the block has become by then.
                    redLoc.getBlock().setType(Material.AIR);
                }
            }, 40L);
        }
    }
}
