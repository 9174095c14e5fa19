/*
 * Declares a factory for TextThumbnailSource objects built from a file, a ThumbnailSize and a
 * ScalingStrategy.
 */
package app.evrimex.move;

import app.model.FileInfo2;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public interface UploadTaskFactory {
   TextThumbnailSource createUploadTask(FileInfo2 fileInfo, ThumbnailSize size, ScalingStrategy scaleMode);
}
