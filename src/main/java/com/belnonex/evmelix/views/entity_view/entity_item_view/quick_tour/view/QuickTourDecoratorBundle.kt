/*
 * Builds portrait and landscape decorators that share one counter starting at -1. The last
 * directory position either decorator records then shifts grid columns in both.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view

import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.atomic.AtomicInteger

class QuickTourDecoratorBundle(portraitSpanCount: Int, landscapeSpanCount: Int, dividerWidth: Float) {
    private val lastFullSpanAt = AtomicInteger(-1)

    val portraitDecorator: RecyclerView.ItemDecoration = QuickTourDecorator(portraitSpanCount, dividerWidth, lastFullSpanAt)

    val landscapeDecorator: RecyclerView.ItemDecoration = QuickTourDecorator(landscapeSpanCount, dividerWidth, lastFullSpanAt)
}
