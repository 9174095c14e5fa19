/*
 * Builds the dependencies for a selection context bar. The factory keeps the Context and one
 * ContextBarStrategy built from its other constructor arguments. createContextBar passes that
 * Context, plus the selection and flags of each call, to the strategy's buildMenu. The strategy
 * reuses MediaMenuBuilder but overrides newBuilder, so the menu model it starts from takes its
 * icons from ActionIconMapper.
 */
package app.contextbar

import android.content.Context
import app.crypto.FileProcessingManager
import app.model.FileInfo2
import app.screen.deps.ScreenDependencies
import app.tasks.ContainsItemFilter
import app.remote.api.RemoteFileService
import menu.MediaMenuBuilder
import menu.MenuModel
import settings.keys.PathProvider

class ContextBarFactory(
    private val context: Context,
    favoritesRepository: RemoteFileService,
    evmelixPathProvider: PathProvider,
    clipboardProcessingPredicate: ContainsItemFilter,
    fileProcessingManager: FileProcessingManager
) {

    /**
     * Created once per factory, so every createContextBar call goes through the same strategy
     * instance.
     */
    private val strategy = ContextBarStrategy(
        favoritesRepository,
        evmelixPathProvider,
        clipboardProcessingPredicate,
        fileProcessingManager
    )


    fun createContextBar(
        selectedFiles: List<FileInfo2>,
        indexId: Int,
        disableRemoveFromFavorites: Boolean,
        disableSocialShare: Boolean,
        showSocialRemoveVisible: Boolean,
    ): ScreenDependencies =
        strategy.buildMenu(
            context,
            selectedFiles,
            indexId,
            disableRemoveFromFavorites,
            disableSocialShare,
            showSocialRemoveVisible
        )


    class ContextBarStrategy(
        favoritesRepository: RemoteFileService,
        evmelixPathProvider: PathProvider,
        clipboardProcessingPredicate: ContainsItemFilter,
        fileProcessingManager: FileProcessingManager
    ) :
        MediaMenuBuilder(
            favoritesRepository,
            evmelixPathProvider,
            clipboardProcessingPredicate,
            fileProcessingManager
        ) {

        override fun newBuilder(): MenuModel {
            // Each newBuilder call makes a new ActionIconMapper and so a new icon table. The cast
            // throws ClassCastException if createWithResources returns anything other than a
            // MenuModel.
            return MenuModel.createWithResources(ActionIconMapper()) as MenuModel
        }
    }
}
