/*
 * Image loader that draws everything into one ImageView. Resources go through a plain
 * ImageViewTarget. Bitmaps and files go through a TransformingImageTarget with the OverlaySize,
 * and the index is passed to withPlaceholder. bind only runs loadCached, so no visibility
 * switching is needed.
 */
package app.image3;

import com.belnonex.evmelix.R;
import files.IndexedFile;
import app.image.ImageRequest;
import app.image.OverlaySize;
import app.image2.ImageViewTarget;
import app.image2.TransformingImageTarget;
import ui.image.ImageSpec;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

public final class SingleViewImageLoader extends ImageLoader {

    private final ImageView imageView;

    public SingleViewImageLoader(Context context, ImageRequest memoryCache, ImageSpec diskCache, ImageView imageView) {
        super(context, memoryCache, diskCache);
        this.imageView = imageView;
    }

    @Override
    protected int getImageSize() {
        // The dimension resource is a float and is truncated to int by the cast.
        return (int) context.getResources().getDimension(R.dimen.media_overlay_icon_size_single);
    }

    @Override
    public void bind(IndexedFile indexedFile) {
        loadCached(indexedFile);
    }

    @Override
    protected void showResource(int resId) {
        memoryCache.loadResource(resId).intoTarget(new ImageViewTarget(imageView));
    }

    @Override
    protected void showBitmap(Bitmap bitmap, int index, OverlaySize size) {
        memoryCache.loadBitmap(bitmap)
            .withPlaceholder(index)
            .withSpec(diskCache)
            .intoTarget(new TransformingImageTarget(imageView, size));
    }

    @Override
    protected void showFile(File file, int index, OverlaySize size) {
        memoryCache.loadFile(file)
            .withPlaceholder(index)
            .withSpec(diskCache)
            .intoTarget(new TransformingImageTarget(imageView, size));
    }
}
