package app.evrimex.move;

import app.model.FileInfo2;
import app.thumbnail2.ScaleMode;
import app.thumbnail2.ThumbnailSize;

public interface UploadTaskFactory {
   /**
    * Builds a thumbnail source for the given size and scale mode.
    */
   TextThumbnailSource createUploadTask(FileInfo2 fileInfo, ThumbnailSize size, ScaleMode scaleMode);
}
