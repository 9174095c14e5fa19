/*
 * Sets item offsets for a quick-tour grid in a RecyclerView. Grid items get left and right insets
 * from a per-column table built once. They also get a top inset. Columns are counted from the last
 * directory item position held in the shared fullSpanAt counter. Directory items only raise that
 * counter, so grid offsets depend on the directory item before them having been decorated first.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixGridEntityItemView
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.EvmeLixGridDirectoryEntityItemView

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.round

class QuickTourDecorator(private val spanCount: Int, private val dividerWidth: Float,
                         private val fullSpanAt: AtomicInteger): RecyclerView.ItemDecoration() {

    /**
     * Builds one inset pair per column from its index i. For spanCount 3 and dividerWidth 10, the
     * table is (0,15), (5,10), (10,5). A single column gets no side insets.
     */
    private val spansList: List<Span> = mutableListOf<Span>().apply {
        if (spanCount > 1) {
            for (i in 0 until spanCount) {
                add(Span(ceil(i.toFloat() / (spanCount - 1) * dividerWidth).toInt(),
                        round((spanCount - i).toFloat() / (spanCount - 1) * dividerWidth).toInt()))
            }
        } else {
            add(Span(0, 0))
        }
    }

    /**
     * For spanCount 3 and dividerWidth 10, this gives ceil(30/2) = 15.
     */
    private val topPadding = if (spanCount > 1) {
        ceil((spanCount * dividerWidth) / (spanCount - 1)).toInt()
    } else 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        when (view) {
            is EvmeLixGridEntityItemView -> {
                // Position counted from just after the last directory item. If fullSpanAt is 4,
                // position 7 becomes 2. Earlier or negative positions clamp to 0.
                val correctedPosition = max(position - (fullSpanAt.get() + 1), 0)
                val spanIndex = if (spanCount > 0) correctedPosition % spanCount else 0
                outRect.left = spansList[spanIndex].left
                outRect.right = spansList[spanIndex].right
                // The first row after a directory gets three divider widths on top.
                outRect.top = if (correctedPosition < spanCount) (dividerWidth * 3).toInt() else topPadding
            }
            is EvmeLixGridDirectoryEntityItemView -> {
                // Grid items are counted from the last directory item seen, so they start a new row after it
                if (position > fullSpanAt.get()) {
                    fullSpanAt.set(position)
                }
            }
        }
    }
}
