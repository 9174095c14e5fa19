/*
 * Shows three 0..100 sliders, from top to bottom brightness, sharpness and contrast, filled from
 * the filter given to setFilterType. A user move builds a changed copy of that stored filter and
 * reports it through a different listener method for each slider. The caller has to pass the new
 * filter back through setFilterType, or the next move starts from the old values.
 */
package com.belnonex.evmelix.gallero.screens.filter.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import app.colorfilter2.ColorFilterType
import app.filter11.ImageFilterActions

/**
 * The filter screen's sliders for the brightness, sharpness and contrast of the current filter.
 * A slider the user moves hands the listener the filter with that value changed.
 */
class FilterControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var filterType: ColorFilterType? = null
    private var listener: ImageFilterActions? = null

    private val brightness = addSlider { type, value -> listener?.onEffectChanged(type.modify(brightness = value)) }
    private val sharpness = addSlider { type, value -> listener?.onFilterSelected(type.modify(sharpness = value)) }
    private val contrast = addSlider { type, value -> listener?.onAdjustmentChanged(type.modify(contrast = value)) }

    init {
        orientation = VERTICAL
    }

    private fun addSlider(onChanged: (ColorFilterType, Int) -> Unit): SeekBar {
        val slider = SeekBar(context)
        // SeekBar keeps progress within 0..max, so filter values outside 0..100 are shown clamped.
        slider.max = 100
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Until setFilterType runs there is no filter, so user moves are dropped.
                val type = filterType
                // Values set from the state are not reported back.
                if (fromUser && type != null) onChanged(type, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        addView(slider, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        return slider
    }

    fun setFilterType(filterType: ColorFilterType) {
        this.filterType = filterType
        brightness.progress = filterType.brightness
        sharpness.progress = filterType.sharpness
        contrast.progress = filterType.contrast
    }

    /**
     * A null listener makes slider moves do nothing.
     */
    fun setListener(listener: ImageFilterActions?) {
        this.listener = listener
    }
}
