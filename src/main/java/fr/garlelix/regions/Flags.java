/*
 * Flag names that Main's create command accepts, matched after upper-casing.
 */
package fr.garlelix.regions;

public class Flags {

	public enum Flag {
		BUILD, USE, CHEST_ACCESS, SEND_CHAT, MOB_TARGET, MOB_SPAWNING, GROWTH, ENDERMAN_GRIEF, ICE_FORM, PISTONS, EXPLOSIONS
	}
}
