/*
 * Enabling registers the Select listener; the create subcommand turns the sender's stored
 * selection and any named flags into a new Region in RegionManager.
 */
package fr.garlelix.regions;

import fr.garlelix.regions.events.Select;

import java.util.EnumSet;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new Select(), this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Returning false lets Bukkit show the command's usage.
		if (args.length == 0 || !args[0].equals("create")) {
			return false;
		}
		Selection selection = RegionManager.selections.get(sender.getName());
		if (selection == null || selection.getL1() == null || selection.getL2() == null) {
			sender.sendMessage("§cSélectionne d'abord deux points.");
			return true;
		}
		EnumSet<Flags.Flag> flags = EnumSet.noneOf(Flags.Flag.class);
		// Flags start at index 1; one unknown name aborts the whole command, so no region is made.
		for (int i = 1; i < args.length; i++) {
			try {
				flags.add(Flags.Flag.valueOf(args[i].toUpperCase()));
			} catch (IllegalArgumentException e) {
				sender.sendMessage("§cLe flag " + args[i] + " n'existe pas.");
				return true;
			}
		}
		// The region keeps the selection's own Location objects and the parsed EnumSet.
		RegionManager.regions.add(new Region(sender.getName(), selection.getL1(), selection.getL2(), flags));
		sender.sendMessage("§6La région a bien été créée.");
		return true;
	}
}
