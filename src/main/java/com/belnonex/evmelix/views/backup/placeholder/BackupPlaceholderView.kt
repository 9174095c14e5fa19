/*
 * Compound view that inflates the backup placeholder layout into itself and offers setters for a
 * title, a description and two text buttons. Every constructor runs the same inflation, so the
 * child views exist before any setter can be called. Each setter looks its child up by id at call
 * time.
 */
package com.belnonex.evmelix.views.backup.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.belnonex.evmelix.R

class BackupPlaceholderView : RelativeLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

    /**
     * Every setter uses a safe call, so a layout without the matching id makes the call do nothing
     * instead of throwing.
     */
    fun setTitleText(text: String) {
        findViewById<TextView>(R.id.tvTitle)?.text = text
    }

    fun setDescriptionText(text: String) {
        findViewById<TextView>(R.id.tvDescription)?.text = text
    }

    fun setPositiveViewText(text: String) {
        findViewById<TextView>(R.id.tvPositiveButton)?.text = text
    }

    fun setNegativeViewText(text: String) {
        findViewById<TextView>(R.id.tvNegativeButton)?.text = text
    }

    fun setPositiveViewVisibility(visibility: Int) {
        findViewById<TextView>(R.id.tvPositiveButton)?.visibility = visibility
    }

    fun setNegativeViewVisibility(visibility: Int) {
        findViewById<TextView>(R.id.tvNegativeButton)?.visibility = visibility
    }

    /**
     * The lambda is wrapped in an OnClickListener that ignores the clicked view; calling again
     * replaces the earlier listener.
     */
    fun setPositiveViewClickListener(clickListener: () -> Unit) {
        findViewById<TextView>(R.id.tvPositiveButton)?.setOnClickListener { clickListener() }
    }

    fun setNegativeViewClickListener(clickListener: () -> Unit) {
        findViewById<TextView>(R.id.tvNegativeButton)?.setOnClickListener { clickListener() }
    }

    private fun initView(context: Context) {
        // Passing this as the root attaches the layout's contents as children of this
        // RelativeLayout.
        inflate(context, R.layout.view_placeholder_backup, this)
    }
}
