// Stand-in for Bukkit's ConfigurationSection: only what ResourceRusher calls.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);

	Object get(String path);

	void set(String path, Object value);

	String getString(String path);

	int getInt(String path);

	List<String> getStringList(String path);

	ConfigurationSection getConfigurationSection(String path);
}
