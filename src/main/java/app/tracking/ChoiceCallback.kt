package app.tracking

import search.filter.SizeRange

/**
 * Told of the size filter sheet's choices: a size picked, or the sheet closed through apply.
 */
interface ChoiceCallback {
    fun onDismiss()

    fun onChoice(choice: SizeRange)
}
