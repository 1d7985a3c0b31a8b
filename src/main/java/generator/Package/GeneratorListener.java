/*
 * Sends every pig death to GeneratorUtils.genDeath, which decides whether that pig was a tracked
 * generator.
 */
package generator.Package;

import org.bukkit.entity.Pig;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class GeneratorListener implements Listener{

	@EventHandler
	public void onGenDeath(EntityDeathEvent e) {
		if(e.getEntity() instanceof Pig) {
			Pig pig = (Pig)e.getEntity();
			GeneratorUtils.genDeath(pig);
		}
	}

}
