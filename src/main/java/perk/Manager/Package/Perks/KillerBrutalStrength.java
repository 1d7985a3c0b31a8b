package perk.Manager.Package.Perks;

/**
 * The field is static and not final, so a change reaches every later stun.
 */
public class KillerBrutalStrength {
	
	// seconds taken off the stun for breaking a pallet (PotionEffects.getKillerStun)
	public static int removeD = 1;
}
