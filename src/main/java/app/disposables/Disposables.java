/*
 * Static helpers for Disposables: disposed returns the shared EmptyDisposable, while empty and
 * fromRunnable wrap a Runnable in a new RunnableDisposable.
 */
package app.disposables;

import disposal.EmptyDisposable;
import app.utils.ObjectUtils;
import app.utils.Runnables;

/**
 * Utility methods to create Disposable instances easily.
 *
 */
public abstract class Disposables {

	public static Disposable disposed() {
		return EmptyDisposable.INSTANCE;
	}

	public static Disposable empty() {
		return fromRunnable(Runnables.EMPTY);
	}

	public static Disposable fromRunnable(Runnable run) {
		// A null runnable fails here, before any wrapper is built.
		ObjectUtils.checkNotNull(run, "run is null");
		return new RunnableDisposable(run);
	}
}
