/*
 * Resolves a file source, from a config or a path, into a SingleProvider.
 */
package app.directory2;

import app.callbacks2.SingleProvider;
import app.model.GetDirConfig;

public interface FileResolver {

    SingleProvider resolveFile(GetDirConfig source);

    SingleProvider resolvePath(String path);
}
