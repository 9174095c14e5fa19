package app.di.providers3;

import app.cache6.CachingLoader;
import app.cache6.ValueSupplier;
import app.thumbnail.ThumbnailRequest;

import io.reactivex.rxjava3.core.Observable;

/**
 * Loads thumbnails through the loader pool, using a default delay when none is given.
 */
public class DelayedRequest implements CachingLoader {

    private final DirectoryPresenterProvider delegate;
    /**
     * Used whenever the caller passes a delay of zero or less.
     */
    private final long defaultDelay = 25L;

    public DelayedRequest(final DirectoryPresenterProvider delegate) {
        this.delegate = delegate;
    }

    private Observable requestWithDelay(final ThumbnailRequest request, final long delay) {

        // The cast throws ClassCastException unless the pool returns a DirectoryLoader.
        final DirectoryLoader waiter = (DirectoryLoader) delegate.replace(request);

        // A delay above Integer.MAX_VALUE wraps when cast to int.
        return waiter.loadDirectory(request, (int) delay).toObservable();
    }

    @Override
    public void reset() {
        delegate.clear();
    }

    @Override
    public Observable load(final ValueSupplier valueSupplier, final long delay) {
        // Only a ThumbnailRequest is accepted. Any other ValueSupplier throws ClassCastException.
        return requestWithDefault((ThumbnailRequest) valueSupplier, delay);
    }

    public Observable requestWithDefault(final ThumbnailRequest request, final long delay) {
        // A delay of 0 or -5 becomes 25, while 40 stays 40.
        return requestWithDelay(request, delay > 0 ? delay : defaultDelay);
    }
}
