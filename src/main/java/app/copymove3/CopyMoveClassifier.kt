/*
 * Declares how copy or move operations are split into a valid list and invalid groups. Each
 * invalid group is keyed by the function that should deal with it. Result compares by value, so
 * two results holding equal maps and lists count as equal.
 */
package app.copymove3

import app.lorberex.FileOperation

interface CopyMoveClassifier {
    fun classify(copyMoveData: List<FileOperation.CopyMoveOperationData>): Result
    /**
     * An operation appears in at most one invalid group or in valid; a group may be an empty list.
     */
    class Result(
        val invalid: Map<Function1<*, *>, List<FileOperation.CopyMoveOperationData>>,
        val valid: List<FileOperation.CopyMoveOperationData>
    ) {
        /**
         * Map equality ignores entry order, while list equality depends on order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (invalid != other.invalid) return false
            if (valid != other.valid) return false

            return true
        }

        override fun hashCode(): Int {
            var result = invalid.hashCode()
            result = 31 * result + valid.hashCode()
            return result
        }

        override fun toString(): String {
            return "Result(invalid=$invalid, valid=$valid)"
        }

    }

}
