/*
 * Selects a picture viewer tracker for the file source mode being viewed.
 */
package com.belnonex.evmelix.tracking.picture_previewer_presenter

import com.belnonex.evmelix.bll.FileSourceMode

interface PictureViewerEventTrackerFactory {
    fun create(sourceMode: FileSourceMode): PictureViewerEventTracker
}
