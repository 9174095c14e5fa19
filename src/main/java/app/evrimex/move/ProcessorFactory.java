/*
 * Contract for making a TextThumbnailRenderer from a thumbnail size and a scaling strategy.
 */
package app.evrimex.move;

import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public interface ProcessorFactory
{
    TextThumbnailRenderer create( ThumbnailSize size, ScalingStrategy mode );
}
