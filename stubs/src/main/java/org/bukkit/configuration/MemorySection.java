// Stand-in for Bukkit's MemorySection: nested sections reached by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Values sit in insertion order in one map, with a nested MemorySection for each dotted prefix;
 * unlike Bukkit's MemorySection there are no default values to fall back on, so a missing path
 * gives null, 0 or an empty list.
 */
public class MemorySection implements ConfigurationSection {
	private final Map<String, Object> values = new LinkedHashMap<>();

	/** The keys of this section alone: the plug-in never asks for deep keys. */
	@Override
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(values.keySet()); }

	@Override
	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) return values.get(path);
		Object child = values.get(path.substring(0, dot));
		return child instanceof MemorySection ? ((MemorySection) child).get(path.substring(dot + 1)) : null;
	}

	/** A null value removes the path. */
	@Override
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) values.remove(path);
			else values.put(path, value);
			return;
		}
		Object child = values.get(path.substring(0, dot));
		if (!(child instanceof MemorySection)) {
			if (value == null) return;
			child = new MemorySection();
			values.put(path.substring(0, dot), child);
		}
		((MemorySection) child).set(path.substring(dot + 1), value);
	}

	@Override
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@Override
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@Override
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) for (Object item : (List<?>) value) if (item != null) list.add(item.toString());
		return list;
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	protected void load(Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				MemorySection section = new MemorySection();
				section.load((Map<?, ?>) value);
				value = section;
			}
			values.put(String.valueOf(entry.getKey()), value);
		}
	}

	protected Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			map.put(entry.getKey(), value instanceof MemorySection ? ((MemorySection) value).toMap() : value);
		}
		return map;
	}
}
