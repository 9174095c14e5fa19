/*
 * Contract that exposes a FileOutputOpener plus an operation keyed by a File.
 */
package filesource;

import app.io.FileOutputOpener;

import java.io.File;

public interface FileResolver {
    FileOutputOpener getResolver();

    void selectByFile(File file);
}
