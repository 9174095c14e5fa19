package app.filter11

import app.colorfilter2.ColorFilterType

/**
 * What the filter screen asks of its presenter: a filter type picked or changed by one of the
 * controls, saving the filter for every page or applying it to the shown one, cancelling, and
 * clearing the shown error or the handled event.
 */
interface ImageFilterActions {
    fun onFilterTypeChanged(filterType: ColorFilterType)

    fun onFilterSelected(filterType: ColorFilterType)

    fun onEffectChanged(filterType: ColorFilterType)

    fun onAdjustmentChanged(filterType: ColorFilterType)

    fun onSave()

    fun onApply()

    fun onCancel()

    fun onClearError()

    fun onStatusHandled()
}
