package app.evrimex.move;

import app.model.FileInfo2;
import app.thumbnail2.ThumbnailSize;

public interface HandlerTaskFactory {

   /**
    * Builds a video thumbnail source for the given size.
    */
   VideoThumbnailSource createHandlerTask(FileInfo2 fileInfo, ThumbnailSize size);
}
