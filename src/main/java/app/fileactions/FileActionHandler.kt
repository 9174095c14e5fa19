/*
 * Reports file-viewer user actions to an event tracker. Every event goes through track, which
 * sends the use case to the tracker's update along with one shared screen context built from the
 * Android environment. File-level actions (download, share, info) first attach an attribute
 * provider built from the file and the remote file service, while menu clicks and slideshow start
 * are sent bare. flush passes that same context to the tracker's select.
 */
package app.fileactions

import android.content.Context
import analytics3.OpenFileAttributeProvider
import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import query.attributes.AndroidEnvironment
import toolbar.items.ActionType
import toolbar.items.BackupEvent
import ui.callback.SelectionCallback

class FileActionHandler(
    private val favoritesRepository: RemoteFileService,
    private val eventTracker: SelectionCallback<Any, Any>,
    private val context: Context
) {

    /**
     * Built once per handler and handed to both update and select, so every event and the flush
     * refer to the same screen context.
     */
    val trackingContext =
        ScreenState.FileViewer().setParamsProvider(AndroidEnvironment(context))

    fun trackDownload(fileInfo: FileInfo2) {
        UseCase.FileDownloaded().trackFileAction(fileInfo)
    }

    fun trackMenuItem(item: BackupEvent) {
        // Action types without a branch here fall into else and produce no event at all.
        when (item.actionType) {
            ActionType.SOCIAL_SHARE -> track(UseCase.SocialShareClicked())
            ActionType.FAVORITE -> track(UseCase.FavoriteClicked())
            ActionType.INFO -> track(UseCase.InfoClicked())
            ActionType.DOWNLOAD -> track(UseCase.DownloadClicked())
            ActionType.RENAME -> track(UseCase.RenameClicked())
            ActionType.DELETE -> track(UseCase.DeleteClicked())
            ActionType.REMOVE_FROM_FAVORITE -> track(UseCase.RemoveFromFavoriteClicked())
            ActionType.SLIDESHOW -> track(UseCase.SlideshowClicked())
            ActionType.STOP_SLIDESHOW -> track(UseCase.StopSlideshowClicked())
            ActionType.CHROMECAST -> track(UseCase.ChromecastClicked())
            ActionType.ROTATE_LEFT -> track(UseCase.RotateLeftClicked())
            ActionType.ROTATE_RIGHT -> track(UseCase.RotateRightClicked())
            else -> {}
        }
    }

    fun trackSocialShare(fileInfo: FileInfo2) {
        UseCase.FileShared().trackFileAction(fileInfo)
    }

    /**
     * Extension that any use case can call to carry the file's attributes before tracking;
     * whatever setCachedProvider returns is what gets tracked.
     */
    fun UseCase.trackFileAction(fileInfo: FileInfo2) {
        track(setCachedProvider(OpenFileAttributeProvider(fileInfo, favoritesRepository)))
    }

    fun trackInfo(fileInfo: FileInfo2) {
        UseCase.FileInfoOpened().trackFileAction(fileInfo)
    }

    /**
     * Single funnel for all events, so changing the tracker call or context here affects every
     * tracking method.
     */
    private fun track(useCase: UseCase) {
        eventTracker.update(trackingContext, useCase)
    }

    fun trackSlideshow() {
        track(UseCase.SlideshowStarted())
    }

    fun flush() {
        eventTracker.select(trackingContext)
    }
}
