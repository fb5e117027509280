/*
 * Pairs a config file's name and File, both fixed at construction, with the FileConfiguration
 * loaded from it, which setConfig may replace.
 */
package fr.obtebex.resourcerusher.configs;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * A config file's name, its File and its loaded FileConfiguration.
 */
public class ConfigData {
	private String fileName = null;
	private File file = null;
	private FileConfiguration config = null;
	
	public ConfigData(String fileName, File file, FileConfiguration config) {
		this.fileName = fileName;
		this.file = file;
		this.config = config;
	}
	
	public String getFileName() {
		return fileName;
	}
	
	public File getFile() {
		return file;
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	/**
	 * Nothing is read from or written to the File here.
	 */
	public void setConfig(FileConfiguration config) {
		this.config = config;
	}
}
