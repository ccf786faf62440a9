/*
 * Reads the user config file and requires it to consist solely of zidUsername= and gXX= lines,
 * with both present. It then parses the group number and loads the required-file list. Validation
 * runs before parsing, so extractUserSheetConfig can rely on every line containing an equals sign.
 */
package at.ac.zenvinix.submission.check.config;

import at.ac.zenvinix.submission.check.files.FileProcessor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationProcessor {
	/**
	 * These key strings double as placeholders that FileProcessor replaces inside required paths.
	 */
	public static final String GROUP_KEY ="gXX";
	public static final String ZID_USER_KEY = "zidUsername";
	
	private FileProcessor fileProcessor;
	
	public ConfigurationProcessor() {
		this.fileProcessor = new FileProcessor();
	}
	
	private boolean isConfigEntry(String configLine, String pattern) {
		return configLine.startsWith(pattern);
	}
	
	private boolean containsUserInfo(String configLine) {
		return isConfigEntry(configLine, ZID_USER_KEY + "=");
	}
	
	private boolean containsGroupInfo(String configLine) {
		return isConfigEntry(configLine, GROUP_KEY + "=");
	}
	
	private void validateConfigEntries(List<String> configEntries) throws IllegalConfigException {
		boolean containsZidUser = false;
		boolean containsGroupInfo = false;
		
		// Any other line, including a blank one, fails immediately; a key may appear more than
		// once.
		for(String configEntry : configEntries) {
			if(containsUserInfo(configEntry)) {
				containsZidUser = true;
			} else if (containsGroupInfo(configEntry)) {
				containsGroupInfo = true;
			} else {
				throw new IllegalConfigException("Invalid config-entry: '" + configEntry + "'");
			}
		}
		
		if(!containsZidUser || !containsGroupInfo) {
			List<String> missingConfigurations = new ArrayList<>();
			if(!containsZidUser) {
				missingConfigurations.add(ZID_USER_KEY);
			}
			if(!containsGroupInfo) {
				missingConfigurations.add(GROUP_KEY);
			}
			throw new IllegalConfigException("There are missing configuration-entries: " + missingConfigurations);
		}
	}

	private Map<String, String> extractUserSheetConfig(List<String> configurationEntries) {
		Map<String, String> configEntries = new HashMap<>();
		for(String configEntry : configurationEntries) {
			// Limit -1 keeps an empty trailing value, so "zidUsername=" maps to an empty string
			// instead of giving a one-element array; text after a second equals sign is discarded,
			// and for a repeated key the last line wins.
			String[] splitted = configEntry.split("=", -1);
			configEntries.put(splitted[0], splitted[1]);
		}
		return configEntries;
	}
	
	public SubmissionConfig extractConfig(Path configFilePath, Path requiredFilesPath) throws IOException, IllegalConfigException {
		var configContent = Files.readAllLines(configFilePath);
		validateConfigEntries(configContent);
		
		Map<String, String> userSheetConfig = extractUserSheetConfig(configContent);
		
		String user = userSheetConfig.get(ZID_USER_KEY);
		int groupNr;
		try {
			// Leading or trailing spaces, or an empty value, fail parsing and are reported as an
			// invalid entry; negative numbers are accepted.
			groupNr = Integer.parseInt(userSheetConfig.get(GROUP_KEY));
		} catch(NumberFormatException e) {
			throw new IllegalConfigException("Invalid config-entry: '" + GROUP_KEY + "=" + userSheetConfig.get(GROUP_KEY) + "'");
		}
		List<String> requiredFiles = fileProcessor.extractRequiredFilePaths(requiredFilesPath);
		
		return new SubmissionConfig(user, groupNr, requiredFiles);
	}

}
