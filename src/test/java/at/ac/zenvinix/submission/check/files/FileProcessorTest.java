/*
 * Checks path-template expansion and that archive directory entries are excluded from extracted
 * names.
 */
package at.ac.zenvinix.submission.check.files;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import at.ac.zenvinix.submission.Archives;

class FileProcessorTest {
	private final FileProcessor fileProcessor = new FileProcessor();
	
	@Test
	void constructFilePathPadsGroupAndReplacesEveryPlaceholder() {
		// The group number is zero-padded to two digits, so 5 gives g05 while 123 stays g123.
		assertEquals("g05/k1/g05_k1.txt", fileProcessor.constructFilePath("gXX/zidUsername/gXX_zidUsername.txt", "k1", 5));
		assertEquals("g123/k1.txt", fileProcessor.constructFilePath("gXX/zidUsername.txt", "k1", 123));
	}
	
	@Test
	void directoryEntriesAreNotCounted(@TempDir Path dir) throws Exception {
		for(String name : new String[] {"sub.zip", "sub.tar.gz"}) {
			// The entries ending in '/' are directories, so only the single file entry must remain
			// for both zip and tar.gz.
			var archive = Archives.write(dir.resolve(name), "g05/", "g05/src/", "g05/src/a.java");
			assertEquals(Set.of("g05/src/a.java"), fileProcessor.extractCompressedContent(archive));
		}
	}
}
