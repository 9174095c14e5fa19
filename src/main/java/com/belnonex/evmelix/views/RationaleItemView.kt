/*
 * A ConstraintLayout that inflates the rationale_item layout into itself and lets callers fill its
 * title, description and icon from resource ids through bind.
 */
package com.belnonex.evmelix.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnonex.evmelix.R

class RationaleItemView : ConstraintLayout {

    private val titleView: TextView
    private val descriptionView: TextView
    private val iconView: ImageView

    /**
     * Only this constructor exists, so the view is built from XML. Inflating with this as the root
     * attaches the layout's children, so the three lookups below find them.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        View.inflate(context, R.layout.rationale_item, this)
        titleView = findViewById(R.id.titleView)
        descriptionView = findViewById(R.id.descriptionView)
        iconView = findViewById(R.id.iconView)
    }

    /**
     * The two string ids are resolved through context.getString, which throws
     * Resources.NotFoundException for an unknown id.
     */
    fun bind(@StringRes name: Int, @StringRes description: Int, @DrawableRes imageInt: Int) {
        titleView.text = context.getString(name)
        descriptionView.text = context.getString(description)
        iconView.setImageResource(imageInt)
    }

}
