/*
 * Declares a factory building a VideoThumbnailSource for one file at a given size.
 */
package app.evrimex.move;

import app.model.FileInfo2;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public interface HandlerTaskFactory {

   VideoThumbnailSource createHandlerTask(FileInfo2 fileInfo, ThumbnailSize size);
}
