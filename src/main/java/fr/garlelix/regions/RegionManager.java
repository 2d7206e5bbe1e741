/*
 * Static stores shared by all callers: selections keyed by sender name, and created regions.
 */
package fr.garlelix.regions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

public class RegionManager {

	public static Map<String, Selection> selections = new HashMap<>();
	public static List<Region> regions = new ArrayList<>();

	public static Region getRegionByLocation(Location location) {
		// Overlaps resolve to the earliest-added region; null when no region contains the point.
		for (Region region : regions) {
			if (region.contains(location)) {
				return region;
			}
		}
		return null;
	}
}
