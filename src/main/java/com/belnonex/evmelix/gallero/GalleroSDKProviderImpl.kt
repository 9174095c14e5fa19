/*
 * Hands out one GalleroSDK built from the given context; it is created on the first get() call and
 * reused for every later call.
 */
package com.belnonex.evmelix.gallero

import android.content.Context
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider
import io.gallero.sdk.GalleroSDK

class GalleroSDKProviderImpl(context: Context) : GalleroSDKProvider {

    override fun get(): GalleroSDK {
        return galleroSDK
    }

    private val galleroSDK: GalleroSDK by lazy {
        GalleroSDK(context)
    }

}
