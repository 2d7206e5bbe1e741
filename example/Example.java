/*
 * Loads the plugin class named in plugin.yml, enables it, and replays a scene: an owner holding a
 * stick with the selection permission clicks corners (0,0,0) and (9,9,9), runs the region command
 * with the program's arguments, then a visitor places a block at (5,5,5) and the outcome is
 * printed.
 */
import java.util.Scanner;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {

	static World world = new World();

	public static void main(String[] args) throws Exception {
		// The lookbehind matches the non-blank token after "main: "; horizon 0 searches the whole
		// stream.
		String main = new Scanner(ClassLoader.getSystemResourceAsStream("plugin.yml")).findWithinHorizon("(?<=main: )\\S+", 0);
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();

		Player owner = new Player("owner", false, null);
		owner.permissions.add("youregions.selection");
		owner.itemInHand = new ItemStack(Material.STICK);
		call(new PlayerInteractEvent().player(owner).action(Action.LEFT_CLICK_BLOCK), 0);
		call(new PlayerInteractEvent().player(owner).action(Action.RIGHT_CLICK_BLOCK), 9);
		plugin.onCommand(owner, new Command(), "region", args);

		Event place = call(new BlockPlaceEvent().player(new Player("visitor", false, null)), 5);
		System.out.println("visitor: " + (place.isCancelled() ? "refused" : "allowed"));
	}

	static Event call(Event event, int xyz) throws Exception {
		// All blocks share one World instance, because Region.contains compares worlds with ==.
		Bukkit.getPluginManager().callEvent(event.block(new Block(Material.STONE, new Location(world, xyz, xyz, xyz))));
		return event;
	}
}
