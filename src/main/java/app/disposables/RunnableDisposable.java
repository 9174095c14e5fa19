/*
 * Disposable that keeps a Runnable in DisposableBase and runs it when onDispose is called;
 * toString reports the disposed state and stored value.
 */
package app.disposables;

final class RunnableDisposable extends DisposableBase {

	RunnableDisposable(Runnable value) {
		super(value);
	}

	@Override
	protected void onDispose(Object value) {
		runRunnable((Runnable) value);
	}

	protected void runRunnable(Runnable value) {
		value.run();
	}

	@Override
	public String toString() {
		return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
	}
}
