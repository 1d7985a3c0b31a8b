/*
 * Scales a round to the survivor count by setting the generators needed and the hook duration from
 * a fixed table. For example, 3 survivors gives 5 and 55. Any count other than 1 to 4 keeps the
 * defaults of 6 and 45.
 */
package gameplay.Package;

import combat.Package.HookUtils;

import generator.Package.GeneratorUtils;

import main.Package.Main;

public class PBS {

	public static void setAllVars() {
		int ss = Main.SURVIVER.size();
		int newPigAmount = 6;
		int newHookDuration = 45;
		if(ss == 4) {
			newPigAmount = 6;
			newHookDuration = 45;
		} else if(ss == 3) {
			newPigAmount = 5;
			newHookDuration = 55;
		} else if(ss == 2) {
			newPigAmount = 4;
			newHookDuration = 65;
		} else if(ss == 1) {
			newPigAmount = 3;
			newHookDuration = 30;
		}
		GeneratorUtils.gensNeeded = newPigAmount;
		HookUtils.hookDuration = newHookDuration;
	}
}
