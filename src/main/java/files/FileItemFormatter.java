/*
 * Formatting contract for file list items: display strings for date, name and size, thumbnails at
 * given dimensions, and an integer count.
 */
package files;

import app.model.FileInfo2;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;

public interface FileItemFormatter {
    String formatDate(FileInfo2 file);

    IndexedFile createThumbnail(FileInfo2 file, int width, int height);

    IndexedFile createEntityThumbnail(EntityItemModel entity, int width, int height);

    String formatName(FileInfo2 file);

    String formatSize(FileInfo2 file);

    int getCount(FileInfo2 file);
}
