package app.imagesource;

import android.graphics.Bitmap;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import app.model.FileItem;

import app.preview.ImageResult;

import qq.s_2;

/**
 * Like BitmapImageSource, but for FileItem, with fixed threads for work and delivery.
 */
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
    public s_2 observe() {
        // With previews off the stream is returned without loading.
        if (!settings.isShowPreviewEnabled()) {
            return s_2.b0();
        }
        return this.delegate.load(item.getFileInfo())
            .A(value -> wrapBitmap((Bitmap) value))
            .Q()
            .i1(Nq.a_2.d())
            .E0(pq.b_2.e());
    }

    private ImageResult wrapBitmap(Bitmap bitmap) {
        return new ImageResult(item, bitmap);
    }
}
