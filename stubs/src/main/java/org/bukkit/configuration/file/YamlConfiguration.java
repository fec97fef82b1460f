// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		try {
			// Malformed YAML throws here, where Bukkit logs it and returns an empty configuration.
			Map<String, Object> values = new Yaml().load(Files.readString(file.toPath()));
			if(values != null){
				config.values.putAll(values);
			}
		} catch (IOException e){
		}
		return config;
	}
}
