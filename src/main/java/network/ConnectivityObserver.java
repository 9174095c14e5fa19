/*
 * Exposes network state as an Observable. The subject starts with the state read at construction
 * and then receives each change that NetworkReceiver reports to its static listener list.
 * Subscribers see at most one value per second.
 */
package network;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import app.network2.ConnectionHolder;
import app.network2.NetworkStateBundle;
import netstate.NetworkStateReader;
import io.reactivex.rxjava3.core.Observable;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

public class ConnectivityObserver implements ConnectionHolder {
    private final BehaviorSubject<NetworkStateBundle> connectivityState;

    /**
     * Only the state is pushed; context and intent are ignored.
     */
    private void publishState(Context context, Intent intent, NetworkStateBundle state) {
        connectivityState.onNext(state);
    }

    public ConnectivityObserver(Context context) {
        this.connectivityState = BehaviorSubject.createDefault(NetworkStateReader.read(context));
        NetworkReceiver.addListener((ctx, intent, state) -> this.publishState(ctx, intent, state));
    }

    @Override
    public Observable<NetworkStateBundle> observeNetworkState() {
        // sample emits only when a value arrived during the last second. The replayed current
        // state therefore reaches a new subscriber at the first tick, up to one second late, and
        // of three changes inside one second only the last is delivered.
        return this.connectivityState.sample(1L, TimeUnit.SECONDS);
    }
}
