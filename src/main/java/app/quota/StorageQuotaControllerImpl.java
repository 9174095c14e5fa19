/*
 * Loads quota data off the main thread and reports each outcome to listeners on the main thread.
 * refresh starts a fetch only when none is running. The fetch asks the server again only if more
 * than a minute has passed since the last successful one; otherwise it replays the last result
 * kept in quotaSubject. handleResult stores every result and turns successful lists into a
 * StorageQuotaImpl. invalidate drops the running fetch and the stored result, and moves the
 * timestamp back so the next refresh reaches the server.
 */
package app.quota;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.schedulers.Schedulers;
import app.model5.TimedEntity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import quota.QuotaRepository;
import quota2.QuotaRequestFactory;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import session.Result;
import settings.keys.KeyNames;

public class StorageQuotaControllerImpl implements StorageQuotaController {
    /**
     * Copy-on-write, so a listener can add or remove listeners from inside a callback without
     * disturbing the loop in progress.
     */
    private final List<StorageQuotaListener> listeners = new CopyOnWriteArrayList<>();

    private final Context context;

    private final KeyNames accountManager;

    /**
     * Holds the latest result for replay inside the one-minute window. invalidate replaces it with
     * an empty subject.
     */
    private BehaviorSubject<Result> quotaSubject = BehaviorSubject.create();

    /**
     * Starts out disposed so the first refresh runs. RxJava marks it disposed once the fetch
     * completes or fails.
     */
    private Disposable refreshDisposable = Disposable.disposed();

    /**
     * Set only from successful fetches, on the io thread, and read when the next fetch starts.
     */
    private volatile long lastRefreshTime = 0L;


    public StorageQuotaControllerImpl(Context context, KeyNames accountManager) {
        this.context = context;
        this.accountManager = accountManager;
    }

    @Override
    public void addListener(StorageQuotaListener listener) {
        // Adding the same listener twice still yields one callback per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(StorageQuotaListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void refresh(ApiClientWrapper apiClient) {
        // A second refresh while a fetch is still running is dropped, not queued.
        if (refreshDisposable.isDisposed()) {
            startFetch(apiClient);
        }
    }

    public void invalidate() {
        refreshDisposable.dispose();
        quotaSubject = BehaviorSubject.create();
        // Example: after a success at 100000 ms, this sets the timestamp to 40000. A request at
        // 100001 is past 40000 + 60000, so it fetches.
        lastRefreshTime -= 60 * 1000;
    }

    public void startFetch(ApiClientWrapper apiClient) {

        // The request time is taken when the chain is built and is compared in fetchQuota on the
        // io thread.
        refreshDisposable = Observable.just(System.currentTimeMillis())
                .flatMap(requestTime -> fetchQuota(apiClient, requestTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResult, this::onFetchError);
    }

    // fetches at most once a minute, otherwise replays the last result
    private ObservableSource<Result> fetchQuota(ApiClientWrapper apiClient, Long requestTime) {

        // Example: last success at 100000. A request at 130000 is not past 160000, so the stored
        // result is replayed. A request at 160001 calls the server. The initial 0 makes the first
        // request fetch.
        if (requestTime > lastRefreshTime + 60 * 1000) {
            return (ObservableSource) new QuotaRequestFactory(apiClient)
                    .createQuotaRequest(QuotaRepository.userScope)
                    .produce()
                    .doOnNext(it -> updateLastRefreshTime(requestTime, (Result) it));
        } else {
            return quotaSubject.take(1L);
        }
    }

    private void updateLastRefreshTime(Long requestTime, Result result) {
        // A failed fetch leaves the timestamp unchanged, so the next refresh asks the server
        // again.
        if (isSuccessful(result)) {
            this.lastRefreshTime = requestTime;
        }
    }

    private boolean isSuccessful(Result list) {
        // A result counts as successful only when it has no error and a non-null value.
        return list.getError() == null && list.getValue() != null;
    }

    private void handleResult(Result quota) {

        // Stored before the listeners run, including failed results.
        quotaSubject.onNext(quota);

        if (isSuccessful(quota)) {

            // A null return means the list had no matching account entry, which is reported as not
            // found rather than as an error.
            final StorageQuotaImpl result = StorageQuotaImpl.create(this.context, (List<TimedEntity>) quota.getValue(), accountManager);

            if (result != null) {
                notifyLoaded(result);
            } else {
                notifyNotFound();
            }

        } else {
            notifyError();
        }
    }

    /**
     * Fetch exceptions produce the same onError callback as a failed result.
     */
    private void onFetchError(Throwable throwable) {
        notifyError();
    }

    private void notifyError() {
        for (StorageQuotaListener listener : listeners) {
            listener.onError();
        }
    }

    private void notifyLoaded(StorageQuotaImpl result) {
        for (StorageQuotaListener listener : listeners) {
            listener.onQuotaLoaded(result);
        }
    }

    private void notifyNotFound() {
        for (StorageQuotaListener listener : listeners) {
            listener.onNotFound();
        }
    }
}
