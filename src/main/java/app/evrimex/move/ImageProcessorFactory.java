/*
 * Single factory method turning a file, target size, fit mode and scaling strategy into
 * PdfViewerCallbacks.
 */
package app.evrimex.move;

import app.enums.FitMode;
import app.model.FileInfo2;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import app.stream.PdfViewerCallbacks;

public interface ImageProcessorFactory
{
    PdfViewerCallbacks create( FileInfo2 file, int width, int height, FitMode mode, ScalingStrategy scale );
}
