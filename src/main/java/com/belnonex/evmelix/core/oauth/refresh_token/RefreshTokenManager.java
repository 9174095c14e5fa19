/*
 * Refreshes an OAuth token of type T and remembers the last token a refresh returned. Each request
 * is moved onto a private single-thread executor, where flatMap compares the caller's access token
 * with the stored one. A different token gets the stored one back; otherwise a gateway from the
 * factory runs a new refresh, whose success or failure updates stateOrNull.
 */
package com.belnonex.evmelix.core.oauth.refresh_token;

import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenGatewayFactory;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.core.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RefreshTokenManager <T extends Token> {
    private final RefreshTokenGatewayFactory<T> factory;
    private final Logger logger;
    /**
     * One thread for every decision this manager makes, so the comparisons in flatMap never run in
     * parallel.
     */
    private final ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();
    /**
     * Null until the first successful refresh and again after any failed one.
     */
    private RefreshTokenManagerState<T> stateOrNull;

    public RefreshTokenManager(RefreshTokenGatewayFactory<T> factory, Logger logger) {
        this.factory = factory;
        this.logger = logger;
    }

    public Observable<T> refreshToken(T requestedToken){
        return Observable
                .just(requestedToken)
                .observeOn(Schedulers.from(threadPoolExecutor))
                .flatMap(new Function<T, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(T requestedToken) throws Exception {
                        // Example: the state holds access token B. A caller presenting an older
                        // token A gets B back with no gateway call. A caller presenting B, or any
                        // caller while the state is null, triggers a new refresh.
                        if (stateOrNull != null && !requestedToken.getAccessToken().equals(stateOrNull.lastSuccessToken.getAccessToken()) ) {
                            return Observable.just(stateOrNull.lastSuccessToken);
                        } else {
                            // A new gateway is created for each refresh. Its errors still reach
                            // the subscriber, after doOnError has cleared the state.
                            return factory.create().execute()
                                    .doOnNext(new Consumer<T>() {
                                        @Override
                                        public void accept(T token) throws Exception {
                                            // Each emitted token overwrites the state, so the last
                                            // emission wins.
                                            stateOrNull = new RefreshTokenManagerState<>(token);
                                        }
                                    })
                                    .doOnError(new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            logger.printStackTrace(throwable);
                                            // Clearing the state makes the next request refresh
                                            // again instead of reusing an earlier token.
                                            stateOrNull = null;
                                        }
                                    });
                        }
                    }
                });
    }
}
