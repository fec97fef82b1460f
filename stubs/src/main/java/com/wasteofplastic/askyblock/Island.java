// Stand-in for ASkyBlock: a square around its centre.
package com.wasteofplastic.askyblock;

import java.util.*;
import org.bukkit.Location;

public class Island {
	Location center;
	int range;
	List<UUID> members = new ArrayList<>();

	public Island(Location center, int range){
		this.center = center;
		this.range = range;
	}

	public List<UUID> getMembers(){ return members; }
}
