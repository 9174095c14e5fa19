package app.evrimex.move;

import app.enums.FitMode;
import app.model.FileInfo2;
import app.thumbnail2.ScaleMode;
import app.stream.PdfViewerCallbacks;

/**
 * Creates page callbacks for a file at the requested size, fit and scale.
 */
public interface ImageProcessorFactory
{
    PdfViewerCallbacks create( FileInfo2 file, int width, int height, FitMode mode, ScaleMode scale );
}
