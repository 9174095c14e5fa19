/*
 * Builds a RemoteFilePageSource for a file and picks its thumbnail transformer by scaling
 * strategy. The API client and thumbnail decoder given to the constructor are shared by every
 * source it creates.
 */
package app.evrimex.move;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.decode.SizedThumbnailTransformer;
import app.decode.ThumbnailTransformer;
import app.decode.Transformer;
import app.enums.FitMode;
import app.fileslist.RemoteFilePageSource;
import app.model.FileInfo2;
import app.stream.PdfViewerCallbacks;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;

public class ImageProcessorFactoryImpl implements ImageProcessorFactory
{
    private final ThumbnailDecoder thumbnailDecoder;
    private final ApiClientWrapper apiClientWrapper;

    public ImageProcessorFactoryImpl( ApiClientWrapper apiClientWrapper, ThumbnailDecoder thumbnailDecoder )
    {
        this.apiClientWrapper = apiClientWrapper;
        this.thumbnailDecoder = thumbnailDecoder;
    }

    @Override
    public PdfViewerCallbacks create( FileInfo2 file, int width, int height, FitMode mode, ScalingStrategy scale )
    {
        // Only CROPPED gets the size-aware transformer, which receives width and height; any other
        // strategy, including a null scale, gets the plain ThumbnailTransformer. The page source
        // receives width and height either way.
        Transformer transformer = scale == ScalingStrategy.CROPPED ?
                new SizedThumbnailTransformer( width, height, thumbnailDecoder ) :
                new ThumbnailTransformer( thumbnailDecoder );

        return new RemoteFilePageSource(
                file, width, height, mode, apiClientWrapper, transformer
        );
    }
}
