/*
 * Tests the plugin through the stub event bus: an owner selects a one-block region at (5,5,5) with
 * a stick and runs create, then events a visitor fires there are checked for cancellation with and
 * without each flag, and for the owner, an operator and another world.
 */
package fr.garlelix.regions;

import static fr.garlelix.regions.RegionManager.*;
import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class RegionsTest {

	/**
	 * Enabled once statically, because enabling per test would register extra listeners in the
	 * shared PluginManager.
	 */
	static Main plugin = new Main();
	static {
		plugin.onEnable();
	}

	/**
	 * Players and blocks all use this one location, so both selected corners coincide.
	 */
	Location in = new Location(new World(), 5, 5, 5);
	Player owner = new Player("owner", false, in);
	Player visitor = new Player("visitor", false, in);

	{
		// The static stores outlive each test instance, so they are emptied before every test.
		regions.clear();
		selections.clear();
		owner.itemInHand = new ItemStack(STICK);
		owner.permissions.add("youregions.selection");
	}

	boolean call(Event event) {
		try {
			Bukkit.getPluginManager().callEvent(event);
		} catch (Exception e) {
			// Turns checked reflection failures into a test failure.
			throw new AssertionError(e);
		}
		return event.isCancelled();
	}

	boolean click(Action action) {
		return call(new PlayerInteractEvent().player(owner).action(action).block(new Block(STONE, in)));
	}

	void command(String... args) {
		plugin.onCommand(owner, new Command(), "region", args);
	}

	void create(String... args) {
		click(LEFT_CLICK_BLOCK);
		click(RIGHT_CLICK_BLOCK);
		command(args);
	}

	/**
	 * Fills every field a handler might read, with the visitor as actor, entity and target.
	 */
	Event at(Event event) {
		return event.player(visitor).block(new Block(STONE, in)).entity(visitor).target(visitor).action(RIGHT_CLICK_BLOCK);
	}

	@Test
	public void stickSelectionAndRefusedCreate() {
		owner.permissions.clear();
		// Without the permission the click is expected to stay uncancelled.
		assertFalse(click(LEFT_CLICK_BLOCK));
		owner.permissions.add("youregions.selection");
		assertTrue(click(LEFT_CLICK_BLOCK));
		// Only the first corner is set, so no region should be made.
		command("create");
		assertFalse(click(RIGHT_CLICK_BLOCK));
		assertSame(in, selections.get("owner").getL2());
		command("create", "nope");
		assertTrue(regions.isEmpty());
	}

	void flag(String flag, Event... events) {
		// Each flag is tried twice: with no flags the visitor's events must be cancelled, and with
		// the flag they must pass.
		for (String[] args : new String[][] {{"create"}, {"create", flag}}) {
			regions.clear();
			create(args);
			for (Event event : events) {
				// The same event objects are reused across both runs, so cancellation is reset.
				event.setCancelled(false);
				assertEquals(flag, args.length == 1, call(event));
			}
		}
	}

	@Test
	public void flags() {
		flag("build", at(new BlockPlaceEvent()), at(new BlockBreakEvent()));
		flag("chest_access", at(new PlayerInteractEvent()).block(new Block(CHEST, in)));
		flag("use", at(new PlayerInteractEvent()).block(new Block(LEVER, in)));
		flag("send_chat", at(new PlayerChatEvent()));
		flag("mob_target", at(new EntityTargetLivingEntityEvent()));
		flag("mob_spawning", at(new CreatureSpawnEvent()));
		flag("growth", at(new BlockGrowEvent()));
		flag("enderman_grief", at(new EntityChangeBlockEvent()));
		flag("ice_form", at(new BlockFormEvent()));
		flag("pistons", at(new BlockPistonExtendEvent()), at(new BlockPistonRetractEvent()));
		flag("explosions", at(new EntityExplodeEvent()), at(new EntityDamageEvent()).cause(EntityDamageEvent.DamageCause.ENTITY_EXPLOSION));
	}

	@Test
	public void ownerOperatorAndOtherWorld() {
		create("create");
		assertTrue(call(at(new BlockPlaceEvent())));
		assertFalse(call(at(new BlockPlaceEvent()).player(owner)));
		assertFalse(call(at(new BlockPlaceEvent()).player(new Player("op", true, in))));
		// A fresh World fails the instance check in Region.contains.
		assertFalse(call(at(new BlockPlaceEvent()).block(new Block(STONE, new Location(new World(), 5, 5, 5)))));
	}
}
