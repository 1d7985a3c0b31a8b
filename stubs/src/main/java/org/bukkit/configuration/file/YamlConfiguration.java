// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A FileConfiguration read and written as YAML by SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

	public YamlConfiguration() {
		super(new YamlConfigurationOptions());
	}

	@Override
	public YamlConfigurationOptions options() {
		return (YamlConfigurationOptions) options;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Object data = new Yaml().load(reader);
				if (data instanceof Map) {
					config.root = copy((Map<?, ?>) data);
				}
			} catch (IOException e) {
				// A file that cannot be read throws here, and a YAML syntax error is not caught
				// either, where Bukkit logs such errors and returns an empty configuration.
				throw new IllegalStateException("Cannot load " + file, e);
			}
		}
		return config;
	}

	/** Nested maps with String keys, as paths need them. */
	private static Map<String, Object> copy(Map<?, ?> map) {
		Map<String, Object> result = new LinkedHashMap<>();
		map.forEach((k, v) -> result.put(String.valueOf(k), v instanceof Map ? copy((Map<?, ?>) v) : v));
		return result;
	}

	@Override
	public void save(File file) throws IOException {
		YamlConfiguration out = new YamlConfiguration();
		out.root = copy(root);
		if (options.copyDefaults) {
			defaults.forEach((path, value) -> {
				if (out.get(path) == null) {
					out.set(path, value);
				}
			});
		}
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = out.root.isEmpty() ? "" : new Yaml(dump).dump(out.root);
		if (options.header != null) {
			text = "# " + options.header.replace("\n", "\n# ") + "\n" + text;
		}
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
