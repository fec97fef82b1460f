// Stand-in for Bukkit.
package org.bukkit;

public enum Material { AIR, CHEST, IRON_INGOT, STICK, TRAPPED_CHEST }
