package at.ac.zenvinix.submission;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

/**
 * Writes small test archives at run time: a .zip, or else a .tar.gz. A name ending in '/' becomes a
 * directory entry.
 */
public class Archives {
	
	public static Path write(Path archive, String... names) throws IOException {
		if(archive.toString().endsWith(".zip")) {
			try(var zip = new ZipOutputStream(Files.newOutputStream(archive))) {
				for(String name : names) {
					zip.putNextEntry(new ZipEntry(name));
					zip.closeEntry();
				}
			}
		} else {
			try(var tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(Files.newOutputStream(archive)))) {
				for(String name : names) {
					tar.putArchiveEntry(new TarArchiveEntry(name));
					tar.closeArchiveEntry();
				}
			}
		}
		return archive;
	}
}
