/*
 * Produces a one-shot Single that loads a preview Bitmap for a file. buildRequest picks a
 * thumbnail size, creates a BitmapLoadTask with COVER fitting and decides whether the task should
 * read its cache first. It then keeps the first result of the task and turns it into a Bitmap or
 * an error. The Context constructor assigns no fields itself and calls injectImageRequestBuilder;
 * the other constructor sets all four directly.
 */
package app.image6;

import android.content.Context;
import android.graphics.Bitmap;
import app.evrimex.move.BitmapLoadTask;
import app.evrimex.move.BitmapLoadTaskFactory;
import app.cache2.BitmapPool;
import app.di2.AppComponent;
import app.enums.FitMode;
import app.model.FileInfo2;
import app.model.ImageSize;
import app.remote.api.RemoteFileService;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;
import app.preview.FilesImagePreviewLoader;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;
import session.Result;

public class ImageRequestBuilder implements FilesImagePreviewLoader {
    RemoteFileService decider;

    ThumbnailSizeCalculator settings;

    BitmapPool sizeResolver;

    BitmapLoadTaskFactory imageLoader;

    public ImageRequestBuilder(Context context) {
        AppComponent.from(context).injectImageRequestBuilder(this);
    }

    /**
     * A result with a non-null value becomes a success carrying that value cast to Bitmap;
     * otherwise the Single fails with the result's error.
     */
    private static SingleSource mapToResult(Result result) {
        if (result.getValue() != null) {
            return Single.just((Bitmap) result.getValue());
        } else {
            return Single.error(result.getError());
        }
    }

    @Override
    public Single buildRequest(FileInfo2 file) {
        ImageSize info = file.getImageSize();
        ThumbnailSize ts;
        if (info != null) {
            ts = settings.calcMaxSize(info.getWidth(),
                    info.getHeight());
        } else {
            // Without stored image dimensions, the size comes from the single-argument
            // calculation.
            ts = settings.calcMaxSize(1.0f);
        }
        BitmapLoadTask task = imageLoader.create(file, ts, FitMode.COVER, ScalingStrategy.DEFAULT);
        boolean preload = file.hasDecodedName() || decider.isCached(file);
        // Cache-first applies only when the file has a decoded name or the remote service reports
        // it cached. The pool must also not already hold an entry for the file at the computed
        // width and height.
        task.setCacheFirst(preload && !sizeResolver.contains(file, ts.getWidth(), ts.getHeight()));
        // firstOrError fails with NoSuchElementException if the task completes without emitting
        // anything.
        return task.produce().firstOrError()
                .flatMap(result -> ImageRequestBuilder.mapToResult((Result) result));
    }

    public ImageRequestBuilder(ThumbnailSizeCalculator settings, BitmapPool sizeResolver,
            BitmapLoadTaskFactory imageLoader, RemoteFileService decider) {
        this.settings = settings;
        this.sizeResolver = sizeResolver;
        this.imageLoader = imageLoader;
        this.decider = decider;
    }
}
