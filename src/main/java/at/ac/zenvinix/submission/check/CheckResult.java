/*
 * Holds the two lists a check produces: required paths missing from the submission and submitted
 * paths that were not required, stored as passed in.
 */
package at.ac.zenvinix.submission.check;

import java.util.List;

public class CheckResult {
	private List<String> missingFiles;
	private List<String> notRequiredFiles;

	public CheckResult(List<String> missingFiles, List<String> notRequiredFiles) {
		this.missingFiles = missingFiles;
		this.notRequiredFiles = notRequiredFiles;
	}
	
	public List<String> getMissingFiles() {
		return missingFiles;
	}
	
	public List<String> getNotRequiredFiles() {
		return notRequiredFiles;
	}
}
