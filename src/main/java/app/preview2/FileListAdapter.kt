/*
 * Gives a ViewPager2 one fragment per preview page item. The page list lives in an AsyncListDiffer
 * that computes changes off the main thread and notifies this adapter. The router builds each
 * fragment from the page's file plus the sort type and browse section fixed at construction.
 */
package app.preview2

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.files.model.PreOpenPageItem
import app.model.BrowseSection
import app.model.FileInfo2
import app.model.OpenFileConfig
import app.sort.SortType
import java.util.UUID

class FileListAdapter (
        private val sortType: SortType,
        private val sourceMode: BrowseSection,
        private val fragmentFactory: FileViewerRouter,
        fragment: Fragment,
        diffCallback: FileItemDiffCallback
): FragmentStateAdapter(fragment) {

    /**
     * Every count, id and fragment lookup reads this differ's current list, so a list passed to
     * submitList is seen only once its diff commits.
     */
    private val differ = AsyncListDiffer<PreOpenPageItem>(this, diffCallback)

    private fun createItemFragment(fileInfo: FileInfo2): Fragment {
        return fragmentFactory.createFragment(OpenFileConfig(fileInfo, sortType, sourceMode))
    }

    // Stable id derived from the file's path, size and modification time
    private fun stableIdOf(fileInfo: FileInfo2): Long =
            UUID.nameUUIDFromBytes("${fileInfo.path}-${fileInfo.size}-${fileInfo.lastModified}".toByteArray(Charsets.UTF_8)).mostSignificantBits

    override fun getItemCount(): Int = differ.getCurrentList().size

    override fun getItemId(position: Int): Long {
        return stableIdOf(differ.getCurrentList()[position].fileInfo)
    }

    /**
     * Must agree with getItemId, because FragmentStateAdapter drops kept fragments whose id this
     * rejects. A file whose size or modification time changes therefore gets a new fragment. Each
     * call hashes every entry in the list.
     */
    override fun containsItem(itemId: Long): Boolean = differ.currentList.any { stableIdOf(it.fileInfo) == itemId }

    override fun createFragment(position: Int): Fragment = createItemFragment(differ.currentList[position].fileInfo)

    /**
     * commitCallback runs after the new list is committed and the adapter has been told of the
     * changes.
     */
    fun submitList(newItems: List<PreOpenPageItem>, commitCallback: () -> Unit) {
        differ.submitList(newItems) { commitCallback() }
    }

    interface AdapterFactory {
        fun create(sortType: SortType, sourceMode: BrowseSection,
                   fragment: Fragment
        ): FileListAdapter
    }
}
