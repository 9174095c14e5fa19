/*
 * Creates the SDK on the first access to sdk, then reuses that one instance.
 */
package app.scan2

import android.content.Context
import io.gallero.sdk.GalleroSDK

class GalleroSdkProvider(private val context: Context) {

    val sdk: GalleroSDK by lazy { createSdk() }

    private fun createSdk(): GalleroSDK = GalleroSDK(context)

}
