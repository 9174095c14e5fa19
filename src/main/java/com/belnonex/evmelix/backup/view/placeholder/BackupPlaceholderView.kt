/*
 * Compound layout that inflates ScrollContentBinding into itself and lets callers set its texts,
 * visibilities and click actions. The setter names map onto other binding fields: title text goes
 * to footerView, description to titleView, negative actions to subtitleView and positive ones to
 * detailView.
 */
package com.belnonex.evmelix.backup.view.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.ui.binding.ScrollContentBinding

class BackupPlaceholderView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    private val binding: ScrollContentBinding

    init {
        this.binding = inflateBinding(context)
    }

    private fun inflateBinding(context: Context): ScrollContentBinding {
        // attachToParent is true, so the inflated views become children of this RelativeLayout
        // without being added again.
        return ScrollContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun onNegativeClick(clickListener: () -> Unit, view: View) {
        clickListener()
    }

    private fun onPositiveClick(clickListener: () -> Unit, view: View) {
        clickListener()
    }

    fun setDescriptionText(text: String) {
        binding.titleView.text = text
    }

    /**
     * Each call replaces the previous listener; the clicked view is passed along but unused, and
     * the lambda runs without arguments.
     */
    fun setNegativeViewClickListener(clickListener: () -> Unit) {
        binding.subtitleView.setOnClickListener { view -> onNegativeClick(clickListener, view) }
    }

    fun setNegativeViewText(text: String) {
        binding.subtitleView.text = text
    }

    fun setNegativeViewVisibility(visibility: Int) {
        binding.subtitleView.visibility = visibility
    }

    fun setPositiveViewClickListener(clickListener: () -> Unit) {
        binding.detailView.setOnClickListener { view -> onPositiveClick(clickListener, view) }
    }

    fun setPositiveViewText(text: String) {
        binding.detailView.text = text
    }

    fun setPositiveViewVisibility(visibility: Int) {
        binding.detailView.visibility = visibility
    }

    fun setTitleText(text: String) {
        binding.footerView.text = text
    }
}
