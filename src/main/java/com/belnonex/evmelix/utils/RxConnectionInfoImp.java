/*
 * Reads the device's active network from the system connectivity service and passes it to a
 * connection strategy, whose single result or error goes to the caller. If there is no active
 * network, the caller gets a NetworkInfoIsAbsentException instead. Any error from either path goes
 * to RetryWithDelay, which is given this instance's retry count and delay. The one-argument
 * constructor uses the default strategy, 10 retries and 400 ms.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belnonex.evmelix.core.utils.RxConnectionInfo;
import com.belnonex.evmelix.core.utils.kotlin.extension.RxExtensionsKt;
import com.belnonex.evmelix.domain.network.exception.NetworkInfoIsAbsentException;
import com.belnonex.evmelix.core.utils.rx.RetryWithDelay;
import com.belnonex.evmelix.core.utils.rx_connection_strategy.DefaultRxConnectionStrategy;
import com.belnonex.evmelix.core.utils.rx_connection_strategy.RxConnectionStrategy;

import io.reactivex.Single;

public class RxConnectionInfoImp implements RxConnectionInfo {

    private static final int DEFAULT_MAX_RETRIES = 10;
    private static final int RETRY_DELAY_MILLIS = 400;

    private final Context context;
    private final RxConnectionStrategy strategy;
    private final int maxRetries;
    private final int retryDelayMillis;


    public RxConnectionInfoImp(Context context) {
        this(context, new DefaultRxConnectionStrategy(), DEFAULT_MAX_RETRIES, RETRY_DELAY_MILLIS);
    }

    public RxConnectionInfoImp(Context context,
                               RxConnectionStrategy strategy,
                               int maxRetries,
                               int retryDelayMillis) {
        this.context = context;
        this.strategy = strategy;
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Single<ConnectionInfo> getConnectionInfo() {
        // Single.create runs this lambda again on every subscription, so each retry reads the
        // active network afresh rather than reusing a captured value.
        return Single.<ConnectionInfo>create(emitter -> {
            NetworkInfo networkInfo = null;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getSystemService may return null; networkInfo then stays null and the absent-network
            // error below is emitted.
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            if (networkInfo != null) {
                // The strategy's own Single is subscribed inside the outer one, and its success or
                // error is relayed through the checked emitter extensions from RxExtensionsKt.
                strategy.handleConnection(networkInfo)
                        .subscribe(
                                info -> {
                                    if (emitter != null)
                                        RxExtensionsKt.checkedOnSuccess(emitter, info);
                                },
                                error -> {
                                    if (emitter != null)
                                        RxExtensionsKt.checkedOnError(emitter, error);
                                });
            } else {
                if (emitter != null) {
                    // This error takes the same retry path as a strategy failure, so a missing
                    // network is checked again after each delay until the retries run out.
                    RxExtensionsKt.checkedOnError(emitter, new NetworkInfoIsAbsentException());
                }
            }
        }).retryWhen(new RetryWithDelay(maxRetries, retryDelayMillis));
    }
}
