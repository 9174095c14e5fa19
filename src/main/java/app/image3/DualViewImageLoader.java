/*
 * Image loader that switches between two ImageViews. imageView shows a resource, while
 * placeholderView receives a loaded bitmap or file through a transforming target. Each show method
 * first makes imageView visible and hides placeholderView. Only when a bitmap or file load reports
 * done through onLoaded does showImage flip the two, so the loaded image replaces the resource.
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
import android.view.View;
import android.widget.ImageView;

import java.io.File;

public final class DualViewImageLoader extends ImageLoader {

    private final ImageView imageView;
    private final ImageView placeholderView;

    public DualViewImageLoader(Context context, ImageRequest memoryCache, ImageSpec diskCache,
                               ImageView imageView, ImageView placeholderView) {
        super(context, memoryCache, diskCache);
        this.imageView = imageView;
        this.placeholderView = placeholderView;
    }

    @Override
    protected int getImageSize() {
        return (int) context.getResources().getDimension(R.dimen.media_overlay_icon_size_dual);
    }

    @Override
    public void bind(IndexedFile indexedFile) {
        // The index is set as a resource on imageView at once, so something is visible before
        // loadCached picks the file or resource path.
        imageView.setImageResource(indexedFile.getIndex());
        loadCached(indexedFile);
    }

    @Override
    protected void showResource(int resId) {
        showPlaceholder();
        // The resource path has no onLoaded step, so placeholderView stays hidden here.
        memoryCache.loadResource(resId).intoTarget(new ImageViewTarget(imageView));
    }

    @Override
    protected void showBitmap(Bitmap bitmap, int index, OverlaySize size) {
        showPlaceholder();
        memoryCache.loadBitmap(bitmap)
            .withSpec(diskCache)
            .onLoaded(() -> showImage())
            .intoTarget(new TransformingImageTarget(placeholderView, size));
    }

    @Override
    protected void showFile(File file, int index, OverlaySize size) {
        showPlaceholder();
        memoryCache.loadFile(file)
            .withSpec(diskCache)
            .onLoaded(() -> showImage())
            .intoTarget(new TransformingImageTarget(placeholderView, size));
    }

    private void showImage() {
        placeholderView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }

    private void showPlaceholder() {
        placeholderView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }
}
