/*
 * Decides which FileInfo2 entries a sync pass skips. Files that are images or videos are skipped,
 * and so are directories whose path the ConfigProvider rejects. Every other file, and every
 * directory it accepts, passes.
 */
package sync;

import app.crypto.FileProcessingManager;
import app.filter7.ConfigProvider;
import app.model.FileInfo2;

public class SyncFilter {

    private final ConfigProvider config;
    private final FileProcessingManager fileTypes;

    SyncFilter(ConfigProvider config, FileProcessingManager fileTypes) {
        this.config = config;
        this.fileTypes = fileTypes;
    }

    private boolean isRegularSyncable(FileInfo2 element) {
        return !element.isDirectory() && (fileTypes.isImage(element) || fileTypes.isVideo(element));
    }

    private boolean isExcludedFolder(FileInfo2 element) {
        return element.isDirectory() && !isAllowed(element);
    }

    /**
     * Only the element's path reaches config.test.
     */
    public boolean isAllowed(FileInfo2 element) {
        return config.test(element.getPath());
    }

    public boolean shouldSkip(FileInfo2 element) {
        // For a file that is an image, the first test returns true and the entry is skipped. A
        // file that is neither image nor video is kept. A rejected directory is skipped.
        return isRegularSyncable(element) || isExcludedFolder(element);
    }
}
