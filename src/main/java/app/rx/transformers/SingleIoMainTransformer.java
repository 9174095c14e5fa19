package app.rx.transformers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Same scheduler pairing as the Flowable transformer: subscribe via Schedulers.io(), deliver via
 * AndroidSchedulers.mainThread().
 */
public class SingleIoMainTransformer implements SingleTransformer {
  @Override
  public SingleSource apply(Single upstream) {
    SingleSource scheduled = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    return scheduled;
  }
}
