package filemanager.filelist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityHeaderView
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.GridEntityItemView
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourHintView
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourItemView
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.round

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Float,
    private val fullSpanAt: AtomicInteger
) : RecyclerView.ItemDecoration() {

    private val topOffset: Int
    private val offsets: MutableList<SpacingOffset>

    init {
        offsets = mutableListOf()
        // Spread the spacing between columns into a left and right inset for each column
        if (spanCount > 1) {
            // Each column's left and right insets sum to about spacing*spanCount/(spanCount-1);
            // e.g. 3 columns, spacing 8 gives top 12 and insets (0,12), (4,8), (8,4).
            topOffset = ceil(spacing * spanCount / (spanCount - 1)).toInt()
            for (i in 0 until spanCount) {
                // Left grows with the column index while right shrinks, so adjacent columns share
                // the spacing between them.
                val left = ceil(i.toFloat() / (spanCount - 1) * spacing).toInt()
                val right = round((spanCount - i).toFloat() / (spanCount - 1) * spacing)
                    .toInt()
                offsets.add(SpacingOffset(left, right))
            }
        } else {
            // A single column needs no between-column spacing, so one zero inset is used for every
            // item.
            topOffset = 0
            offsets.add(
                    SpacingOffset(
                            0, 0
                    )
            )
        }
    }

    private fun isQuickTourView(view: View?) =
            view is QuickTourItemView || view is QuickTourHintView

    private fun isHeaderView(view: View?) =
            view is EntityHeaderView

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // getChildAdapterPosition is used as the view's adapter position; grid indices are counted from the
        // nearest full-span row before the item.
        val position = parent.getChildAdapterPosition(view)
        if (view is GridEntityItemView) {
            // The grid's span lookup finds that row (in one column no row tells it apart); fullSpanAt,
            // the last one laid out, may be a later row or another listing's, so it serves only
            // without the lookup.
            val spanSizeLookup = if (spanCount > 1) (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup else null
            var fullSpanPosition = if (spanSizeLookup != null) position - 1 else fullSpanAt.get()
            while (spanSizeLookup != null && fullSpanPosition >= 0 &&
                    spanSizeLookup.getSpanSize(fullSpanPosition) < spanCount) {
                fullSpanPosition--
            }
            // Items before or at the last full-span row would go negative, so the index is clamped
            // to 0.
            var index = position - (fullSpanPosition + 1)
            index = max(index, 0)
            val column = if (spanCount > 0) {
                index % spanCount
            } else {
                0
            }
            outRect.left = offsets[column].left
            outRect.right = offsets[column].right
            // Only the first grid row after a full-span row gets the larger top gap of three
            // spacings.
            outRect.top = if (index >= spanCount) topOffset else (spacing * 3).toInt()
        } else if ((isQuickTourView(view) || isHeaderView(view)) && position > fullSpanAt.get()) {
            // Remember the last full-span row so grid items are counted from after it
            fullSpanAt.set(position)
        }
    }
}
