// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	public File dataFolder;
	FileConfiguration config;

	public void onEnable(){}
	public Server getServer(){ return Bukkit.server; }
	public File getDataFolder(){ return dataFolder; }
	public Logger getLogger(){ return Logger.getGlobal(); }

	public FileConfiguration getConfig(){
		if(config == null){
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig(){
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e){
			// Bukkit logs a failed save instead of throwing.
			throw new UncheckedIOException(e);
		}
	}
}
