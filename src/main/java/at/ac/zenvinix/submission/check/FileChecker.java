/*
 * Compares a submission archive against a list of required paths. The config is read and validated
 * first, its values are substituted into each required path, and only then is the archive opened.
 * The two path sets are then differenced in both directions. Every exception from reading or
 * parsing propagates to the caller unchanged.
 */
package at.ac.zenvinix.submission.check;

import at.ac.zenvinix.submission.check.config.ConfigurationProcessor;
import at.ac.zenvinix.submission.check.config.IllegalConfigException;
import at.ac.zenvinix.submission.check.config.SubmissionConfig;
import at.ac.zenvinix.submission.check.files.FileProcessor;
import at.ac.zenvinix.submission.check.files.UnsupportedExtractorException;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class FileChecker {
	
	private ConfigurationProcessor configProcessor;
	private FileProcessor fileProcessor;
	
	public FileChecker() {
		this.configProcessor = new ConfigurationProcessor();
		this.fileProcessor = new FileProcessor();
	}
	
	/**
	 * Collecting into a set drops required entries that become identical after substitution; for
	 * example, with user "abc" and group 3, "gXX/zidUsername/a.txt" becomes "g03/abc/a.txt".
	 */
	private Set<String> constructrequiredFilePaths(SubmissionConfig config) {
		String zidUser = config.getZidUser();
		int groupNr = config.getGroupNr();
		
		return config.getRequiredFilePaths().stream()
				.map(entry -> fileProcessor.constructFilePath(entry, zidUser, groupNr))
				.collect(Collectors.toSet());
	}
	
	/**
	 * Archive paths with no exact string match among the required paths, sorted alphabetically;
	 * the comparison is case-sensitive and includes any directory prefix.
	 */
	private List<String> determineNotRequiredFiles(Set<String> containedFiles, Set<String> requiredFilePaths) {
		return containedFiles.stream()
		.filter(entry -> !requiredFilePaths.contains(entry))
		.sorted()
		.toList();
	}
	
	private List<String> determineMissingFiles(Set<String> containedFiles, Set<String> requiredFilePaths) {
		return requiredFilePaths.stream()
				.filter(entry -> !containedFiles.contains(entry))
				.sorted() //sort to get an alphabetical order of the missing files
				.toList();
	}
	
	public CheckResult findMissingFiles(Path userConfigFile, Path requiredFilesConfig, Path submissionFilePath) throws IOException, IllegalConfigException, UnsupportedExtractorException {
		SubmissionConfig extractedConfig = configProcessor.extractConfig(userConfigFile, requiredFilesConfig);
		
		Set<String> requiredFilePaths = constructrequiredFilePaths(extractedConfig);
		Set<String> containedFilePaths = fileProcessor.extractCompressedContent(submissionFilePath);
		
		// Both results come from Stream.toList and are unmodifiable.
		List<String> missingFilePaths = determineMissingFiles(containedFilePaths, requiredFilePaths);
		List<String> notRequiredFilePaths = determineNotRequiredFiles(containedFilePaths, requiredFilePaths);
		
		return new CheckResult(missingFilePaths, notRequiredFilePaths);
	}
}
