// Stand-in for Bukkit: a YAML file's top-level keys.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();

	public void addDefault(String key, Object value){ defaults.put(key, value); }
	public FileConfiguration options(){ return this; }

	public void copyDefaults(boolean copy){
		if(copy){
			defaults.forEach(values::putIfAbsent);
		}
	}

	/**
	 * Ignores defaults not yet copied in; Bukkit falls back to them.
	 */
	public boolean getBoolean(String key){ return Boolean.TRUE.equals(values.get(key)); }
	public String getString(String key){ return (String) values.get(key); }
	public void set(String key, Object value){ values.compute(key, (k, old) -> value); }
	public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dump(values)); }
}
