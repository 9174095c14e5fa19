/*
 * Loads a picture asynchronously into an IPicturePreview, leaving caching and bitmap handling to
 * subclasses. loadImage cancels earlier work and shows the placeholder unless a cached file
 * exists. It then runs the loader on the io scheduler and delivers results on the main thread. All
 * subscriptions share one CompositeDisposable, so clear cancels both the load and any network
 * watch. If the network is down when loading starts, the first online state drops the cached file
 * and calls showImage again with the stored callback and file.
 */
package com.belnonex.evmelix.core.activity.pictureviewer.loadablepreview;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.belnonex.evmelix.core.activity.pictureviewer.interfaces.ILoadablePicturePreview;
import com.belnonex.evmelix.core.activity.pictureviewer.interfaces.IPicturePreview;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.exception.FileIsNotFullyCachedException;
import com.belnonex.evmelix.core.mvp.base.Presenter;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.core.utils.availability.Availability;
import app.network2.NetworkStateBundle;
import com.belnonex.evmelix.core.views.pictureviewer.ImagePreviewLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class LoadablePicturePreviewPresenter<T extends ImagePreviewLoader> extends Presenter<IPicturePreview> implements ILoadablePicturePreviewPresenter {

    protected final T imageLoader;
    protected ILoadablePicturePreview callBack;
    /**
     * setImage calls getPath on this field, so it must be set before a result arrives, or setImage
     * throws NullPointerException.
     */
    protected FileInfo imageFile;

    private final CompositeDisposable compositeDisposable;
    private final Availability networkAvailability;
    private final NetworkStateChangeObserver networkStateChangeObserver;

    public LoadablePicturePreviewPresenter(T imageLoader, Availability networkAvailability, NetworkStateChangeObserver networkStateChangeObserver) {
        this.imageLoader = imageLoader;
        this.networkAvailability = networkAvailability;
        this.networkStateChangeObserver = networkStateChangeObserver;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void clear() {
        unsubscribeSubscriptions();
    }

    protected final void loadImage(final FileInfo image) {
        // Clearing first keeps at most one load and one network watch alive; an earlier load's
        // result is discarded.
        unsubscribeSubscriptions();
        if (!networkAvailability.available()) {
            subscribeToNetworkChanges();
        }
        if (!hasCachedFile()) {
            getView().setPlaceholderVisibility(View.VISIBLE);
        }
        compositeDisposable.add(imageLoader.loadImage(image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    onImageLoaded(bitmap);
                    if (callBack != null) {
                        // The callback receives the imageFile field, not the image argument of
                        // this call.
                        callBack.imageWasSet(imageFile);
                    }
                }, throwable -> {
                    // A partially cached file is retried from scratch
                    if (throwable instanceof FileIsNotFullyCachedException) {
                        // clear also drops the network watch, and the recursive loadImage adds it
                        // back if the network is still down.
                        clear();
                        loadImage(image);
                    } else {
                        onImageLoadingError();
                    }
                    Log.e(LoadablePicturePreviewPresenter.class.getSimpleName(), throwable.toString());
                }));
    }

    private void subscribeToNetworkChanges() {
        compositeDisposable.add(networkStateChangeObserver.stateObservable()
                .filter(NetworkStateBundle::isOnline)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bundle -> {
                    // Clearing disposes this very subscription, so one watch triggers at most one
                    // reload.
                    unsubscribeSubscriptions();
                    clearCachedFile();
                    showImage(callBack, imageFile);
                }, throwable -> {
                    Log.e(LoadablePicturePreviewPresenter.class.getSimpleName(), throwable.toString());
                }));
    }

    private void unsubscribeSubscriptions() {
        compositeDisposable.clear();
    }

    protected abstract void onImageLoaded(Bitmap bitmap);

    protected abstract boolean hasCachedFile();

    protected abstract void onImageLoadingError();

    protected final void setImage(Bitmap image, String filePath) {
        // A bitmap for any path other than the current imageFile is ignored, so a late result for
        // an earlier image cannot overwrite the current one. With a matching path, a null bitmap
        // shows the error placeholder.
        if (filePath.equals(imageFile.getPath())) {
            if (image != null) {
                getView().setImageBitmap(image);
                getView().setPlaceholderVisibility(View.INVISIBLE);
            } else {
                getView().showErrorPlaceholder();
            }
        }
    }
}
