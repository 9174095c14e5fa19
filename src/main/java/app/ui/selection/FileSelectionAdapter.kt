/*
 * Shows file items as a checklist with folders listed before files, and tracks which rows the user
 * has ticked. The constructor hands ArrayAdapter a reordered copy of the items, so every position
 * refers to that sorted order. It also injects the formatter that getView needs. getView binds
 * name, icon and checkbox per row. Checkbox changes run through onItemCheckedChanged, which
 * updates selectedItems and passes that whole set to the listener.
 */
package app.ui.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import com.belnonex.evmelix.R
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView
import app.di2.AppComponent
import files.FileItemFormatter
import javax.inject.Inject
import app.model.FileItem

internal class FileSelectionAdapter(context: Context, items: MutableList<FileItem>, private val listener: SelectionListener) : ArrayAdapter<FileItem>(context, 0, sortFoldersFirst(items)) {

    @Inject
    lateinit var fileInfoDecorator: FileItemFormatter

    /**
     * Holds the ticked items and is only changed by onItemCheckedChanged. Duplicates collapse
     * because it is a HashSet.
     */
    var selectedItems: MutableSet<FileItem> = HashSet()
        private set



    companion object {

        // Folders come first, then files, each keeping their original order
        private fun sortFoldersFirst(list: MutableList<FileItem>): MutableList<FileItem> {
            // For example, [a.txt, Docs, b.png, Music] becomes [Docs, Music, a.txt, b.png]. A new
            // list is returned and the input is only read.
            val foldersBuffer = mutableListOf<FileItem>()
            val filesBuffer = mutableListOf<FileItem>()

            for (fileItem in list) {
                if (fileItem.fileInfo.isDirectory) {
                    foldersBuffer.add(fileItem)
                    continue
                }
                filesBuffer.add(fileItem)
            }
            val result = mutableListOf<FileItem>()
            result.addAll(foldersBuffer)
            result.addAll(filesBuffer)
            return result
        }

        /**
         * The position is resolved through getItem, so it must be an index into the sorted list. A
         * null item leaves the selection unchanged and sends no callback.
         */
        private fun onItemCheckedChanged(adapter: FileSelectionAdapter, position: Int, button: CompoundButton, checked: Boolean) {
            val selectedItem = adapter.getItem(position)
            if (selectedItem != null) {
                if (checked) {
                    adapter.selectedItems.add(selectedItem)
                } else {
                    adapter.selectedItems.remove(selectedItem)
                }
                // The listener gets the adapter's own mutable set, not a copy, so later ticks show
                // up in the same object.
                adapter.listener.onItemsSelected(adapter.selectedItems)
            }
        }
    }

    init {
        // fileInfoDecorator is lateinit and assigned only by this injection. getView depends on it
        // having run during construction.
        AppComponent.from(context)
                .inject(this)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled rows are reused as they are. A new row is inflated with a null parent, so it is
        // not attached here.
        val view = convertView
                ?: LayoutInflater.from(context).inflate(R.layout.file_chooser_item, null, false)
        val fileInfo = getItem(position)

        val title = view.findViewById<StylizedTextView>(R.id.title)
        // getItem is nullable, and the `!!` throws a NullPointerException if the position has no
        // item.
        title.text = fileInfoDecorator.formatName(fileInfo!!.fileInfo)

        val icon = view.findViewById<ImageView>(R.id.icon)
        if (fileInfo.fileInfo.isDirectory) {
            icon.setImageResource(R.drawable.app_files)
            // Only folder icons are resized to the small chooser size. Files get the resource id
            // returned by getCount.
            val layoutParams = icon.layoutParams
            val size = context.resources.getDimensionPixelSize(R.dimen.chooser_item_small_icon_size)
            layoutParams.width = size
            layoutParams.height = size
            icon.layoutParams = layoutParams
        } else {
            icon.setImageResource(fileInfoDecorator.getCount(fileInfo.fileInfo))
        }

        val select = view.findViewById<CheckBox>(R.id.select)
        // The listener is cleared first because a recycled checkbox still holds the callback for
        // its previous position. Without this, setting isChecked would change that other item's
        // selection.
        select.setOnCheckedChangeListener(null)
        select.isChecked = selectedItems.contains(fileInfo)
        // The lambda captures this row's position, so a tick updates the item currently shown in
        // the row.
        select.setOnCheckedChangeListener { buttonView, isChecked -> onItemCheckedChanged(this, position, buttonView, isChecked) }

        return view
    }
}
