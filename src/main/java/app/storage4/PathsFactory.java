/*
 * Builds the cache and data paths for one file entry.
 */
package app.storage4;

import app.model.FileInfo2;

public interface PathsFactory {
	FilePaths create(FileInfo2 item);
}
