/*
 * Builds the action menu for one selected file by testing it against injected predicates and
 * appending actions in a fixed order, which is the order the menu shows them. INFO always comes
 * first when a file is given; every other action depends on the file's encryption, type,
 * writability, favorite state and browse section.
 */
package menu

import app.crypto.FileProcessingManager
import app.model.BrowseSection
import app.model.FileInfo2
import app.screen.deps.ScreenDependencies
import app.tasks.ContainsItemFilter
import javax.inject.Provider
import cast.player.CastAvailability
import file.format.ImageFileFilter
import toolbar.items.ActionType
import toolbar.items.BackupEvent
import ui.callbacks.ExtendedListener

class FileActionMenu(
        private val clipboardProcessingPredicate: ContainsItemFilter,
        private val encryptedFilePredicate: ExtendedListener,
        private val fileProcessingManager: FileProcessingManager,
        private val imageSupportRotationPredicate: ImageFileFilter,
        private val chromeCastServicesAvailability: CastAvailability,
        private val chromecastModelProvider: Provider<*>) {

    // Casting is switched off, so the Chromecast action is never offered.
    private fun isCastEnabled(): Boolean = false

    fun buildActions(fileInfo: FileInfo2?, fileCount: Int, isFavorite: Boolean?, fileSourceMode: BrowseSection): ScreenDependencies {

        val actionMenu = MenuModel.createEmpty()

        // With no file the empty menu is returned without setItems being called.
        if (fileInfo == null)
            return actionMenu

        val actions = ArrayList<BackupEvent>()
        actions += MenuModel.createBasicAction(actionMenu, ActionType.INFO)

        // Files matched by contains2 get only INFO.
        if (!clipboardProcessingPredicate.contains2(fileInfo)) {

            // Encrypted files lose share, cast and rotate, but keep download and the rest.
            val isEncrypted = encryptedFilePredicate.matches(fileInfo)

            if (!isEncrypted)
                actions += MenuModel.createIconAction(actionMenu, ActionType.SOCIAL_SHARE)

            actions += MenuModel.createIconAction(actionMenu, ActionType.DOWNLOAD)

            val imageSupportPreviewPredicate = fileProcessingManager.isImage(fileInfo)
            val canPlayFile = fileProcessingManager.isVideo(fileInfo) || fileProcessingManager.isAudio(fileInfo)

            if (!isEncrypted && (imageSupportPreviewPredicate || canPlayFile) && isCastEnabled())
                actions += MenuModel.createBasicAction(actionMenu, ActionType.CHROMECAST)

            if (imageSupportPreviewPredicate) {
                // Slideshow needs more than one file: with fileCount 1 it is skipped even for an
                // image.
                if (fileCount > 1)
                    actions += MenuModel.createBasicAction(actionMenu, ActionType.SLIDESHOW)
                // Rotation is offered as a left/right pair, only for writable, unencrypted images
                // the rotation filter supports.
                if (!isEncrypted && fileInfo.isWritable && imageSupportRotationPredicate.isSupportedImage(fileInfo)) {
                    actions += MenuModel.createBasicAction(actionMenu, ActionType.ROTATE_LEFT)
                    actions += MenuModel.createBasicAction(actionMenu, ActionType.ROTATE_RIGHT)
                }
            }

            when (isFavorite) {
                true -> actions += MenuModel.createBasicAction(actionMenu, ActionType.REMOVE_FROM_FAVORITE)
                false -> actions += MenuModel.createBasicAction(actionMenu, ActionType.FAVORITE)
                // An unknown favorite state adds neither favorite action.
                null -> {}
            }

            if (fileInfo.isWritable) {
                // In SHARES a writable file can be deleted but not renamed.
                if (fileSourceMode != BrowseSection.SHARES)
                    actions += MenuModel.createBasicAction(actionMenu, ActionType.RENAME)
                actions += MenuModel.createBasicAction(actionMenu, ActionType.DELETE)
            }
        }


        // The menu keeps the actions in the order they were appended above.
        actionMenu.setItems(actions)

        return actionMenu
    }

}
