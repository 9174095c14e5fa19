/*
 * Decides where a file's bytes go: each call returns an output stream for the given file or throws
 * FileNotFoundException.
 */
package com.belnonex.evmelix.core.background.jobs.stream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

public interface OutputStreamProvider {
    OutputStream stream(File file) throws FileNotFoundException;
}
