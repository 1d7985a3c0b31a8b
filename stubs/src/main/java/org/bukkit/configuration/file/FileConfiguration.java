// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values under dotted paths ("a.b.c") kept as nested maps; defaults answer for paths that are not set. */
public abstract class FileConfiguration {
	/**
	 * Sections are kept as plain nested maps, and the path separator is always '.', where Bukkit's
	 * FileConfiguration keeps MemorySection objects and lets options set the separator.
	 */
	protected Map<String, Object> root = new LinkedHashMap<>();
	protected final Map<String, Object> defaults = new LinkedHashMap<>();
	protected final FileConfigurationOptions options;

	protected FileConfiguration(FileConfigurationOptions options) {
		this.options = options;
	}

	public abstract void save(File file) throws IOException;

	public FileConfigurationOptions options() {
		return options;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				if (value == null) {
					return;
				}
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	/**
	 * A path naming a section returns a raw Map here, where Bukkit returns a ConfigurationSection.
	 * Defaults match only their exact path, so the parent of a default path gives null.
	 */
	public Object get(String path) {
		Object value = getOwn(path);
		return value != null ? value : defaults.get(path);
	}

	public Object get(String path, Object def) {
		Object value = get(path);
		return value != null ? value : def;
	}

	public boolean isSet(String path) {
		return options.copyDefaults ? contains(path) : getOwn(path) != null;
	}

	private Object getOwn(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value != null ? value.toString() : def;
	}

	public int getInt(String path) {
		return getInt(path, 0);
	}

	public int getInt(String path, int def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public double getDouble(String path) {
		return getDouble(path, 0);
	}

	public double getDouble(String path, double def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : def;
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}
}
