/*
 * Builds the toolbar actions for one file by asking the context bar factory for its items. It
 * keeps only the enabled items and pairs each with a title and an icon looked up by item type. Two
 * flags passed to the factory come from path predicates. One of them also depends on an
 * asynchronous permission load that runs on the IO dispatcher. Count and display name are
 * delegated to the formatter.
 */
package app.toolbar

import app.contextbar.ContextBarFactory
import app.filter7.NotStartsWithFilter
import app.filter7.RootChildPredicate
import app.items.ItemLoader
import app.model.FileInfo2
import app.search2.SearchMoreMenuItem
import app.util3.awaitSingle
import files.FileItemFormatter
import kotlinx.coroutines.Dispatchers
import toolbar.items.BackupEvent

class ToolbarItemsProvider(
        private val searchMoreMenuCABConfigurationStrategyFactory: ContextBarFactory,
        private val taltaFenPathPredicate: NotStartsWithFilter,
        private val folderPermissionLoader: ItemLoader,
        private val fileInfoDecorator: FileItemFormatter,
        private val systemPathPredicate: RootChildPredicate
) :
        ToolbarModel {
    override fun getCount(remoteFileInfo: FileInfo2): Int {
        return fileInfoDecorator.getCount(remoteFileInfo)
    }

    override fun getDisplayName(remoteFileInfo: FileInfo2): String {
        return fileInfoDecorator.formatName(remoteFileInfo)
    }

    private fun isSystemPath(file: FileInfo2) = systemPathPredicate.test(file.path)

    private suspend fun isFolderWritable2(file: FileInfo2): Boolean {

        // True only when the path passes the root-folder check and the loaded item is false. The
        // && short-circuits, so the load is skipped when the path check fails. A non-Boolean
        // result throws ClassCastException.
        return taltaFenPathPredicate.notStartsWithRootFolder(file.path) && !(folderPermissionLoader
                .loadItem(file)
                .awaitSingle(Dispatchers.IO) as Boolean)

    }

    override suspend fun getToolbarItems(file: FileInfo2): Collection<SearchMoreMenuItem.Action> {
        // Only the single file is passed, and indexId is fixed at 1.
        val factory = searchMoreMenuCABConfigurationStrategyFactory.createContextBar(
                listOf(file), indexId = 1,
                disableRemoveFromFavorites = isFolderWritable2(file), disableSocialShare = false, showSocialRemoveVisible = isSystemPath(file)
        )
        val names = factory.footerBinding
        val icons = factory.headerBinding

        // Disabled items are dropped before the title and icon lookups, so the result keeps the
        // factory's order minus those items.
        return (factory.items as List<BackupEvent>).filter { it.isEnabled }.map {
            val column = names.getTitle(it.type)
            val row = icons.getIcon(it.type)

            SearchMoreMenuItem.Action(row, column, it)
        }
    }

}
