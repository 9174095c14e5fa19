/*
 * Compares values in their natural order; reversing it yields ReverseOrdering.
 */
package util.ordering

object NaturalOrdering : Comparator<Comparable<Any>> {

    override fun compare(c1: Comparable<Any>, c2: Comparable<Any>): Int {
        return c1.compareTo(c2)
    }

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrdering
}
