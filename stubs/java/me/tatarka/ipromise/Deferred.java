/*
 * Stand-in for the me.tatarka.ipromise library, which no package registry serves. It keeps the
 * names and behaviour that the backup SDK (de.belnonex.backupsdk) uses, and nothing more.
 */
package me.tatarka.ipromise;

/** The producing side of a promise: resolve() hands the single result to the promise. */
public class Deferred<T> {
    private final Promise<T> promise;

    public Deferred() {
        this(new CancelToken());
    }

    public Deferred(CancelToken cancelToken) {
        promise = new Promise<>(cancelToken);
    }

    /** Only the first result counts; a cancelled promise ignores it. Returns this deferred. */
    public Deferred<T> resolve(T result) {
        promise.deliver(result);
        return this;
    }

    public Promise<T> promise() {
        return promise;
    }
}
