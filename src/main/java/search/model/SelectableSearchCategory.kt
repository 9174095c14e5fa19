/*
 * Pairs a file category with an enabled flag. Equality, hashing and the text form all use both
 * fields, so the same category with different flags counts as a different value.
 */
package search.model

class SelectableSearchCategory(val category: FileCategory, val isEnabled: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableSearchCategory) return false

        if (category != other.category) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectableSearchCategory(category=$category, isEnabled=$isEnabled)"
    }

}
