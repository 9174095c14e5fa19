/*
 * Shows a pluralised count of search results in a single text view.
 */
package com.belnonex.evmelix.views.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ConstraintTextBinding
import com.belnonex.evmelix.R

class SearchResultQuantityView : ConstraintLayout {

    private val binding = ConstraintTextBinding.inflate(LayoutInflater.from(context), this, false)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The binding's root was inflated without being attached, so it is added here once the
        // view exists.
        addView(binding.root)
    }

    fun setQuantity(quantity: Int) {
        // quantity is passed twice: once to pick the plural form and once as the format argument.
        binding.messageText.text = resources.getQuantityString(R.plurals.item_recent_search_result, quantity, quantity)
    }
}
