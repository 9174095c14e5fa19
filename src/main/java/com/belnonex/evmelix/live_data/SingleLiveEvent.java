package com.belnonex.evmelix.live_data;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update can be
 * emitted if the observer is active. This LiveData only calls the observable if there's an explicit call to
 * setValue() or call().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private static final String TAG = "SingleLiveEvent";

    /**
     * Set by every setValue or postValue and cleared by the first wrapper that delivers, so each
     * value reaches at most one observer once.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);
    private final Map<Observer<? super T>, Observer<? super T>> wrappers = new HashMap<>();

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        // The wrapper is registered instead of the caller's observer, and each wrapper is kept
        // against its observer so removeObserver can pass that same instance.
        Observer<? super T> wrapper = getObserver(observer);
        super.observe(owner, wrapper);
        wrappers.put(observer, wrapper);
    }

    @MainThread
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        Observer<? super T> wrapper = getObserver(observer);
        super.observeForever(wrapper);
        wrappers.put(observer, wrapper);
    }

    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // The caller's own observer was never registered, so its wrapper is removed; a wrapper
        // passed in (as LiveData does for a destroyed owner) is removed as it is.
        Observer<? super T> currentObserver = wrappers.remove(observer);
        wrappers.values().remove(observer);
        super.removeObserver(currentObserver != null ? currentObserver : observer);
    }

    private Observer<T> getObserver(Observer<? super T> observer) {
        return t -> {
            // A re-delivery after resubscription or rotation finds the flag already false and is
            // dropped.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        };
    }

    @MainThread
    @Override
    public void setValue(T t) {
        mPending.set(true);
        super.setValue(t);
    }

    @Override
    public void postValue(T value) {
        mPending.set(true);
        super.postValue(value);
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    public void call() {
        setValue(null);
    }

    public void postCall() {
        postValue(null);
    }
}
