/*
 * Keeps the latest network state in a BehaviorSubject seeded with the state read at construction,
 * and feeds it every bundle that NetworkReceiver hands its listener. Subscribers see the state
 * sampled once per period.
 */
package com.belnonex.evmelix.core.receiver;

import android.content.Context;

import app.network2.NetworkStateBundle;
import netstate.NetworkStateReader;
import network.NetworkReceiver;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public class NetworkStateChangeObserver {

    /**
     * Sampling period, in seconds.
     */
    private static final int PERIOD_FOR_STATE_UPDATE = 1;
    private final BehaviorSubject<NetworkStateBundle> stateObservable;

    public NetworkStateChangeObserver(Context context) {
        stateObservable = BehaviorSubject.createDefault(NetworkStateReader.read(context));
        NetworkReceiver.addListener((context1, intent, bundle) -> stateObservable.onNext(bundle));
    }

    /**
     * Observable of network state without too frequent updates (in quite frequent update cases it's skipping some events)
    **/
    public Observable<NetworkStateBundle> stateObservable() {
        // Each one-second window emits its most recent state, or nothing if no new state arrived,
        // so a subscriber can wait up to a second for its first value.
        return stateObservable.sample(PERIOD_FOR_STATE_UPDATE, TimeUnit.SECONDS);
    }
}
