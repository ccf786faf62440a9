/*
 * Holds the parsed user name, group number and the required paths with their placeholders still in
 * place.
 */
package at.ac.zenvinix.submission.check.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubmissionConfig {
	
	private String zidUser;
	private int groupNr;
	private List<String> requiredFilePaths = new ArrayList<>();
	
	public SubmissionConfig(String zidUser, int groupNr, List<String> requiredFilePaths) {
		this.zidUser = zidUser;
		this.groupNr = groupNr;
		this.requiredFilePaths = requiredFilePaths;
	}

	public String getZidUser() {
		return zidUser;
	}

	public int getGroupNr() {
		return groupNr;
	}
	
	/**
	 * Returns a read-only view of the stored list, so later changes to that list still show
	 * through.
	 */
	public List<String> getRequiredFilePaths() {
		return Collections.unmodifiableList(requiredFilePaths);
	}

}
