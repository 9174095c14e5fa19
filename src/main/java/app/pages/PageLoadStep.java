package app.pages;

import app.log.Log2;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import app.task3.NameSource;
import io.reactivex.rxjava3.functions.Function;

class PageLoadStep implements Function {

    final PageLoader loader;

    PageLoadStep(PageLoader loader) {
        this.loader = loader;
    }

    private void onLoaded(NameSource nameSource) {
        PageLoader.setLastResult(loader, new PageResult(nameSource));
    }

    /**
     * Clearing lastResult means one failed load drops any page remembered before it.
     */
    private void onError(Throwable err) {
        Log2.errorWithException(getClass().getSimpleName(), err);
        PageLoader.setLastResult(loader, null);
    }

    @Override
    public Object apply(Object t1) {
        return loadOrReuse((NameSource) t1);
    }

    /**
     * Returns the remembered page only when its name differs from the request; a request with the
     * same name, or no remembered page, always goes to the provider.
     */
    public ObservableSource loadOrReuse(NameSource nameSource) {
        // A cached page is handed back when its name differs from the requested one
        if (PageLoader.getLastResult(loader) != null) {
            // nameSource.getName() must not be null here, or equals throws before the provider is
            // asked.
            if (!nameSource.getName().equals(PageLoader.getLastResult(loader).page.getName())) {
                return Observable.just(PageLoader.getLastResult(loader).page);
            }
        }
        // On success the loaded page replaces the remembered one; on failure the error is logged
        // and the remembered page is cleared, so the next request reloads.
        return PageLoader.getSource(loader).getTaskProvider().getTask().toObservable()
                .doOnNext(_result -> onLoaded((NameSource) _result))
                .doOnError(_err -> onError((Throwable) _err));
    }

}
