/*
 * Supplies the device battery level as Integer values through an Observable.
 */
package com.syvera.general;

import io.reactivex.Observable;

public interface BatteryLevelProvider {

    Observable<Integer> getBatteryLevel();
}
