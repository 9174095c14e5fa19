package app.toolbar

import app.contextbar.ContextBarFactory
import app.filter7.NotStartsWithFilter
import app.filter7.RootChildPredicate
import app.items.ItemLoader
import app.model.FileInfo2
import app.search2.SearchMoreMenuItem
import app.util3.awaitSingle
import files.FileItemFormatter
import rs.X_2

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
        return fileInfoDecorator.getDisplayName(remoteFileInfo)
    }

    private fun isSystemPath(file: FileInfo2) = systemPathPredicate.isRootOrChild(file.path)

    /**
     * True only outside the team folders root when the folder permission loader reports the folder
     * as not writable.
     */
    private suspend fun isFolderWritable2(file: FileInfo2): Boolean {

        return taltaFenPathPredicate.notStartsWithRootFolder(file.path) && !folderPermissionLoader
                .isFolderWritable(file)
                .awaitSingle(X_2.b())

    }

    override suspend fun getToolbarItems(file: FileInfo2): Collection<SearchMoreMenuItem.Action2> {
        // Built as if the single given file were the whole selection, with media actions disabled.
        val factory = searchMoreMenuCABConfigurationStrategyFactory.createContextBar(
                listOf(file), countSelected = 1,
                writable = isFolderWritable2(file), enableMedia = false, isSystemPath = isSystemPath(file)
        )
        val names = factory.footerBinding
        val icons = factory.headerBinding

        // Hidden items are dropped; each kept item takes its title from the footer binding and its
        // icon from the header binding, both looked up by the item id.
        return factory.toolbarItems.filter { it.isVisible }.map {
            val column = names.getTitle(it.id)
            val row = icons.getIcon(it.id)

            SearchMoreMenuItem.Action2(row, column, it)
        }
    }

}
