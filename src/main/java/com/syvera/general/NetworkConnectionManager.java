/*
 * Exposes three connectivity checks, general internet, mobile and Wi-Fi, each as an Observable of
 * Boolean.
 */
package com.syvera.general;

import io.reactivex.Observable;

public interface NetworkConnectionManager {

    Observable<Boolean> isInternetConnectionAvailable();
    Observable<Boolean> isMobileNetworkAvailable();
    Observable<Boolean> isWifiNetworkAvailable();
}
