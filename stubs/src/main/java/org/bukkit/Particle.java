// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit;

public enum Particle {
	REDSTONE, CRIT, VILLAGER_HAPPY, SMOKE_NORMAL, FLAME, END_ROD, ENCHANTMENT_TABLE, SPELL_WITCH;

	public static class DustOptions {
		private final Color color;
		private final float size;

		public DustOptions(Color color, float size) {
			this.color = color;
			this.size = size;
		}
	}
}
