/*
 * Answers network availability questions as one-value Observables. Each method is backed by one of
 * three Availability objects, which the injector tells apart with qualifiers: general network,
 * Wi-Fi and mobile internet. Each method reads its Availability once when called and wraps the
 * boolean, so subscribers get a snapshot rather than live updates.
 */
package com.belnonex.evmelix.backup.general;

import com.syvera.general.NetworkConnectionManager;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.MobileInternet;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Wifi;

import io.reactivex.Observable;

import javax.inject.Inject;

public class NetworkConnectionManagerImpl implements NetworkConnectionManager {

    private final Availability networkAvailability;
    private final Availability wifiAvailability;
    private final Availability mobileInternetAvailability;

    /**
     * All three parameters share the Availability type, so only the qualifiers decide which
     * binding lands where; swapping them would still compile but would answer the wrong question.
     */
    @Inject
    NetworkConnectionManagerImpl(@Network Availability networkAvailability,
                                        @Wifi Availability wifiAvailability,
                                        @MobileInternet Availability mobileInternetAvailability) {
        this.networkAvailability = networkAvailability;
        this.wifiAvailability = wifiAvailability;
        this.mobileInternetAvailability = mobileInternetAvailability;
    }

    @Override
    public Observable<Boolean> isWifiNetworkAvailable() {
        return Observable.just(wifiAvailability.available());
    }

    @Override
    public Observable<Boolean> isMobileNetworkAvailable() {
        return Observable.just(mobileInternetAvailability.available());
    }

    @Override
    public Observable<Boolean> isInternetConnectionAvailable() {
        return Observable.just(networkAvailability.available());
    }
}
