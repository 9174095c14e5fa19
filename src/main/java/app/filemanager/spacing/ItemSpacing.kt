/*
 * Two fixed presets that assign pool sizes to the directory and item view types; getSpacings
 * returns them as a two-entry list, directory first.
 */
package app.filemanager.spacing

import com.sellalin.zuzik.itemsview.recyclerview.ViewTypePoolSize

sealed class ItemSpacing(
    private val directorySpacing: Int,
    private val itemSpacing: Int
) {
    fun getSpacings(): List<ViewTypePoolSize> {
        return listOf(
                ViewTypePoolSize(
                    ItemViewType.DIRECTORY.code,
                    directorySpacing
                ),
                ViewTypePoolSize(
                    ItemViewType.ITEM.code,
                    itemSpacing
                )
        )
    }


    /**
     * Directory gets 15, item gets 40.
     */
    object RelaxedSpacing: ItemSpacing(15, 40)

    object CompactSpacing: ItemSpacing(5, 5)
}
