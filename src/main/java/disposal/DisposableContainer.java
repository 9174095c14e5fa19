package disposal;

import app.disposables.Disposable;

/**
 * Holds disposables: add takes one in, remove takes it out and disposes it, delete takes it out
 * without disposing it.
 */
public interface DisposableContainer {
    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean delete(Disposable disposable);
}
