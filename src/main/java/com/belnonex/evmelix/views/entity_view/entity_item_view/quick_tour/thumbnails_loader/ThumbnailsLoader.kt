/*
 * Contract for quick tour thumbnail loading: loadThumbnails starts work for file and view-loader
 * pairs, and clearJobs cancels pending work.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnails_loader

import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.EntityItemViewThumbnailLoader

interface ThumbnailsLoader {
    fun loadThumbnails(quickTourToLoad: List<Pair<FileInfo, EntityItemViewThumbnailLoader>>)
    fun clearJobs()
}
