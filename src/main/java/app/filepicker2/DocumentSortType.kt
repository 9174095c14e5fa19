/*
 * Pairs a SortType with a honoredSort flag, with equality and hashing over both, so instances with
 * equal fields count as the same key or element.
 */
package app.filepicker2

import app.sort.SortType

class DocumentSortType(val sortType: SortType, val honoredSort: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentSortType) return false

        if (sortType != other.sortType) return false
        if (honoredSort != other.honoredSort) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sortType.hashCode()
        result = 31 * result + honoredSort.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentSortType(sortType=$sortType, honoredSort=$honoredSort)"
    }

}
