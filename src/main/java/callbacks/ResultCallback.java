/*
 * Callback that receives an RxJava Disposable, so the receiver can hold it or dispose it.
 */
package callbacks;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ResultCallback {
  public abstract void onResult(Disposable disposable);
}
