package app.rx.transformers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Moves subscription onto the scheduler from Schedulers.io() and delivery onto the one from
 * AndroidSchedulers.mainThread().
 */
public class FlowableIoMainTransformer implements CompletableTransformer {
  @Override
  public CompletableSource apply(Completable upstream) {
    CompletableSource scheduled = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    return scheduled;
  }
}
