/*
 * The game phases that listeners compare Main.state against, such as INGAME before handling
 * clicks.
 */
package main.Package;

public enum Gamestate {

	LOBBY, INGAME, RESTARTING;

}
