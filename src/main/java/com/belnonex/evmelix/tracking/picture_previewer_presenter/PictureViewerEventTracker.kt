/*
 * Defines the tracking calls a picture viewer makes for its page view and for user actions such as
 * navigation, swipes and delete confirmation; the factory picks the implementation per source
 * mode, including one that ignores every call.
 */
package com.belnonex.evmelix.tracking.picture_previewer_presenter

import android.content.Context

import com.belnonex.evmelix.core.tracker.param.ParamsProvider
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem
import com.belnonex.evmelix.picture_viewer.presentation.SwipeDirection
import com.belnonex.evmelix.tracking.param.page.PageParams

/**
 * Tracking of picture viewer events
 */
interface PictureViewerEventTracker {
    fun trackPage(context: Context, provider: ParamsProvider<PageParams>)
    fun trackBackClicked()
    fun onToolbarItemClick(item: ToolbarItem)
    fun trackSwipe(direction: SwipeDirection)
    fun trackDeleteConfirmed()
    fun trackDeleteCanceled()
}
