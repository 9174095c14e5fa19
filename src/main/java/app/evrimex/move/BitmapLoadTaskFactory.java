/*
 * Contract for making a BitmapLoadTask for one file, target size, fit mode and scaling strategy.
 */
package app.evrimex.move;

import app.enums.FitMode;
import app.model.FileInfo2;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public interface BitmapLoadTaskFactory {
  BitmapLoadTask create(FileInfo2 file, ThumbnailSize target, FitMode options, ScalingStrategy sampler);
}
