// Stand-in for Bukkit's FileConfiguration: values read from YAML by dotted paths.
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration {
	private final Map<?, ?> root;

	public FileConfiguration(Map<?, ?> root) {
		this.root = root;
	}

	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value == null ? null : value.toString();
	}
}
