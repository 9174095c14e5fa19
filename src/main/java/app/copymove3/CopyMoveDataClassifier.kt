/*
 * Sorts copy or move operations by running each configured filter, in turn, over the operations
 * that earlier filters did not catch. Whatever no filter catches is returned as valid.
 */
package app.copymove3

import app.lorberex.FileOperation
import app.upload.factory2.ItemFilter

class CopyMoveDataClassifier(
    private val predicateToAction: Map<ItemFilter<FileOperation.CopyMoveOperationData>, Function1<*, *>>,
) : CopyMoveClassifier {

    override fun classify(copyMoveData: List<FileOperation.CopyMoveOperationData>): CopyMoveClassifier.Result {
        var remainingData = copyMoveData
        val invalidItems = mutableMapOf<Function1<*, *>, List<FileOperation.CopyMoveOperationData>>()

        // Filters run in the map's iteration order, and each one only sees what is left. For
        // example, with items A, B and C, if the first filter matches A and the second matches A
        // and B, the first action gets [A], the second gets [B], and valid is [C].
        predicateToAction.keys.forEach { predicate ->
            val partitioned = remainingData.partition { predicate.test(it) }
            val action = predicateToAction[predicate]
            if (action != null) {
                // A filter that matches nothing still adds an empty list under its action.
                invalidItems[action] = partitioned.first
            }
            remainingData = partitioned.second
        }
        return CopyMoveClassifier.Result(
            invalid = invalidItems,
            valid = remainingData,
        )
    }


}
