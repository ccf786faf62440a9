/*
 * Lists the regular entries of a gzip-compressed tar archive for paths ending in .tar.gz.
 */
package at.ac.zenvinix.submission.check.files;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;

public class TarExtractor extends CompressedFileExtractor{

	TarExtractor(CompressedFileExtractor nextExtractor) {
		super(nextExtractor);
	}

	@Override
	public Set<String> readContent(Path submissionFilePath) throws IOException {
		// The file stream is a resource of its own, so it is closed even when the gzip header is invalid.
		try(var file = new FileInputStream(submissionFilePath.toFile()); var tar = new TarArchiveInputStream(new GzipCompressorInputStream(file));) {
			Set<String> content = new HashSet<>();
			TarArchiveEntry entry = null;
			// Entries are read one after another through the whole stream; directory entries are
			// skipped, names are kept as stored, and repeated names collapse in the set.
			while((entry = tar.getNextTarEntry()) != null) {
				if(!entry.isDirectory()) {
					content.add(entry.getName());
				}
			}
			return content;
		}
	}

	@Override
	protected boolean isResponsible(Path submissionFilePath) {
		// The suffix match is case-sensitive, so .TAR.GZ or .tgz falls through to the next
		// extractor or fails.
		return submissionFilePath.toString().endsWith(".tar.gz");
	}
}
