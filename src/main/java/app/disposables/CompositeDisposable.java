/*
 * Thread-safe container that keeps Disposable entries and disposes them in bulk, either on clear,
 * which leaves it open, or on dispose, which closes it for good. The volatile disposed flag is
 * read once without locking and again inside synchronized(this), so calls on a closed container
 * return early. The entry list is created lazily on first add and detached under the lock before
 * disposeAll works through it.
 */
package app.disposables;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.List;

import disposal.DisposableContainer;
import app.utils.ObjectUtils;
import helpers.DisposableList;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * A disposable container that can hold onto multiple other disposables.
 *
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

  DisposableList disposables;
  volatile boolean disposed;

  @Override
  public boolean add(Disposable disposable) {
    ObjectUtils.checkNotNull(disposable, "disposable is null");
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          DisposableList ds = disposables;
          if (ds == null) {
            ds = new DisposableList();
            disposables = ds;
          }
          ds.add(disposable);
          return true;
        }
      }
    }

    // Reached only once the container is disposed: the entry is disposed at once so it is still
    // released, and false tells the caller it was not kept.
    disposable.dispose();
    return false;
  }

  @Override
  public boolean remove(Disposable disposable) {
    // Unlike delete, a successful removal also disposes the entry; an entry that is not held is
    // left untouched.
    if (delete(disposable)) {
      disposable.dispose();
      return true;
    }
    return false;
  }

  @Override
  public boolean delete(Disposable disposable) {
    ObjectUtils.checkNotNull(disposable, "disposables is null");
    if (disposed) {
      return false;
    }

    synchronized (this) {
      if (disposed) {
        return false;
      }

      DisposableList ds = disposables;
      if (ds != null && ds.remove(disposable)) {
        return true;
      }
    }

    return false;
  }

  public void clear() {
    if (disposed) {
      return;
    }
    DisposableList ds;
    synchronized (this) {
      if (disposed) {
        return;
      }

      ds = disposables;
      disposables = null;
    }

    // The list was detached under the lock, so entries are disposed without holding it, and the
    // container stays open for further adds.
    disposeAll(ds);
  }

  /**
   * Tries every entry even if some throw. Each error is collected, then one is
   * rethrown as is and several are rethrown as CompositeException.
   */
  void disposeAll(DisposableList ds) {
    if (ds == null) {
      return;
    }
    List<Throwable> errors = null;
    Object[] array = ds.toArray();
    for (Object o : array) {
      if (o instanceof Disposable) {
        try {
          ((Disposable) o).dispose();
        } catch (Throwable ex) {
          // Fatal errors propagate at once instead of being collected.
          Exceptions.throwIfFatal(ex);
          if (errors == null) {
            errors = new ArrayList<Throwable>();
          }
          errors.add(ex);
        }
      }
    }
    if (errors != null) {
      if (errors.size() == 1) {
        throw ExceptionHelper.wrapOrThrow(errors.get(0));
      }
      throw new CompositeException(errors);
    }
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }

  @Override
  public void dispose() {
    if (disposed) {
      return;
    }
    DisposableList ds;
    synchronized (this) {
      if (disposed) {
        return;
      }

      disposed = true;
      ds = disposables;
      disposables = null;
    }

    disposeAll(ds);
  }
}
