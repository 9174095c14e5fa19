/*
 * Supplies a new page parameter set with nothing added.
 */
package com.belnonex.evmelix.tracking.param.page

import com.belnonex.evmelix.core.tracker.param.ParamsProvider

class NullPageParamsProvider : ParamsProvider<PageParams> {
    override fun get() = PageParams()
}
