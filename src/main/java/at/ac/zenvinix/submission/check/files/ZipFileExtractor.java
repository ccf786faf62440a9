/*
 * Lists the non-directory entry names of a zip archive, used for paths ending in .zip.
 */
package at.ac.zenvinix.submission.check.files;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipFileExtractor extends CompressedFileExtractor{
	
	ZipFileExtractor(CompressedFileExtractor nextExtractor) {
		super(nextExtractor);
	}

	@Override
	public Set<String> readContent(final Path submissionFilePath) throws IOException {
		Set<String> paths = new HashSet<>();
		// ZipFile reads the archive's central directory, and try-with-resources closes it before
		// the collected names are returned.
		try(var zipFile = new ZipFile(submissionFilePath.toFile());) {
		    Enumeration<? extends ZipEntry> entries = zipFile.entries();
		    while(entries.hasMoreElements()){
		    	ZipEntry entry = entries.nextElement();
		    	if(!entry.isDirectory()) {
		    		paths.add(entry.getName());
		    	}
		    }
		}
		
		return paths;
	}

	@Override
	protected boolean isResponsible(Path submissionFilePath) {
		// The match is case-sensitive, so a file ending in .ZIP is passed on to the tar extractor.
		return submissionFilePath.toString().endsWith(".zip");
	}

}
