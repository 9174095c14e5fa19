/*
 * Reports whether the entity view shows a grid or a list, based on the stored display mode.
 */
package com.belnonex.evmelix.tracking.param.page

import com.belnonex.evmelix.core.tracker.param.ParamsProvider
import com.belnonex.evmelix.core.utils.file_view_display_params.DisplayMode
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider

class ViewTypePageParamsProvider(
    private val displayProvider: PreferenceEntityViewDisplayParamsProvider
) : ParamsProvider<PageParams> {
    override fun get() =
        PageParams().add(PageParams.ID.VIEW_TYPE, getViewType())

    /**
     * Only DisplayMode.GRID gives "grid"; any other mode reports "list".
     */
    private fun getViewType() = if (displayProvider.entityViewDisplayParams.displayMode == DisplayMode.GRID) "grid" else "list"
}
