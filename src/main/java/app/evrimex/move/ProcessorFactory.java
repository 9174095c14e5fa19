package app.evrimex.move;

import app.thumbnail2.ScaleMode;
import app.thumbnail2.ThumbnailSize;

/**
 * Builds a TextThumbnailRenderer for a thumbnail size and scale mode.
 */
public interface ProcessorFactory
{
    TextThumbnailRenderer create( ThumbnailSize size, ScaleMode mode );
}
