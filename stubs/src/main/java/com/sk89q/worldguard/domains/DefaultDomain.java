// Stand-in for WorldGuard 6.
package com.sk89q.worldguard.domains;

import java.util.*;

public class DefaultDomain {
	Set<UUID> uniqueIds = new HashSet<>();
	public Set<UUID> getUniqueIds(){ return uniqueIds; }
}
