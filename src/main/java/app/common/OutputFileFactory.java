package app.common;

import java.io.File;

/**
 * Gives the local file a download is written to, from the target location and the file name.
 */
public interface OutputFileFactory {
    File create(String location, String fileName);
}
