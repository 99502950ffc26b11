// Stand-in of Bukkit's FileConfiguration: a YAML file over the jar's defaults; a missing key reads false.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(InputStream defaults, File file) {
		try {
			read(defaults);
			if (file.exists()) {
				read(new FileInputStream(file));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void read(InputStream in) throws IOException {
		try (in) {
			Map<String, Object> map = new Yaml().load(in);
			if (map != null) {
				values.putAll(map);
			}
		}
	}

	/**
	 * Top-level keys only; Bukkit also resolves dotted paths into nested sections.
	 */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}
