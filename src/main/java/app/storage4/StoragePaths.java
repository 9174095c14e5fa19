/*
 * Contract for locating an entry's cache and data files with the platform separator.
 */
package app.storage4;

import java.io.File;

public interface StoragePaths {

	String separator = File.separator;

	File getCacheFile();

	File getDataFile();

}
