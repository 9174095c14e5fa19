package app.disposables;

/**
 * Represents cancellable resource or action.
 *
 */
public interface Disposable {

  /**
   * Once this returns true, it stays true for the same instance.
   */
  boolean isDisposed();

  void dispose();
}
