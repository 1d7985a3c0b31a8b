package stats.Package;

import gameplay.Package.EscapeUtils;

import java.util.HashMap;

import main.Package.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class StatsUtils {
    /**
     * The same object StatsManager.get() returns, so values set here are what saveCfg writes.
     */
    private static final FileConfiguration cfg = StatsManager.get();
    /**
     * Keyed by player name, holding this round's count for that player.
     */
    public static HashMap<String, Integer> madeGens = new HashMap<>();
    public static HashMap<String, Integer> unhooks = new HashMap<>();
    /**
     * Round totals for the killer side; every Killer in playerList gets the full totals added.
     */
    public static int ksurvivorsHooks = 0;
    public static int ksurvivorsKilled = 0;

    /**
     * Path to player-specified survivor section
     * @param p -> the player
     * @return the config path of the survivor section
     */
    public static String sPath(Player p){
        return "player." + p.getUniqueId().toString() + ".survivor";
    }

    /**
     * Path to player-specified killer section
     * @param p -> the player
     * @return the config path of the killer section
     */
    public static String kPath(Player p){
        return "player." + p.getUniqueId().toString() + ".killer";
    }

    /**
     * Method to reset the survivors/killers stats of the previous round
     */
    public static void reloadData(){
        // EscapeUtils.escapedPlayer is not cleared here.
        madeGens.clear();
        unhooks.clear();
        ksurvivorsHooks = 0;
        ksurvivorsKilled = 0;
    }

    /**
     * Method to update all player stats which played at the round
     */
    public static void updateStats(){
        // Players whose role is neither Survivor nor Killer get no stats.
        for(Player p : Main.playerList.keySet()){
            //Cycles through all the players-list, if they are survivors or killers and add informations to the stats
            if(Main.playerList.get(p) == "Survivor"){
                String sPlayedRoundsPath = sPath(p) + ".played_rounds";
                // getInt gives 0 for a missing path, so a first round stores 1.
                cfg.set(sPlayedRoundsPath, cfg.getInt(sPlayedRoundsPath) + 1);
                if(madeGens.containsKey(p.getName())){
                    String gensPath = sPath(p) + ".generators_completed";
                    cfg.set(gensPath, cfg.getInt(gensPath) + madeGens.get(p.getName()));
                }
                if(unhooks.containsKey(p.getName())){
                    String unhookPath = sPath(p) + ".unhooks";
                    cfg.set(unhookPath, cfg.getInt(unhookPath) + unhooks.get(p.getName()));
                }
                if(EscapeUtils.escapedPlayer.contains(p.getName())){
                    String escapePath = sPath(p) + ".escapes";
                    cfg.set(escapePath, cfg.getInt(escapePath) + 1);
                }
            }else if(Main.playerList.get(p) == "Killer"){
                String kPlayedRoundsPath = kPath(p) + ".played_rounds";
                cfg.set(kPlayedRoundsPath, cfg.getInt(kPlayedRoundsPath) + 1);
                String killsPath =  kPath(p) + ".kills";
                cfg.set(killsPath, cfg.getInt(killsPath) + ksurvivorsKilled);
                String hooksPath =  kPath(p) + ".hooks";
                cfg.set(hooksPath, cfg.getInt(hooksPath) + ksurvivorsHooks);
            }
        }
        // The round counters are cleared only after every player is written, so all players see
        // the same round values.
        StatsManager.saveCfg();
        reloadData();
    }
}
