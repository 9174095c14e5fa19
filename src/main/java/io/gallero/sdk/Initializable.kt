package io.gallero.sdk

import java.util.function.Supplier

/**
 * An SDK initializer's companion: tells whether the SDK has been initialised. [locator] finds the
 * one the app has (through [SdkInitializer.locateInitializer]).
 */
interface Initializable {
    val sdkInitialized: Boolean

    fun isInitialized(): Boolean = sdkInitialized

    companion object {
        @JvmField
        val locator: Supplier<Initializable> = Supplier { SdkInitializer.locateInitializer() }
    }
}
