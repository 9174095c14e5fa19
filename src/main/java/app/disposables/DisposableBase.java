package app.disposables;

import java.util.concurrent.atomic.AtomicReference;

import app.utils.ObjectUtils;

/**
 * A disposable that holds a value until it is disposed; the first dispose swaps the value for
 * null and hands it to onDispose, later ones do nothing.
 */
abstract class DisposableBase extends AtomicReference<Object> implements Disposable {

    DisposableBase(Object value) {
        super(ObjectUtils.checkNotNull(value, "value is null"));
    }

    protected abstract void onDispose(Object value);

    @Override
    public final void dispose() {
        Object value = get();
        if (value != null) {
            value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
