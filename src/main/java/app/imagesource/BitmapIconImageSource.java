/*
 * Turns one FileItem into a stream of at most one ImageResult, pairing the item with its loaded
 * bitmap. The preview setting is checked when observe() is called, not when the stream is
 * subscribed. The work runs on the RxJava io scheduler and results are delivered on the Android
 * main thread.
 */
package app.imagesource;

import android.graphics.Bitmap;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import app.model.FileItem;

import app.preview.ImageResult;

import io.reactivex.rxjava3.core.Observable;

class BitmapIconImageSource implements ImageSource {
    protected final ImageLoader delegate;
    private final FileItem item;
    private final PreferenceSettingsManager settings;

    public BitmapIconImageSource(FileItem fileItem, PreferenceSettingsManager settings, ImageLoader loader) {
        this.item = fileItem;
        this.settings = settings;
        this.delegate = loader;
    }

    @Override
    public Observable observe() {
        if (!settings.isShowPreviewEnabled()) {
            // With previews off, subscribers get an immediate completion and no image.
            return Observable.empty();
        }
        // The loader takes the item's FileInfo rather than the FileItem itself, and its Maybe
        // becomes an Observable with zero or one emission.
        return this.delegate.load(item.getFileInfo())
            .map(value -> wrapBitmap((Bitmap) value))
            .toObservable()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    private ImageResult wrapBitmap(Bitmap bitmap) {
        return new ImageResult(item, bitmap);
    }
}
