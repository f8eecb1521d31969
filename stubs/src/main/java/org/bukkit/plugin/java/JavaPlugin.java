// Stand-in for Bukkit's JavaPlugin: named by its plugin.yml; its config is
// plugins/<name>/config.yml, copied once from its own config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private final Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private FileConfiguration config;

	public String getName() {
		return (String) description.get("name");
	}

	private Path configFile() {
		return Paths.get("plugins", getName(), "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public void saveDefaultConfig() {
		try {
			if (Files.notExists(configFile())) {
				Files.createDirectories(configFile().getParent());
				Files.copy(getClass().getClassLoader().getResourceAsStream("config.yml"), configFile());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Reads only the saved file and throws if it's missing; Bukkit's gives the jar's config.yml as
	 * defaults.
	 */
	public FileConfiguration getConfig() {
		if (config == null)
			try (InputStream in = Files.newInputStream(configFile())) {
				config = new FileConfiguration(new Yaml().load(in)) {
				};
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return config;
	}
}
