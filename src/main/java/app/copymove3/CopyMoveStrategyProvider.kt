package app.copymove3

import Qr.a_2

class CopyMoveStrategyProvider(
    private val moveProvider: a_2<CopyMoveClassifier>,
    private val copyProvider: a_2<CopyMoveClassifier>
) {
    /**
     * A new classifier is fetched from the matching provider on each call.
     */
    fun selectStrategy(isCopy: Boolean): CopyMoveClassifier {
        return if (isCopy) copyProvider.get() else moveProvider.get()
    }
}
