/*
 * Generic loader contract exposing its state as an Observable, with manual refresh and teardown.
 */
package com.belnonex.evmelix.core.manager.interfaces;

import io.reactivex.Observable;

public interface IFeaturesLoader<T> {

    void refresh();

    Observable<T> stateObservable();

    void onDestroy();

}
