package com.belnonex.evmelix.gallero.license_loader

import com.belnonex.evmelix.core.optional.Optional
import io.reactivex.Scheduler

interface GalleroLicenseLoader {
    fun load(scheduler: Scheduler, onSuccess: (key : String) -> Unit)

    fun load(scheduler: Scheduler)

    //Returns saved GalleroSDK key
    fun getSavedGalleroLicenseKey():Optional<String>

    //Returns the GalleroSDK key, received before.
    fun getGalleroLicenseKey():String
}
