/*
 * Plain view that paints its background with the white color resource, resolved against the
 * current theme, once it is constructed from layout attributes.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.info_placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.belnonex.evmelix.R

class LoadingView(context: Context,
                  attributeSet: AttributeSet)
    : View(context, attributeSet) {

    init {
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, context.theme))
    }
}
