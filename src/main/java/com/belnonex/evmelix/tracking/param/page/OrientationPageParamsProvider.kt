/*
 * Reports screen orientation as a page parameter, read from the context's configuration on each
 * call.
 */
package com.belnonex.evmelix.tracking.param.page

import android.content.Context
import android.content.res.Configuration
import com.belnonex.evmelix.core.tracker.param.ParamsProvider

class OrientationPageParamsProvider(private val context: Context) : ParamsProvider<PageParams> {
    override fun get(): PageParams =
        PageParams().add(PageParams.ID.ORIENTATION, getOrientation())

    /**
     * Only portrait maps to "portrait"; every other configuration value, including undefined,
     * reports "landscape".
     */
    private fun getOrientation(): String {
        return if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "portrait" else "landscape"
    }
}
