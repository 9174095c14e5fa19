/*
 * Thumbnail presenter for the zoom screen. loadImage records the listener and file, then starts
 * the inherited loadThumbnail; loaded bitmaps go to applyBitmap together with the file name, and
 * errors show the view's placeholder. The FileStore answers whether a placeholder is needed by
 * checking that the file is cached, and clearImage deletes the cached copy.
 */
package app.zoom;

import app.image.views.ResultListener;
import app.image.views.BitmapView;
import app.image6.ImageRequestBuilder;
import app.model.FileInfo2;
import app.network2.ConnectionHolder;
import app.cache2.FileStore;
import app.thumbnail3.BaseThumbnailPresenter;

import android.content.Context;
import android.graphics.Bitmap;

import availability.NetworkAvailability;

public class ZoomImagePresenter extends BaseThumbnailPresenter {

    private final FileStore cache;

    public ZoomImagePresenter(Context context, NetworkAvailability networkAvailability, ConnectionHolder connectionHolder, FileStore cache) {
        super(new ImageRequestBuilder(context), networkAvailability, connectionHolder);
        this.cache = cache;
    }

    @Override
    protected void showBitmap(Bitmap bitmap) {
        applyBitmap(bitmap, item.getName());
    }

    @Override
    protected void showError() {
        getData().showPlaceholder();
    }

    @Override
    protected boolean isPlaceholderNeeded() {
        return cache.exists(item);
    }

    @Override
    public void clearImage() {
        cache.delete(item);
    }

    @Override
    public void loadImage(ResultListener resultListener, FileInfo2 item) {
        // A null item is ignored: the listener and item stay as before and nothing loads.
        if (item != null) {
            view = resultListener;
            this.item = item;
            // view and item are set before loading because showBitmap and the cache checks read
            // them.
            loadThumbnail(item);
        }
    }
}
