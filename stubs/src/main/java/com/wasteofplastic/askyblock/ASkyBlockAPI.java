// Stand-in for ASkyBlock.
package com.wasteofplastic.askyblock;

import java.util.*;
import org.bukkit.Location;

public class ASkyBlockAPI {
	static ASkyBlockAPI instance = new ASkyBlockAPI();
	public List<Island> islands = new ArrayList<>();

	public static ASkyBlockAPI getInstance(){ return instance; }

	public Island getIslandAt(Location location){
		for(Island island : islands){
			Location center = island.center;
			if(center.world == location.world && Math.abs(location.x - center.x) <= island.range && Math.abs(location.z - center.z) <= island.range){
				return island;
			}
		}
		return null;
	}
}
