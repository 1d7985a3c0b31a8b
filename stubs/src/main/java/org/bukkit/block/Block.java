// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.block;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** A block position of a world; its Material is kept by the World (AIR until set). */
public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	/** No collision: air, wires, string, hooks and cobwebs. */
	public boolean isPassable() {
		switch (getType()) {
		case AIR: case TRIPWIRE: case TRIPWIRE_HOOK: case REDSTONE_WIRE: case COBWEB:
			return true;
		default:
			return false;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Block && ((Block) obj).world == world && ((Block) obj).x == x && ((Block) obj).y == y
				&& ((Block) obj).z == z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z);
	}
}
