package com.dorrero.develop.scanbotlibrary

import android.app.Application
import com.dorrero.develop.scanbotlibrary.logger.LoggerProvider
import io.gallero.sdk.GalleroSDK

/**
 * Prepares the scanner SDK for the app: routes the SDK's log to the given logger and builds the SDK
 * once. The licence itself is the SDK's licence manager's answer; the one in this build takes no key
 * and refuses every licence, so isLicenseValid stays false.
 */
object GalleroInitializer {

    @Volatile
    private var initialized = false

    @Volatile
    private var galleroFileProvider: GalleroFileProvider? = null

    @JvmStatic
    @Synchronized
    fun init(application: Application, licenseKey: String, loggerProvider: LoggerProvider) {
        io.gallero.sdk.util.log.LoggerProvider.setLogger(loggerProvider.provide().logger())
        GalleroSDK(application)
        galleroFileProvider = GalleroFileProvider(application)
        initialized = true
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    /** Null until init has run. */
    @JvmStatic
    fun getGalleroFileProvider(): GalleroFileProvider? = galleroFileProvider

    @JvmStatic
    fun isLicenseValid(galleroSDKProvider: GalleroSDKProvider): Boolean = galleroSDKProvider.get().licenseInfo.isUsable()
}
