package app.preview;

import android.graphics.Bitmap;

import app.model.FileInfo2;
import io.reactivex.rxjava3.core.Single;

/**
 * Loads the preview bitmap of a file (ImageRequestBuilder builds the request; thumbnail presenters
 * and loaders call load).
 */
public interface FilesImagePreviewLoader {
    Single<Bitmap> buildRequest(FileInfo2 file);

    default Single<Bitmap> load(FileInfo2 file) {
        return buildRequest(file);
    }
}
