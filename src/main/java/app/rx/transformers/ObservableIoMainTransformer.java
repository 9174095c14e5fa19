/*
 * Lets an Observable chain apply the io-to-main scheduler pairing through compose; raw types leave
 * the element type unchecked.
 */
package app.rx.transformers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Same scheduler pairing as the Flowable transformer: subscribe via Schedulers.io(), deliver via
 * AndroidSchedulers.mainThread().
 */
public class ObservableIoMainTransformer implements ObservableTransformer {
  @Override
  public ObservableSource apply(Observable upstream) {
    // observeOn moves only what follows it, so operators added downstream of this transformer run
    // on the main thread.
    ObservableSource scheduled = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    return scheduled;
  }
}
