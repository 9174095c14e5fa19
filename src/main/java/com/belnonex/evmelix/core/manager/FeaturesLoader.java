/*
 * Tracks loading of the account's Features in a BehaviorSubject, which starts as NotLoaded and
 * replays the latest state to each new subscriber. refresh cancels earlier work, resets to
 * NotLoaded and subscribes to network state. Each online event starts a gateway fetch whose result
 * becomes Loaded or ErrorLoading, and an offline event becomes ErrorLoading with
 * NoInternetConnectionException. getState exposes the same stream as RxJava 3 StorageState values,
 * start runs refresh, and onDestroy clears all work and resets to NotLoaded.
 */
package com.belnonex.evmelix.core.manager;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.api.connection.gateway.interfaces.DomainGatewayHandler;
import com.belnonex.evmelix.core.api.bll.features.FeaturesGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.Features;
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState;
import com.belnonex.evmelix.core.manager.interfaces.IFeaturesLoader;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public class FeaturesLoader implements IFeaturesLoader<FeatureLoaderState>, DomainGatewayHandler<Features>,
        app.storage3.StorageController {

    private final NetworkStateChangeObserver networkStateChangeObserver;
    private final ApiClientWrapper apiClientWrapper;
    /**
     * Holds the network subscription and every fetch it starts. clear disposes them but keeps the
     * container usable for the next refresh.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final BehaviorSubject<FeatureLoaderState> featureLoaderState =
            BehaviorSubject.createDefault(new FeatureLoaderState.NotLoaded());

    public FeaturesLoader(NetworkStateChangeObserver networkStateChangeObserver, ApiClientWrapper apiClientWrapper) {
        this.networkStateChangeObserver = networkStateChangeObserver;
        this.apiClientWrapper = apiClientWrapper;
    }

    @Override
    public Observable<FeatureLoaderState> stateObservable() {
        return featureLoaderState;
    }

    @Override
    public void refresh() {
        // Cancels the previous network subscription and any fetch still in flight, so a stale
        // result cannot arrive after the reset.
        compositeDisposable.clear();
        // Emitted before subscribing, so any state a network event sets comes after it.
        featureLoaderState.onNext(new FeatureLoaderState.NotLoaded());
        compositeDisposable.add(networkStateChangeObserver.stateObservable()
                .subscribeOn(Schedulers.io())
                .subscribe(networkStateBundle -> {
                    if (networkStateBundle.isOnline()) {
                        // A new fetch starts on every online emission and is added to the same
                        // container. If several are in flight, the state ends as whichever result
                        // completes last.
                        compositeDisposable.add(new FeaturesGatewayFactoryImpl(apiClientWrapper).create().execute()
                                .subscribeOn(Schedulers.io())
                                .subscribe(this::handleDomainGatewayResult));
                    } else {
                        featureLoaderState.onNext(new FeatureLoaderState.ErrorLoading(new NoInternetConnectionException()));
                    }
                }, throwable -> featureLoaderState.onNext(new FeatureLoaderState.ErrorLoading(throwable))));
    }

    /**
     * The rewritten screens' view of the same states (app.storage3.StorageState), on RxJava 3:
     * NotLoaded is Idle, Loaded is Success with the features, ErrorLoading is Failure.
     */
    @Override
    public io.reactivex.rxjava3.core.Observable getState() {
        // toFlowable turns the RxJava 2 subject into a Reactive Streams Publisher, which RxJava 3
        // can wrap. LATEST keeps only the newest state when the consumer falls behind.
        return io.reactivex.rxjava3.core.Observable.fromPublisher(featureLoaderState.toFlowable(io.reactivex.BackpressureStrategy.LATEST))
                .map(FeaturesLoader::toStorageState);
    }

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void release() {
        refresh();
    }

    private static app.storage3.StorageState toStorageState(FeatureLoaderState state) {
        // Copies the sharelink, backup, encryption and premium flags into the app.model.Features
        // shape.
        if (state instanceof FeatureLoaderState.Loaded) {
            Features features = ((FeatureLoaderState.Loaded) state).features;
            // The readable generation's Features has no Collabora flag: it is taken as off.
            return new app.storage3.StorageState.Success(new app.model.Features(features.getSharelinkPassword(),
                    features.getSharelinkTimeToLive(), features.getSharelinkDownloads(), features.getBackupAndRestoreEnabled(),
                    features.getEncryptionFeatureEnabled(), features.getPremiumAccount(), false));
        }
        if (state instanceof FeatureLoaderState.ErrorLoading) {
            return new app.storage3.StorageState.Failure(((FeatureLoaderState.ErrorLoading) state).error);
        }
        // NotLoaded, and any other state subtype, maps to Idle.
        return new app.storage3.StorageState.Idle();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        featureLoaderState.onNext(new FeatureLoaderState.NotLoaded());
    }

    @Override
    public void handleDomainGatewayResult(DomainGatewayResult<Features> result) {
        // An error takes precedence over a result. When both are null nothing is emitted and the
        // state stays as it was.
        if (result.getError() != null) {
            handleFeaturesGatewayError(result.getError().getMessage());
        } else if (result.getResult() != null) {
            handleFeaturesGatewayResult(result.getResult());
        }
    }

    private void handleFeaturesGatewayResult(Features features) {
        featureLoaderState.onNext(new FeatureLoaderState.Loaded(features));
    }

    private void handleFeaturesGatewayError(String errorMessage) {
        // Only the message survives. The original error type is replaced by a RuntimeException.
        featureLoaderState.onNext(new FeatureLoaderState.ErrorLoading(new RuntimeException(errorMessage)));
    }
}
