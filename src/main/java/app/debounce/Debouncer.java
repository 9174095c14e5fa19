/*
 * Runs a Releasable's release on the Android main thread after a delay, keeping at most one
 * pending run. Each new schedule cancels the previous one, so only the last call within the delay
 * window fires.
 */
package app.debounce;

import app.lifecycle2.Releasable;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class Debouncer {
    /**
     * Starts disposed, so isActive is false before the first schedule.
     */
    private Disposable subscription = Disposable.disposed();

    public void cancel() {
        if (isActive()) {
            this.subscription.dispose();
        }
    }

    /**
     * Waits i milliseconds off the main thread; e.g. schedule(a, 300) then schedule(b, 300) 100 ms
     * later releases only b, 300 ms after the second call.
     */
    public void schedule(final Releasable releasable, int i) {
        cancel();
        this.subscription = Single.just(releasable).subscribeOn(Schedulers.computation()).delay(i, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public void release(Releasable releasable2) {
                releasable2.release();
            }

            @Override
            public void accept(Object releasable2) {
                release((Releasable) releasable2);
            }
        });
    }

    /**
     * Reports whether the current subscription has not been disposed.
     */
    public boolean isActive() {
        return !this.subscription.isDisposed();
    }
}
