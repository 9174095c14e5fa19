/*
 * Fetches the user's quota list through the quota gateway and tells every registered listener one
 * of three outcomes: usable space info, no matching quota entry, or an error. A BehaviorSubject
 * keeps the last result that reached the main thread. The timestamp of the last successful fetch
 * throttles network calls, so within 60 seconds of a success, load replays the cached value
 * instead of calling the gateway again. clear drops the cache and moves the timestamp back so the
 * next load fetches again.
 */
package com.belnonex.evmelix.dal.userinfo;

import android.content.Context;

import com.belnonex.evmelix.api.bll.quota.QuotaGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.quota.QuotaGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.interfaces.IQuota;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader;
import com.belnonex.evmelix.core.dal.userinfo.UserSpaceInfoLoaderListener;
import com.belnonex.evmelix.core.provider.interfaces.PathProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserSpaceInfoLoader implements IUserSpaceInfoLoader {
    private static final int QUOTA_INFO_TIME_TO_LIVE = 60000;
    private BehaviorSubject<DomainGatewayResult<List<IQuota>>> cachedResultBehaviorSubject;
    private final Context context;
    private final List<UserSpaceInfoLoaderListener> listeners;
    /**
     * The field is volatile because it is written inside the stream on an io thread and read by
     * later loads and by clear, which may run on other threads.
     */
    private volatile long lastExecutionTimestamp = 0;
    private final PathProvider pathProvider;

    public UserSpaceInfoLoader(Context context, PathProvider pathProvider) {
        // A CopyOnWriteArrayList lets the notify loops iterate a snapshot, so a listener can
        // subscribe or unsubscribe from inside a callback without breaking the iteration.
        this.listeners = new CopyOnWriteArrayList<>();
        this.cachedResultBehaviorSubject = BehaviorSubject.create();
        this.context = context;
        this.pathProvider = pathProvider;
    }

    @Override // com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader
    public void load(final ApiClientWrapper apiClientWrapper) {
        // The current time is read when load is called, and it is compared against the last
        // successful fetch.
        Observable.just(Long.valueOf(System.currentTimeMillis())).flatMap(currentExecutionTimestamp -> {
            // Reuse the cached result while it is younger than the time to live
            if (currentExecutionTimestamp > this.lastExecutionTimestamp + 60000L) {
                // For example, with a last success at t=100000, a load at 150000 fails the check
                // (150000 > 160000 is false) and gets the cached value. A load at 170000 calls the
                // gateway.
                return new QuotaGatewayFactoryImpl(apiClientWrapper).create(QuotaGateway.SCOPE_USER).execute()
                        .doOnNext(listDomainGatewayResult -> {
                    if (hasResult(listDomainGatewayResult)) {
                        // The timestamp advances only on a successful result, so after an error
                        // the next load calls the gateway again.
                        this.lastExecutionTimestamp = currentExecutionTimestamp;
                    }
                });
            }
            // take(1) emits the subject's current value and completes. If the subject holds no
            // value yet, it waits for the next one, and listeners hear nothing until then.
            return this.cachedResultBehaviorSubject.take(1L);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listDomainGatewayResult -> {
            // Every result delivered here, including error results and replayed cached values,
            // becomes the value the next cached load replays. This happens on the main thread
            // because of observeOn.
            this.cachedResultBehaviorSubject.onNext(listDomainGatewayResult);
            if (hasResult(listDomainGatewayResult)) {
                // A null return means the list had neither a "root" entry nor one matching the
                // user folder path, so listeners get onLoadWithoutResult.
                UserSpaceInfo userSpaceInfo = UserSpaceInfo.tryCreateUserSpaceInfo(this.context, listDomainGatewayResult.getResult(), this.pathProvider);
                if (userSpaceInfo != null) {
                    notifyWithResult(userSpaceInfo);
                } else {
                    notifyWithoutResult();
                }
            } else {
                notifyAboutError();
            }
        }, throwable -> notifyAboutError());
    }

    private boolean hasResult(DomainGatewayResult<List<IQuota>> result) {
        // An empty but non-null list counts as a result and leads to onLoadWithoutResult rather
        // than onError.
        return result.getError() == null && result.getResult() != null;
    }

    private void notifyWithResult(UserSpaceInfo userSpaceInfo) {
        for (UserSpaceInfoLoaderListener listener : this.listeners) {
            listener.onLoad(userSpaceInfo);
        }
    }

    private void notifyWithoutResult() {
        for (UserSpaceInfoLoaderListener listener : this.listeners) {
            listener.onLoadWithoutResult();
        }
    }

    private void notifyAboutError() {
        for (UserSpaceInfoLoaderListener listener : this.listeners) {
            listener.onError();
        }
    }

    @Override // com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader
    public void subscribe(UserSpaceInfoLoaderListener listener) {
        // Duplicate registrations are ignored, so each listener is notified once per load.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override // com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader
    public void unsubscribe(UserSpaceInfoLoaderListener listener) {
        // Removing a listener that was never added has no effect.
        this.listeners.remove(listener);
    }

    public void clear() {
        // A fresh subject discards the cached value. A load already in flight reads this field
        // when its result arrives, so that result lands in the new subject.
        this.cachedResultBehaviorSubject = BehaviorSubject.create();
        // Moving the timestamp back by the full time to live makes the next check pass as soon as
        // any time has passed. For example, 100000 becomes 40000, and a load at 100500 fetches
        // because 100500 > 100000.
        this.lastExecutionTimestamp -= 60000;
    }
}
