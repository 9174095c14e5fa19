/*
 * Reports the default locale's language name, read fresh on each call, so a locale change affects
 * later calls.
 */
package com.belnonex.evmelix.tracking.param.page

import com.belnonex.evmelix.core.tracker.param.ParamsProvider
import java.util.Locale

class LanguagePageParamsProvider : ParamsProvider<PageParams> {
    override fun get(): PageParams =
        PageParams().add(PageParams.ID.LANGUAGE, Locale.getDefault().displayLanguage)
}
