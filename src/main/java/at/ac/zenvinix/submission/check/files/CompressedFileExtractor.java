/*
 * Chain of extractors, each of which claims archives by path and lists the file names inside them.
 */
package at.ac.zenvinix.submission.check.files;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Set;

public abstract class CompressedFileExtractor {
	private CompressedFileExtractor nextExtractor;
	
	CompressedFileExtractor(CompressedFileExtractor nextExtractor) {
		this.nextExtractor = nextExtractor;
	}
	
	protected abstract boolean isResponsible(final Path submissionFilePath);
	
	protected abstract Set<String> readContent(final Path submissionFilePath) throws IOException;
	
	/**
	 * Asks each extractor in turn whether it handles the path; the first that does reads the
	 * archive, and reaching the end of the chain without a match throws
	 * UnsupportedExtractorException.
	 */
	public Set<String> readCompressedContent(final Path submissionFilePath) throws IOException, UnsupportedExtractorException {
		if(isResponsible(submissionFilePath)) {
			return readContent(submissionFilePath);
		} else if(nextExtractor != null) {
			return nextExtractor.readCompressedContent(submissionFilePath);
		} else {
			throw new UnsupportedExtractorException("Unsupported file-type. Cannot extract contents");
		}
	}
}
