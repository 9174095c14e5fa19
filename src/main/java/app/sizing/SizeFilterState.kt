/*
 * States sent to the size dialogs: a wrapped failure, or dismissal.
 */
package app.sizing

sealed class SizeFilterState {

    class Failure(val exception: Exception) : SizeFilterState()

    object Dismissed : SizeFilterState()
}
