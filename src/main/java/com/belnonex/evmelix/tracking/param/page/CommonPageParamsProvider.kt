/*
 * Builds the shared page parameters, language then orientation, by running a composite provider
 * anew on each get call.
 */
package com.belnonex.evmelix.tracking.param.page

import android.content.Context
import com.belnonex.evmelix.core.tracker.param.ParamsProvider

class CommonPageParamsProvider(private val context: Context) : ParamsProvider<PageParams> {
    override fun get() =
        PageParams().add(
            CompositePageParamsProvider()
                .addProvider(LanguagePageParamsProvider())
                .addProvider(OrientationPageParamsProvider(context))
                .get()
        )
}
