package callbacks;

import rq.c_2;

/**
 * Called with the disposable of a started operation.
 */
public interface ResultCallback {
  public abstract void onResult(c_2 disposable);
}
