/*
 * Supplies the device's free space as Long values through an Observable.
 */
package com.syvera.general;

import io.reactivex.Observable;

public interface DeviceSpaceLoader {

    Observable<Long> getDeviceFreeSpace();
}
