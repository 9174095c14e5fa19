/*
 * Contract for deleting a single temporary file, given its path.
 */
package com.belnonex.evmelix.manager.temp_directory_cleaner;

public interface TempDirectoryCleaner {
    void clean(String tempFilePath);
}
