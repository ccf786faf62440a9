/*
 * Command-line entry point that takes three paths (user config, required-files list, submission
 * archive), runs the check and prints the outcome. Any failure while parsing the paths or running
 * the check prints a message and returns early. Otherwise, missing files decide between the error
 * and the success banner, and files that were not required are listed afterwards in either case.
 */
package at.ac.zenvinix.submission;

import at.ac.zenvinix.submission.check.CheckResult;
import at.ac.zenvinix.submission.check.FileChecker;
import at.ac.zenvinix.submission.check.config.IllegalConfigException;
import at.ac.zenvinix.submission.check.files.UnsupportedExtractorException;

import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.List;

public class Main {
	
	/**
	 * Wraps the message in ANSI escape sequences for bold red text and resets the style afterwards
	 * so later output is uncolored.
	 */
	private static void printError(String msg) {
		System.out.println("\u001B[31;1m" + msg + "\u001B[0m");
	}
	
	private static void printSuccess(String msg) {
		System.out.println("\u001B[32;1m" + msg + "\u001B[0m");
	}

	public static void main(String[] args) {
		// Arguments beyond the third are ignored.
		if(args.length < 3) {
			System.out.println("Invalid number of arguments:");
			System.out.println("- <userConfigPath> (path to user-config-file)");
			System.out.println("- <requiredFilesPath> (path to required-files-file)");
			System.out.println("- <zipFolderSubmissionPath> (path to submittted zip-folder)");
			return;
		}
		
		var fileChecker = new FileChecker();
		Path userConfig = null;
		Path requiredFiles = null;
		Path submission = null;
		// All three paths are parsed before any file is touched, so a malformed path aborts
		// without reading anything.
		try {
			userConfig = Path.of(args[0]);
			requiredFiles = Path.of(args[1]);
			submission = Path.of(args[2]);
		} catch(InvalidPathException e) {
			System.out.println("Invalid path: " + e.getMessage());
			return;
		}
		
		CheckResult checResult;
		try {			
			checResult = fileChecker.findMissingFiles(userConfig, requiredFiles, submission);
		} catch (IOException e) {
			System.out.println("IO-Exception: file '" + e.getMessage() + "' not found");
			return;
		} catch(IllegalConfigException e) {
			System.out.println(e.getMessage());
			return;
		} catch(UnsupportedExtractorException e) {
			System.out.println("Compression type not supported: Submission-file must either be of type *.zip or *.tar.gz");
			return;
		}
		
		List<String> missingFiles = checResult.getMissingFiles();
		List<String> notRequiredFiles = checResult.getNotRequiredFiles();
		
		if(!missingFiles.isEmpty()) {
			printError("Invalid submission! Missing files:");
			missingFiles.forEach(System.out::println);
		} else {
			printSuccess("Submission approved");
		}
		
		if(!notRequiredFiles.isEmpty()) {
			System.out.println(System.lineSeparator() + "Not required files:");
			notRequiredFiles.forEach(System.out::println);
		}
	}

}
