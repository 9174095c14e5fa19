/*
 * Supplies the icon for an action type: both download actions get the cloud-download drawable, and
 * every other type is deferred to IconResources.
 */
package app.search

import com.belnonex.evmelix.R

import menu.resources.IconResources
import scoring.IconProvider
import toolbar.items.ActionType

internal class FileTypeIconProvider : IconProvider {
    private val defaultIcons = IconResources()

    private val iconMap = mapOf(
        ActionType.DOWNLOAD to R.drawable.baseline_cloud_download_24,
        ActionType.DOWNLOAD_FOLDER to R.drawable.baseline_cloud_download_24,
    )

    override fun getIcon(type: ActionType): Int {
        return iconMap[type] ?: defaultIcons.getIcon(type)
    }
}
