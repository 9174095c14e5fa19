/*
 * Chooses an info provider for each file. The FileProcessingManager's image check decides between
 * the server-backed ExifInfoLoader and a provider built from the FileInfo2 fields alone. The local
 * provider answers at once on the calling thread and sends no request.
 */
package exifdata;

import android.content.Context;

import app.crypto.FileProcessingManager;
import app.model.FileInfo2;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.ExifMetaData;
import com.belnonex.evmelix.views.picturegallery.ExifInfoCallback;
import com.belnonex.evmelix.views.picturegallery.ExifInfoProvider;

import exif.ExifInfoLoader;

/**
 * Picks the metadata source for the information panel: images get their EXIF data from the
 * server, any other file shows the facts the list already holds (name, size, times).
 */
public class ExifDataLoader {

    private final FileProcessingManager fileProcessingManager;

    public ExifDataLoader(FileProcessingManager fileProcessingManager) {
        this.fileProcessingManager = fileProcessingManager;
    }

    public ExifInfoProvider load(Context context, FileInfo2 fileInfo) {
        // The image check alone decides, so a directory always gets the local provider here.
        if (fileProcessingManager.isImage(fileInfo)) {
            return new ExifInfoLoader(context, fileInfo);
        }
        // This mirrors ExifInfoLoader's icon and name rules, so the panel header looks the same
        // for both sources.
        return new ExifInfoProvider() {
            @Override
            public int getFileTypeIcon() {
                return fileInfo.isDirectory() ? R.drawable.folder_icon : R.drawable.ic_file_24dp;
            }

            @Override
            public String getFileName() {
                return fileInfo.getDecodedName() != null ? fileInfo.getDecodedName() : fileInfo.getName();
            }

            @Override
            public void getExifInfo(ExifInfoCallback exifInfoCallback) {
                // Only onLoadSuccess is ever called here, never onLoadFail. The metadata holds
                // just the name, size, modification time and creation time.
                exifInfoCallback.onLoadSuccess(new ExifMetaData.Builder()
                        .name(getFileName())
                        .size(fileInfo.getSize())
                        .mtime(fileInfo.getLastModified())
                        .ctime(fileInfo.getCreationTime())
                        .build());
            }
        };
    }
}
