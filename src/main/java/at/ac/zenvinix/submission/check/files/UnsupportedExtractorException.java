/*
 * Checked exception thrown when no extractor in the chain accepts the submission path.
 */
package at.ac.zenvinix.submission.check.files;

public class UnsupportedExtractorException extends Exception{

	private static final long serialVersionUID = -16357219901844269L;

	public UnsupportedExtractorException(String message) {
		super(message);
	}
	
	

}
