/*
 * Brings up the scanning SDK with a usable licence by trying key sources in turn: first the
 * default key, then a key the licence loader saved earlier, and last a key the loader delivers
 * asynchronously. Each later stage runs only if, after the stage before it, the SDK is still
 * uninitialized or its licence is invalid. The same two SDK checks also back the start-up gate
 * state.
 */
package com.belnonex.evmelix.gallero.initializer

import android.app.Application
import com.belnonex.evmelix.gallero.license_loader.GalleroLicenseLoader
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider
import com.dorrero.develop.scanbotlibrary.logger.LoggerProvider
import io.reactivex.schedulers.Schedulers

class GalleroInitializerImpl(private val application: Application,
                             private val loggerProvider: LoggerProvider,
                             private val galleroLicenseLoader: GalleroLicenseLoader,
                             private val galleroSDKProvider: GalleroSDKProvider,
                             private val defaultLicenseKey: String)
    : GalleroInitializer, app.sync3.SyncController {

    /** The start-up's name for initialize (AsyncInitializer). */
    override fun start() = initialize()

    /** Running once the SDK is set up (StartupGate: running and paused is the scanner's gate). */
    override fun isRunning(): Boolean = isGalleroInitialized()

    /** The licence the SDK holds is usable. */
    override fun isPaused(): Boolean = isGalleroLicenseValid()

    override fun initialize() {
        // The default key is always tried first, even when a saved key exists.
        initGallero(defaultLicenseKey)

        if (initRequired()) {
            val savedGalleroLicenseKey = galleroLicenseLoader.getSavedGalleroLicenseKey()
            if (savedGalleroLicenseKey.isPresent) {
                initGallero(savedGalleroLicenseKey.get())
            }

            if (initRequired()) {
                // This call returns without waiting, and the SDK is initialized later from the
                // loader's callback once a key arrives.
                galleroLicenseLoader.load(Schedulers.io()) { initGallero(it) }
            }
        }
    }

    private fun initRequired(): Boolean {
        // This is true when either check fails, so an SDK that is initialized but holds an invalid
        // licence still asks for another key.
        return !isGalleroInitialized() || !isGalleroLicenseValid()
    }

    private fun isGalleroInitialized(): Boolean {
        return com.dorrero.develop.scanbotlibrary.GalleroInitializer.isInitialized()
    }

    private fun isGalleroLicenseValid(): Boolean {
        return com.dorrero.develop.scanbotlibrary.GalleroInitializer.isLicenseValid(galleroSDKProvider)
    }

    private fun initGallero(key: String) {
        com.dorrero.develop.scanbotlibrary.GalleroInitializer.init(application, key, loggerProvider)
    }
}
