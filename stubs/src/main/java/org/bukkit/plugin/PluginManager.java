// Stand-in for Bukkit: loads plugin.yml's main class; hands events to handlers.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	public Map<String, Plugin> plugins = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();

	public Plugin getPlugin(String name){ return plugins.get(name); }
	public void registerEvents(Listener listener, Plugin plugin){ listeners.add(listener); }

	/**
	 * Loads only the plugin named in classpath plugin.yml, not jars in the folder.
	 */
	public void load(File pluginsFolder) throws Exception {
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, description.get("name"));
		plugins.put(description.get("name"), plugin);
		plugin.onEnable();
	}

	/**
	 * Handler exceptions reach the caller; Bukkit logs them.
	 */
	public void callEvent(Event event) throws Exception {
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				EventHandler handler = method.getAnnotation(EventHandler.class);
				if(handler != null && method.getParameterTypes()[0].isInstance(event) && !(handler.ignoreCancelled() && event.isCancelled())){
					method.invoke(listener, event);
				}
			}
		}
	}
}
