// Stand-in for the Bukkit server API: how a YamlConfiguration saves its header and defaults.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	String header;
	/**
	 * Both start false here; Bukkit's copyHeader starts true.
	 */
	boolean copyHeader, copyDefaults;

	public YamlConfigurationOptions header(String header) {
		this.header = header;
		return this;
	}

	public YamlConfigurationOptions copyHeader(boolean copyHeader) {
		this.copyHeader = copyHeader;
		return this;
	}

	public YamlConfigurationOptions copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}
}
