/*
 * Builds the extractor chain and turns config data into concrete paths.
 */
package at.ac.zenvinix.submission.check.files;

import static at.ac.zenvinix.submission.check.config.ConfigurationProcessor.GROUP_KEY;
import static at.ac.zenvinix.submission.check.config.ConfigurationProcessor.ZID_USER_KEY;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

public class FileProcessor {
	private CompressedFileExtractor fileExtractor;
	
	/**
	 * Zip is tried first, then gzip tar; the tar extractor ends the chain, so any other suffix is
	 * rejected.
	 */
	public FileProcessor() {
		var tarExtractor = new TarExtractor(null);
		fileExtractor = new ZipFileExtractor(tarExtractor);
	}
	
	public Set<String> extractCompressedContent(Path filePath) throws IOException, UnsupportedExtractorException {
		return fileExtractor.readCompressedContent(filePath);
	}
	
	/**
	 * Only exactly empty lines are dropped; whitespace-only lines stay and become required paths.
	 */
	public List<String> extractRequiredFilePaths(Path filePath) throws IOException {
		return Files.readAllLines(filePath).stream()
				.filter(line -> !line.equals(""))
				.toList();
	}
	
	public String constructFilePath(String path, String user, int groupNumber) {
		// Pads to at least two digits: 3 gives "g03", 12 gives "g12", 123 gives "g123"; every
		// occurrence of each placeholder is replaced.
		String groupNrStr = String.format("%02d", groupNumber);
		String groupString = "g" + groupNrStr;
		
		return path.replace(GROUP_KEY, groupString).replace(ZID_USER_KEY, user);
	}
}
