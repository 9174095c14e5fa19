/*
 * Contract that emits NetworkStateBundle snapshots as an Observable stream.
 */
package app.network2;

import io.reactivex.rxjava3.core.Observable;

public interface ConnectionHolder {
    Observable<NetworkStateBundle> observeNetworkState();
}
