/*
 * Enforces per-region flags on a Bukkit server and lets a player who holds a stick and the
 * selection permission mark two corner points. Every handler but the stick clicks finds the region
 * holding the event's location through RegionManager.getRegionByLocation. It lets the event pass
 * when there is none, and cancels it when that region lacks the flag for that kind of action.
 * Building, breaking, chests and usable blocks also let the region's owner, matched by name, and
 * server operators through. Selection points live in the shared static map
 * RegionManager.selections, keyed by player name.
 */
package fr.garlelix.regions.events;

import fr.garlelix.regions.Flags;
import fr.garlelix.regions.Region;
import fr.garlelix.regions.RegionManager;
import fr.garlelix.regions.Selection;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.event.block.BlockGrowEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit calls these handlers only after an instance is registered as a listener. No handler sets
 * a priority or ignoreCancelled, so each runs at normal priority and also sees events that are
 * already cancelled.
 */
public class Select implements Listener {

	// Liste des événements

	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		ItemStack item = player.getItemInHand();

		// A left click sets point 1 and a right click sets point 2. Other actions, such as clicks
		// in the air or physical triggers, fall through untouched.
		if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
			if (item != null && item.getType().equals(Material.STICK) && player.hasPermission("youregions.selection")) {

				// The selection is created on the first click with both points null, so either
				// point can come first. A right click first leaves a selection with point 1 still
				// null until the next left click.
				if (!RegionManager.selections.containsKey(player.getName())) {
					RegionManager.selections.put(player.getName(), new Selection(null, null));
				}
				RegionManager.selections.get(player.getName()).setL1(event.getClickedBlock().getLocation());
				player.sendMessage("§6Le point n°1 à bien été crée.");

				// Cancelling stops the left click from also damaging the clicked block. The
				// right-click branch does not cancel, so that click still acts on the block.
				event.setCancelled(true);
			}
		} else if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			if (item != null && item.getType().equals(Material.STICK) && player.hasPermission("youregions.selection")) {

				if (!RegionManager.selections.containsKey(player.getName())) {
					RegionManager.selections.put(player.getName(), new Selection(null, null));
				}

				RegionManager.selections.get(player.getName()).setL2(event.getClickedBlock().getLocation());
				player.sendMessage("§6Le point n°2 à bien été crée.");

			} else if (event.getClickedBlock().getType().equals(Material.CHEST)
					|| event.getClickedBlock().getType().equals(Material.ENDER_CHEST)
					|| event.getClickedBlock().getType().equals(Material.TRAPPED_CHEST)) {
				// Reached only when the click is not a permitted stick click. Chests are denied
				// when the region lacks CHEST_ACCESS and the clicker is not the owner.
				Region region = RegionManager.getRegionByLocation(event.getClickedBlock().getLocation());
				if (region != null && !region.hasFlag(Flags.Flag.CHEST_ACCESS)
						&& !region.getOwner().equals(player.getName())) {
					// Operators bypass the check, so they get neither the cancel nor the message.
					if (!player.isOp()) {
						event.setCancelled(true);
						player.sendMessage("§cTu ne peux pas ouvrir de coffres dans cette région.");
					}
				}
			} else if (event.getClickedBlock().getType().equals(Material.WOOD_BUTTON)
					|| event.getClickedBlock().getType().equals(Material.STONE_BUTTON)
					|| event.getClickedBlock().getType().equals(Material.LEVER)
					|| event.getClickedBlock().getType().equals(Material.WOODEN_DOOR)
					|| event.getClickedBlock().getType().equals(Material.IRON_DOOR)
					|| event.getClickedBlock().getType().equals(Material.IRON_DOOR_BLOCK)
					|| event.getClickedBlock().getType().equals(Material.STONE_BUTTON)
					|| event.getClickedBlock().getType().equals(Material.TRAP_DOOR)
					|| event.getClickedBlock().getType().equals(Material.NOTE_BLOCK)
					|| event.getClickedBlock().getType().equals(Material.JUKEBOX)
					|| event.getClickedBlock().getType().equals(Material.REDSTONE_COMPARATOR_OFF)
					|| event.getClickedBlock().getType().equals(Material.REDSTONE_COMPARATOR_ON)
					|| event.getClickedBlock().getType().equals(Material.REDSTONE_WIRE)) {
				// Buttons, levers, doors, trapdoors, note blocks, jukeboxes, comparators and wire
				// share the USE flag, with the same owner and operator exemptions as chests.
				Region region = RegionManager.getRegionByLocation(event.getClickedBlock().getLocation());
				if (region != null && !region.hasFlag(Flags.Flag.USE) && !region.getOwner().equals(player.getName())) {
					if (!player.isOp()) {
						event.setCancelled(true);
						player.sendMessage("§cTu ne peux pas utiliser ceci dans cette région.");
					}
				}
			}
		}
	}

	@EventHandler
	public void onPlayerChat(PlayerChatEvent event) {
		Player player = event.getPlayer();
		// The sender's own position decides. There is no owner or operator exemption here, so
		// without SEND_CHAT even the owner cannot chat inside the region.
		Region region = RegionManager.getRegionByLocation(player.getLocation());

		if (region != null && !region.hasFlag(Flags.Flag.SEND_CHAT)) {
			event.setCancelled(true);
			player.sendMessage("§cTu ne peux pas envoyer de messages via le chat dans cette région.");
		}
	}

	@EventHandler
	public void onMobTarget(EntityTargetLivingEntityEvent event) {
		// Only targeting a player is checked, and the region is taken from the player's position,
		// not the mob's.
		if (event.getTarget() instanceof Player) {
			Player player = (Player) event.getTarget();
			Region region = RegionManager.getRegionByLocation(player.getLocation());

			if (region != null && !region.hasFlag(Flags.Flag.MOB_TARGET)) {
				event.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onMobSpawn(CreatureSpawnEvent event) {
		Region region = RegionManager.getRegionByLocation(event.getLocation());
		if (region != null && !region.hasFlag(Flags.Flag.MOB_SPAWNING)) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void blockGrowth(BlockGrowEvent event) {
		Region region = RegionManager.getRegionByLocation(event.getBlock().getLocation());
		if (region != null && !region.hasFlag(Flags.Flag.GROWTH)) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void endermanGrief(EntityChangeBlockEvent event) {
		// This runs for any entity that changes a block, not only endermen. The changed block's
		// location is what gets looked up.
		Region region = RegionManager.getRegionByLocation(event.getBlock().getLocation());
		if (region != null && !region.hasFlag(Flags.Flag.ENDERMAN_GRIEF)) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void iceForm(BlockFormEvent event) {
		// BlockFormEvent fires for any block formed by the world, so ICE_FORM governs every such
		// formation in the region.
		Region region = RegionManager.getRegionByLocation(event.getBlock().getLocation());
		if (region != null && !region.hasFlag(Flags.Flag.ICE_FORM))
			event.setCancelled(true);
	}

	@EventHandler
	public void blockBuild(BlockPlaceEvent event) {
		Region region = RegionManager.getRegionByLocation(event.getBlock().getLocation());

		// The owner is compared to the player's name as a string, and operators are exempt.
		// Breaking uses the same BUILD flag and rules below.
		if (region != null && !region.hasFlag(Flags.Flag.BUILD) && !region.getOwner().equals(event.getPlayer().getName())) {
			if (!event.getPlayer().isOp())
				event.setCancelled(true);
		}
	}

	@EventHandler
	public void blockBreak(BlockBreakEvent event) {
		Region region = RegionManager.getRegionByLocation(event.getBlock().getLocation());

		if (region != null && !region.hasFlag(Flags.Flag.BUILD) && !region.getOwner().equals(event.getPlayer().getName())) {
			if (!event.getPlayer().isOp())
				event.setCancelled(true);
		}
	}

	@EventHandler
	public void pistonChange(BlockPistonExtendEvent event) {
		// Only the piston block's own location is looked up. Extending and retracting share the
		// PISTONS flag.
		Region region = RegionManager.getRegionByLocation(event.getBlock().getLocation());
		if (region != null && !region.hasFlag(Flags.Flag.PISTONS))
			event.setCancelled(true);
	}

	@EventHandler
	public void pistonChange(BlockPistonRetractEvent event) {
		Region region = RegionManager.getRegionByLocation(event.getBlock().getLocation());
		if (region != null && !region.hasFlag(Flags.Flag.PISTONS))
			event.setCancelled(true);
	}

	@EventHandler
	public void explosions(EntityExplodeEvent event) {
		// The region is taken from where the explosion starts, and cancelling it stops the whole
		// explosion.
		Region region = RegionManager.getRegionByLocation(event.getLocation());
		if (region != null && !region.hasFlag(Flags.Flag.EXPLOSIONS)) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void entityDamage(EntityDamageEvent event) {
		// Only damage from entity explosions is filtered, looked up at the damaged entity's
		// position, under the same EXPLOSIONS flag as block damage.
		if (event.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_EXPLOSION)) {
			Region region = RegionManager.getRegionByLocation(event.getEntity().getLocation());
			if (region != null && !region.hasFlag(Flags.Flag.EXPLOSIONS)) {
				event.setCancelled(true);
			}
		}
	}
}
