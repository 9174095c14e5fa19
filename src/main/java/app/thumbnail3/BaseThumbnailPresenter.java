/*
 * Loads a file's thumbnail bitmap off the main thread and passes it to subclass hooks. It retries
 * when the file is not fully cached and reloads when the network comes back. loadThumbnail drops
 * earlier subscriptions, watches connection state if the network is unavailable now, adjusts the
 * placeholder and subscribes to the preview loader; success goes to showBitmap and the result
 * listener, failure to onLoadError. All subscriptions share one CompositeDisposable, so a new load
 * or cancel discards both the pending load and the network watch.
 */
package app.thumbnail3;

import android.graphics.Bitmap;
import android.view.View;

import app.activity.ActivityHolder;
import availability.NetworkAvailability;
import app.image.views.BitmapView;
import app.image.views.ResultListener;
import app.log.Log2;
import app.model.FileInfo2;
import app.network2.ConnectionHolder;
import app.network2.NetworkStateBundle;
import app.preview.FilesImagePreviewLoader;

import com.belnonex.evmelix.domain.exception.FileIsNotFullyCachedException;

public abstract class BaseThumbnailPresenter extends ActivityHolder<BitmapView> implements ThumbnailView
{
    /**
     * Shared by the network watch and the bitmap load; clear() empties it but keeps it usable for
     * later loads.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final ConnectionHolder fileRepository;
    protected final FilesImagePreviewLoader bitmapSource;
    /**
     * onBitmapLoaded reports this item and applyBitmap compares file names against it, so it must
     * be non-null before applyBitmap runs.
     */
    protected FileInfo2 item;
    protected ResultListener view;
    private final NetworkAvailability connectivity;

    public BaseThumbnailPresenter(FilesImagePreviewLoader bitmapSource, NetworkAvailability connectivity, ConnectionHolder fileRepository)
    {
        this.bitmapSource = bitmapSource;
        this.connectivity = connectivity;
        this.fileRepository = fileRepository;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    /**
     * route bitmap to image view
     *
     * @param bitmap Bitmap
     */
    private void onBitmapLoaded(Bitmap bitmap)
    {
        showBitmap(bitmap);

        // Copied to a local so that the null check and the call use the same reference.
        ResultListener view = this.view;

        if (null != view)
            view.onResult(item);

    }

    private void onLoadError(FileInfo2 item, Throwable error)
    {
        // A not-fully-cached error cancels everything and starts a fresh load of the same item,
        // while any other error shows the error state. Both cases are logged.
        if (error instanceof FileIsNotFullyCachedException)
        {
            cancel();
            loadThumbnail(item);

        } else
        {
            showError();
        }

        Log2.info(BaseThumbnailPresenter.class.getSimpleName(), error.toString());
    }

    private void onFileLoaded(NetworkStateBundle networkStates)
    {
        // Clearing first ends the network watch and any pending load, so later online events do
        // not trigger further reloads.
        disposeSubscriptions();
        clearImage();
        loadImage(view, item);
    }

    private static void logError(Throwable error)
    {
        Log2.info(BaseThumbnailPresenter.class.getSimpleName(), error.getMessage());
    }

    private void subscribeToFile()
    {
        // Only online states pass the filter. An error is only logged, and it ends the watch.
        disposables.add(
                fileRepository.observeNetworkState().filter(NetworkStateBundle::isOnline)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onFileLoaded, BaseThumbnailPresenter::logError)
        );
    }

    /**
     * Destroy all open subscriptions
     */
    private void disposeSubscriptions()
    {
        disposables.clear();
    }

    /**
     * Cancel all open subscriptions
     */
    public void cancel()
    {
        disposeSubscriptions();
    }

    /**
     * load thumbnail for a fileinfo2
     */
    protected final void loadThumbnail(FileInfo2 item)
    {
        // Clearing earlier work first leaves only the latest item's load and watch active.
        disposeSubscriptions();

        // reload once the network is back if it is not available now
        if (!connectivity.isAvailable())
            subscribeToFile();

        // switch placeholders
        if (!isPlaceholderNeeded())
            getData().setPlaceholderVisibility(View.VISIBLE);

        disposables.add(
                this.bitmapSource.load(item)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onBitmapLoaded, error -> onLoadError(item, error)));
    }

    /**
     * Apply bitmap to view but only if filename matches.
     *
     * @param bitmap   Bitmap
     * @param fileName Filename
     */
    protected final void applyBitmap(Bitmap bitmap, String fileName)
    {
        if (fileName.equals(item.getFileName()))
        {
            // A null bitmap shows the placeholder instead of replacing the current image.
            if (bitmap != null)
            {
                getData().setImageBitmap(bitmap);
                getData().setPlaceholderVisibility(View.INVISIBLE);
            } else
                getData().showPlaceholder();
        }
    }

    protected abstract boolean isPlaceholderNeeded();

    protected abstract void showBitmap(Bitmap bitmap);

    protected abstract void showError();
}
