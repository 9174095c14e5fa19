package com.belnonex.evmelix.gallero.feature_availability

import com.belnonex.evmelix.core.utils.availability.Availability

class GalleroFeatureAvailability: Availability
{
    // The feature itself is always on; license state is checked separately by
    // GalleroLicenseAvailability.
    override fun available(): Boolean = true
}
