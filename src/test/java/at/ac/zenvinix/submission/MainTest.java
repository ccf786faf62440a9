/*
 * Runs Main end to end and compares the lines it prints with the expected ones. For each case,
 * check writes a user config, a required-files list and an archive into the JUnit temporary
 * directory. It then passes their paths to run, which redirects System.out into a buffer while
 * Main executes. The tests cover missing and surplus files, approval, bad config entries,
 * unsupported archive types, and argument or file errors.
 */
package at.ac.zenvinix.submission;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	/**
	 * Headers carry ANSI bold-colour escapes, so assertions compare the raw printed text including
	 * them.
	 */
	private static final String MISSING = "\u001B[31;1mInvalid submission! Missing files:\u001B[0m";
	private static final String APPROVED = "\u001B[32;1mSubmission approved\u001B[0m";
	private static final String USER_CONFIG = "zidUsername=k1234567\ngXX=5\n";
	
	@TempDir
	Path dir;
	
	/**
	 * Runs Main on the given arguments and returns the lines it printed.
	 */
	private List<String> run(String... args) {
		var out = new ByteArrayOutputStream();
		var systemOut = System.out;
		// Autoflush is on so every println reaches the buffer before it is read.
		System.setOut(new PrintStream(out, true));
		try {
			Main.main(args);
		} finally {
			// Restoring in finally keeps later tests printing to the real console even if main
			// throws.
			System.setOut(systemOut);
		}
		return out.toString().lines().toList();
	}
	
	/**
	 * Checks an archive holding the given entries against three required files.
	 */
	private List<String> check(String userConfig, String archiveName, String... entries) throws IOException {
		var config = Files.writeString(dir.resolve("user.conf"), userConfig);
		// The gXX and zidUsername placeholders become g05 and k1234567 under USER_CONFIG, as the
		// expected lines show; the blank line must not produce a missing entry.
		var required = Files.writeString(dir.resolve("required.txt"), "gXX/report.pdf\n\ngXX/zidUsername.java\ngXX/README.md\n");
		var archive = Archives.write(dir.resolve(archiveName), entries);
		return run(config.toString(), required.toString(), archive.toString());
	}
	
	@Test
	void zipSubmissionListsMissingAndNotRequiredFilesSorted() throws IOException {
		// Missing and not-required names come out in sorted order, so README.md precedes
		// report.pdf and extra.txt precedes notes.txt.
		assertEquals(List.of(MISSING, "g05/README.md", "g05/report.pdf", "", "Not required files:", "g05/extra.txt", "g05/notes.txt"),
				check(USER_CONFIG, "sub.zip", "g05/notes.txt", "g05/k1234567.java", "g05/extra.txt"));
		assertEquals(List.of(APPROVED),
				check(USER_CONFIG, "sub.zip", "g05/report.pdf", "g05/k1234567.java", "g05/README.md"));
	}
	
	@Test
	void tarGzSubmissionListsMissingAndNotRequiredFiles() throws IOException {
		// The root-level k1234567.java is outside g05, so it counts as not required while
		// g05/k1234567.java satisfies the requirement.
		assertEquals(List.of(MISSING, "g05/report.pdf", "", "Not required files:", "k1234567.java"),
				check(USER_CONFIG, "sub.tar.gz", "g05/README.md", "g05/k1234567.java", "k1234567.java"));
	}
	
	@Test
	void badUserConfigPrintsItsFault() throws IOException {
		// Each malformed config yields exactly one error line, with no approval or missing-files
		// output.
		assertEquals(List.of("Invalid config-entry: 'name=k1234567'"), check("name=k1234567\ngXX=5\n", "sub.zip"));
		assertEquals(List.of("There are missing configuration-entries: [gXX]"), check("zidUsername=k1234567\n", "sub.zip"));
		assertEquals(List.of("Invalid config-entry: 'gXX=abc'"), check("zidUsername=k1234567\ngXX=abc\n", "sub.zip"));
		assertEquals(List.of("Invalid config-entry: 'gXX='"), check("zidUsername=k1234567\ngXX=\n", "sub.zip"));
	}
	
	@Test
	void otherArchiveTypeIsNotSupported() throws IOException {
		assertEquals(List.of("Compression type not supported: Submission-file must either be of type *.zip or *.tar.gz"),
				check(USER_CONFIG, "sub.rar"));
	}
	
	@Test
	void tooFewArgumentsOrMissingFileAreReported() {
		// Only the first line is checked because the usage text that follows may span several
		// lines.
		assertEquals("Invalid number of arguments:", run("user.conf", "required.txt").get(0));
		var missing = dir.resolve("missing.conf").toString();
		assertEquals(List.of("IO-Exception: file '" + missing + "' not found"), run(missing, "required.txt", "sub.zip"));
	}
}
