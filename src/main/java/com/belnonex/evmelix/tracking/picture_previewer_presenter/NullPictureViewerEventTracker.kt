/*
 * Implements PictureViewerEventTracker with every method left empty, so callers can report events
 * without null checks; PictureViewerEventTrackerFactoryImpl returns it for any source mode other
 * than folder, search or favorites.
 */
package com.belnonex.evmelix.tracking.picture_previewer_presenter

import android.content.Context

import com.belnonex.evmelix.core.tracker.param.ParamsProvider
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem
import com.belnonex.evmelix.picture_viewer.presentation.SwipeDirection
import com.belnonex.evmelix.tracking.param.page.PageParams

class NullPictureViewerEventTracker: PictureViewerEventTracker {
    override fun trackPage(context: Context, provider: ParamsProvider<PageParams>) {}
    override fun trackBackClicked() {}
    override fun onToolbarItemClick(item: ToolbarItem) {}
    override fun trackSwipe(direction: SwipeDirection) {}
    override fun trackDeleteConfirmed() {}
    override fun trackDeleteCanceled() {}
}
