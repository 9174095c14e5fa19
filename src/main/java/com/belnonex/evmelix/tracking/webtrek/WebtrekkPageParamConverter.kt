/*
 * Maps every page parameter ID to a numeric slot wrapped in Optional, and never returns absent.
 */
package com.belnonex.evmelix.tracking.webtrek

import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.core.tracker.param.ParamConverter
import com.belnonex.evmelix.tracking.param.page.PageParams
import com.belnonex.evmelix.tracking.param.page.PageParams.ID.*

open class WebtrekkPageParamConverter : ParamConverter<PageParams.ID, Optional<Int>> {
    override fun convert(input: PageParams.ID): Optional<Int> {
        // With no else branch the when must cover each ID, so adding an ID fails compilation until
        // it is mapped here; slots 3 and 4 are unused.
        return when (input) {
            ORIENTATION-> Optional.of(1)
            LANGUAGE-> Optional.of(2)
            VIEW_TYPE -> Optional.of(5)
            SORTING_ORDER -> Optional.of(6)
            FAVORITE -> Optional.of(7)
            SORTING_TYPE -> Optional.of(8)
        }
    }
}
