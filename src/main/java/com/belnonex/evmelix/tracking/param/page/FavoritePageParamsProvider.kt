/*
 * Reports whether the item is a favorite as "pinned" or "not_pinned" under the favorite parameter.
 */
package com.belnonex.evmelix.tracking.param.page

import com.belnonex.evmelix.core.tracker.param.ParamsProvider

class FavoritePageParamsProvider(private val isFavorite: Boolean) : ParamsProvider<PageParams> {
    override fun get() =
        PageParams().add(PageParams.ID.FAVORITE, if (isFavorite) "pinned" else "not_pinned")
}
