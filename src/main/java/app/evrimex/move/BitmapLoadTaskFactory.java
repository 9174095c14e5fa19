package app.evrimex.move;

import app.enums.FitMode;
import app.model.FileInfo2;
import app.thumbnail2.ScaleMode;
import app.thumbnail2.ThumbnailSize;

/**
 * Creates one BitmapLoadTask per file and target size.
 */
public interface BitmapLoadTaskFactory {
  BitmapLoadTask create(FileInfo2 file, ThumbnailSize target, FitMode options, ScaleMode sampler);
}
