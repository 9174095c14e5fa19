/*
 * Declares a factory that turns a folder list into a FileKeysLoader.
 */
package app.evrimex.move;

import java.util.List;

public interface FolderTaskFactory {

    FileKeysLoader createFolderTask(List folderList);
}
