/*
 * Like the icon variant but keyed on a FileInfo2. When previews are on, it maps the loader's
 * bitmap into an ImageResult for that item. No scheduler is applied here, so the subscriber
 * decides which thread runs the load and receives the result.
 */
package app.imagesource;

import android.graphics.Bitmap;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import app.model.FileInfo2;

import app.preview.ImageResult;

import io.reactivex.rxjava3.core.Observable;

class BitmapImageSource implements ImageSource {
    protected final ImageLoader delegate;
    private final FileInfo2 item;
    private final PreferenceSettingsManager settings;

    public BitmapImageSource(FileInfo2 fileItem, PreferenceSettingsManager settings, ImageLoader loader) {
        this.item = fileItem;
        this.settings = settings;
        this.delegate = loader;
    }

    @Override
    public Observable observe() {
        if (!settings.isShowPreviewEnabled()) {
            // Preview setting read at observe() time; when it is off, the stream completes without
            // an image.
            return Observable.empty();
        }
        // The result is empty when the loader decides the file is not eligible, and an error when
        // loading fails.
        return this.delegate.load(item)
            .map(value -> wrapBitmap((Bitmap) value))
            .toObservable();
    }

    private ImageResult wrapBitmap(Bitmap bitmap) {
        return new ImageResult(item, bitmap);
    }
}
