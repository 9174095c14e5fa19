/*
 * Stand-in for the me.tatarka.ipromise library, which no package registry serves. It keeps the
 * names and behaviour that the backup SDK (de.belnonex.backupsdk) uses, and nothing more.
 */
package me.tatarka.ipromise;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.ipromise.func.Chain;
import me.tatarka.ipromise.func.Map;

/**
 * A single result that arrives later. Listeners get it on the thread that resolves the promise, or
 * at once when it is already there. A promise made by then() shares the cancel token of this one.
 */
public class Promise<T> {
    public interface Listener<T> {
        void receive(T result);
    }

    private final CancelToken cancelToken;
    private final List<Listener<T>> listeners = new ArrayList<>();
    private boolean resolved;
    private T result;

    Promise(CancelToken cancelToken) {
        this.cancelToken = cancelToken == null ? new CancelToken() : cancelToken;
    }

    void deliver(T value) {
        List<Listener<T>> toCall;
        synchronized (this) {
            if (resolved || cancelToken.isCanceled()) {
                return;
            }
            resolved = true;
            result = value;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Listener<T> listener : toCall) {
            listener.receive(value);
        }
    }

    public Promise<T> listen(Listener<T> listener) {
        T value;
        synchronized (this) {
            if (!resolved) {
                listeners.add(listener);
                return this;
            }
            value = result;
        }
        listener.receive(value);
        return this;
    }

    /** The next promise resolves with what the promise returned by chain resolves with. */
    public <R> Promise<R> then(final Chain<T, Promise<R>> chain) {
        final Deferred<R> next = new Deferred<>(cancelToken);
        listen(new Listener<T>() {
            @Override
            public void receive(T value) {
                chain.chain(value).listen(new Listener<R>() {
                    @Override
                    public void receive(R nextValue) {
                        next.resolve(nextValue);
                    }
                });
            }
        });
        return next.promise();
    }

    public <R> Promise<R> then(final Map<T, R> map) {
        final Deferred<R> next = new Deferred<>(cancelToken);
        listen(new Listener<T>() {
            @Override
            public void receive(T value) {
                next.resolve(map.map(value));
            }
        });
        return next.promise();
    }

    public CancelToken cancelToken() {
        return cancelToken;
    }

    public void cancel() {
        cancelToken.cancel();
    }

    /** True once the result arrived or the promise was cancelled. */
    public synchronized boolean isClosed() {
        return resolved || cancelToken.isCanceled();
    }

    /**
     * Resolves once every promise has resolved, with their results in the same order. Cancelling
     * the returned promise cancels all of them.
     */
    public static Promise<Object[]> all(final Promise<?>... promises) {
        final Deferred<Object[]> all = new Deferred<>();
        final Object[] results = new Object[promises.length];
        final int[] remaining = {promises.length};
        if (promises.length == 0) {
            all.resolve(results);
            return all.promise();
        }
        all.promise().cancelToken().listen(new CancelToken.Listener() {
            @Override
            public void canceled() {
                for (Promise<?> promise : promises) {
                    promise.cancel();
                }
            }
        });
        for (int i = 0; i < promises.length; i++) {
            final int index = i;
            listenRaw(promises[i], new Listener<Object>() {
                @Override
                public void receive(Object result) {
                    boolean done;
                    synchronized (results) {
                        results[index] = result;
                        done = --remaining[0] == 0;
                    }
                    if (done) {
                        all.resolve(results);
                    }
                }
            });
        }
        return all.promise();
    }

    @SuppressWarnings("unchecked")
    private static void listenRaw(Promise<?> promise, Listener<Object> listener) {
        ((Promise<Object>) promise).listen(listener);
    }
}
