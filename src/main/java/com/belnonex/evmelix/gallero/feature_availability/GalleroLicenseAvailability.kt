/*
 * Reports availability only when the Gallero SDK is initialized and its license is valid;
 * short-circuiting skips the license check before initialization.
 */
package com.belnonex.evmelix.gallero.feature_availability

import com.belnonex.evmelix.core.utils.availability.Availability
import com.dorrero.develop.scanbotlibrary.GalleroInitializer
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider

class GalleroLicenseAvailability(private val galleroSDKProvider: GalleroSDKProvider): Availability
{
    override fun available(): Boolean =
        GalleroInitializer.isInitialized() &&
        GalleroInitializer.isLicenseValid(galleroSDKProvider)
}
