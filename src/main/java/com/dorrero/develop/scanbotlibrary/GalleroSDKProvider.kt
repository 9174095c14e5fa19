package com.dorrero.develop.scanbotlibrary

import io.gallero.sdk.GalleroSDK

/**
 * Hands out the one scanner SDK instance of the app.
 */
interface GalleroSDKProvider {
    fun get(): GalleroSDK
}
