/*
 * Base class for loaders that decide how to show an IndexedFile. An existing file on disk wins;
 * otherwise loadCached falls back to the index as a resource id, and loadWithBitmap falls back to
 * the given bitmap. Subclasses supply getImageSize and the three show methods. The base builds the
 * OverlaySize from the file's size and the subclass's image size.
 */
package app.image3;

import files.IndexedFile;
import app.image.ImageRequest;
import app.image.OverlaySize;
import ui.image.ImageSpec;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public abstract class ImageLoader {

    protected final Context context;
    protected final ImageRequest memoryCache;
    protected final ImageSpec diskCache;

    protected ImageLoader(Context context, ImageRequest memoryCache, ImageSpec diskCache) {
        this.context = context;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
    }

    protected abstract int getImageSize();

    protected abstract void showResource(int resId);

    protected abstract void showBitmap(Bitmap bitmap, int index, OverlaySize size);

    protected abstract void showFile(File file, int index, OverlaySize size);

    private OverlaySize createTransform(IndexedFile indexedFile) {
        Integer size = indexedFile.getSize();
        // A null size yields the shared NONE overlay. For example, size 3 with an image size of 24
        // gives SizedOverlay(3, 24).
        if (size == null) {
            return OverlaySize.NoOverlay.NONE;
        }
        return new OverlaySize.SizedOverlay(size.intValue(), getImageSize());
    }

    private boolean hasFile(IndexedFile indexedFile) {
        File file = indexedFile.getFile();
        // A file reference that no longer exists on disk counts as absent, so the fallback path is
        // used.
        return file != null && file.exists();
    }

    protected final void loadCached(IndexedFile indexedFile) {
        if (hasFile(indexedFile)) {
            showFile(indexedFile.getFile(), indexedFile.getIndex(), createTransform(indexedFile));
        } else {
            showResource(indexedFile.getIndex());
        }
    }

    public final void loadWithBitmap(IndexedFile indexedFile, Bitmap bitmap) {
        if (hasFile(indexedFile)) {
            showFile(indexedFile.getFile(), indexedFile.getIndex(), createTransform(indexedFile));
        } else {
            showBitmap(bitmap, indexedFile.getIndex(), createTransform(indexedFile));
        }
    }

    public abstract void bind(IndexedFile indexedFile);

    public final void submit(IndexedFile indexedFile) {
        loadCached(indexedFile);
    }
}
