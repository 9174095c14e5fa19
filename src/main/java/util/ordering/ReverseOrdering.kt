/*
 * Orders values largest first by swapping the operands; its reverse is NaturalOrdering.
 */
package util.ordering

object ReverseOrdering: Comparator<Comparable<Any>> {

    override fun compare(c1: Comparable<Any>, c2: Comparable<Any>): Int {
        return (c2).compareTo(c1)
    }

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrdering
}
