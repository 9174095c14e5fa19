/*
 * Waits for the first online network state, asks a newly created gateway for the licence key, and
 * saves a received key before passing it on. The getters read the saved key, and the second falls
 * back to the default key when none is saved.
 */
package com.belnonex.evmelix.gallero.license_loader

import com.belnonex.evmelix.core.logger.Logger
import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver
import com.belnonex.evmelix.gallero.license_loader.license_gateway.GalleroLicenseGatewayFactory
import com.belnonex.evmelix.settings.SessionIndependentPreferenceSettingManager
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * Fetches the scanner licence key once the device is online, keeps it in the secured preferences
 * and hands it to the caller. A later load replaces a pending one.
 */
class GalleroLicenseLoaderImpl(
    private val galleroLicenseGatewayFactory: GalleroLicenseGatewayFactory,
    private val networkStateChangeObserver: NetworkStateChangeObserver,
    private val preferenceSettingManager: SessionIndependentPreferenceSettingManager,
    private val logger: Logger,
    private val defaultLicenseKey: String
) : GalleroLicenseLoader {

    /**
     * Holds at most one load chain, because each load clears it before adding its own.
     */
    private val subscriptions = CompositeDisposable()

    override fun load(scheduler: Scheduler, onSuccess: (key: String) -> Unit) {
        subscriptions.clear()
        // take(1) ends the wait after the first online state, so one load makes at most one
        // request however often the network changes later.
        subscriptions.add(networkStateChangeObserver.stateObservable()
            .filter { it.isOnline }
            .take(1)
            .flatMap { galleroLicenseGatewayFactory.create().execute() }
            .subscribeOn(scheduler)
            .subscribe({ result ->
                val error = result.error
                // A gateway error is only logged: nothing is saved and the callback is not run.
                if (error != null) {
                    logger.printStackTrace(error)
                } else {
                    // The key is saved first, so the callback already reads the new key.
                    preferenceSettingManager.setGalleroLicenseKey(result.result)
                    onSuccess(result.result)
                }
            }, logger::printStackTrace))
    }

    override fun load(scheduler: Scheduler) {
        load(scheduler) { }
    }

    override fun getSavedGalleroLicenseKey(): Optional<String> = preferenceSettingManager.getGalleroLicenseKey()

    override fun getGalleroLicenseKey(): String = preferenceSettingManager.getGalleroLicenseKey().or(defaultLicenseKey)
}
