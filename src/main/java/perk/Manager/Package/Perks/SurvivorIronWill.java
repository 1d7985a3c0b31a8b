package perk.Manager.Package.Perks;

import java.util.ArrayList;

/**
 * This is a list, so the same name can appear more than once.
 */
public class SurvivorIronWill {
	
	// names of the survivors who play with Iron Will
	public static ArrayList<String> iwPlayer = new ArrayList<String>();
}
