/*
 * Binds a YAML configuration to a bundled resource and a target file path: createFile copies the
 * resource to the path on first use, and save writes the in-memory values back to that path.
 */
package de.pelnonor.utils;

import de.pelnonor.Main;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigAPI extends YamlConfiguration {
	static Plugin plugin = Main.getPlugin();
	/**
	 * Both fields are static, so constructing another ConfigAPI redirects createFile and save for
	 * every instance.
	 */
	private static String fileName;
	private static String target;
	public ConfigAPI(String fileName,String target) {
		// A name like "config" becomes "config.yml"; a name already ending in .yml stays as it is.
		fileName = fileName + (fileName.endsWith(".yml") ? "" : ".yml");
		ConfigAPI.fileName = fileName;
		ConfigAPI.target = target;
	}

	public File createFile() {
		try {
			File file = new File(target);
			if (!file.exists()) {
				// The bundled resource is copied only when the target file is absent, so existing
				// edits are kept.
				// copyInputStreamToFile closes the stream.
				InputStream initialStream = plugin.getResource(fileName);
				if (initialStream != null) {
					FileUtils.copyInputStreamToFile(initialStream, file);
				}else{
					System.out.println("[CombatLevels] [Error:ConfigAPI.java:44] Resource is not existing " + fileName);
				}
			}
			return file;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null means the copy failed with an exception.
		return null;
	}

	public void save() {
		try {
			save(new File(target));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
