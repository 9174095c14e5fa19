/*
 * Chooses the copy or move classifier from a flag.
 */
package app.copymove3

import javax.inject.Provider

class CopyMoveStrategyProvider(
    private val moveProvider: Provider<CopyMoveClassifier>,
    private val copyProvider: Provider<CopyMoveClassifier>
) {
    fun selectStrategy(isCopy: Boolean): CopyMoveClassifier {
        // The classifier is taken from its provider on every call.
        return if (isCopy) copyProvider.get() else moveProvider.get()
    }
}
