package stats.Package;

import java.io.File;
import java.io.IOException;

import main.Package.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class StatsManager {
    /**
     * Resolved once when the class loads, so Main.plugin must already be set before StatsManager
     * is first used.
     */
    private static File file = new File(Main.plugin.getDataFolder().getPath(), "stats.yml");
    private static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    /**
     * Method to create the "stats" file, which stores the survivor and killer stats of every player
     */
    public static void createFile(){
        if( !file.exists()){
            try{
                // mkdir creates only the last folder, so the data folder's parent must already
                // exist.
                file.getParentFile().mkdir();
                file.createNewFile();
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Method to get access to the file
     * @return FileConfiguration
     */
    public static FileConfiguration get(){
        return cfg;
    }

    /**
     * Method to save config
     */
    public static void saveCfg(){
        // Writes the whole in-memory configuration over the file.
        try{
            cfg.save(file);
        }catch(IOException e){
            System.out.println("Error: Saving config");
        }
    }
}
