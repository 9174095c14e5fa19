/*
 * Base CompletableObserver that holds its subscription and can be disposed by itself. Subclasses
 * override onStart to act once the subscription is accepted.
 */
package app.rx2;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserverBase implements CompletableObserver, Disposable {
    /**
     * Holds the upstream Disposable; dispose swaps in the DISPOSED marker, which isDisposed then
     * checks for.
     */
    final AtomicReference upstream = new AtomicReference();

    /**
     * Empty hook for subclasses, run once from onSubscribe.
     */
    protected void onStart() {
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // onStart runs only when EndConsumerHelper.setOnce accepts d, and never runs otherwise.
        if (EndConsumerHelper.setOnce(this.upstream, d, this.getClass())) {
            this.onStart();
        }

    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }
}
