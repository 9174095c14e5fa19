/*
 * Turns a list plus a boolean flag into FilteredFolderContents.
 */
package app.directory.loader;

import java.util.List;

public interface ListBuilder {
    FilteredFolderContents build(List list, boolean flag);
}
