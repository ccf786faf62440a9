/*
 * Checked exception whose message Main prints directly to the user.
 */
package at.ac.zenvinix.submission.check.config;

public class IllegalConfigException extends Exception{

	private static final long serialVersionUID = -8827442763807311987L;

	public IllegalConfigException(String message) {
		super(message);
	}
	
}
