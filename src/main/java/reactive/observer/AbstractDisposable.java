/*
 * Observer base that keeps its upstream Disposable in an atomic reference: onSubscribe accepts
 * only the first one and then calls onStart, while dispose swaps in the DISPOSED marker that
 * isDisposed checks.
 */
package reactive.observer;

import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public abstract class AbstractDisposable implements Observer, Disposable {

    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    /**
     * Hook run once, after the first subscription is stored.
     */
    protected void onStart() {
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (EndConsumerHelper.setOnce(upstream, d, getClass())) {
            onStart();
        }
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }
}
