package team.Package;

import main.Package.Main;

import manager.Package.Sounds;

import org.bukkit.entity.Player;

public class TeamUtils {

    /**
     * Sets the killer team by clicking on the team selector
     * @param p -> the player
     */
    public static void setKillerTeam(Player p){
        // At most one killer; the list holds a single entry.
        if(Main.KILLER.isEmpty()){
            removeCurrentTeam(p);
            Main.KILLER.add(p);
            Sounds.playSoundForPlayer(p, Sounds.perkSelect);
            p.sendMessage(Main.pr + "§7You will start as §cKiller");
        }else if(Main.KILLER.get(0) == p){
            removeCurrentTeam(p);
            Main.KILLER.remove(p);
            Sounds.playSoundForPlayer(p, Sounds.perkUnselect);
            p.sendMessage(Main.pr + "§cKiller team unselected, you have no team selected.");
        }else{
            Sounds.playSoundForPlayer(p, Sounds.perkSelect);
            p.sendMessage(Main.pr + "§cYou cant be the killer, if someone else already playing.");
        }
    }

    /**
     * Sets the survivor team by clicking on the team selector
     * @param p -> the player
     */
    public static void setSurviverTeam(Player p) {
        // The first survivor is accepted without checking maxPlayer.
        if(Main.SURVIVER.isEmpty()){
            removeCurrentTeam(p);
            Main.SURVIVER.add(p);
            Sounds.playSoundForPlayer(p, Sounds.perkSelect);
            p.sendMessage(Main.pr + "§7You will start as §aSurvivor");
        }else if(Main.SURVIVER.contains(p)){
            Main.SURVIVER.remove(p);
            Sounds.playSoundForPlayer(p, Sounds.perkUnselect);
            p.sendMessage(Main.pr + "§cSurvivor team unselected, you have no team selected.");
        }else if(Main.SURVIVER.size() < Main.maxPlayer - 1){
            removeCurrentTeam(p);
            Main.SURVIVER.add(p);
            Sounds.playSoundForPlayer(p, Sounds.perkSelect);
            p.sendMessage(Main.pr + "§7You will start as §aSurvivor");
        }else{
            p.sendMessage(Main.pr + "§cMaximum of surivors already playing.");
        }
    }

    /**
     * Removes the current selected team of the player
     * @param p -> the player
     */
    public static void removeCurrentTeam(Player p) {
        // A player is in at most one list, so only the first match is removed.
        if(Main.KILLER.contains(p)){
            Main.KILLER.remove(p);
            return;
        }else if(Main.SURVIVER.contains(p)){
            Main.SURVIVER.remove(p);
            return;
        }
    }

    /**
     * Method to get the team of the player
     * @param p -> the player
     * @return killer/survivor
     */
    public static String getPlayerTeam(Player p){
        // Stays empty when the player is in neither list.
        String Team = "";
        if(Main.KILLER.contains(p))
            Team = "Killer";
        else if(Main.SURVIVER.contains(p))
            Team = "Survivor";
        return Team;
    }
}
