/*
 * Returns the larger of two values, or a when they compare equal.
 */
package util.ordering

fun <T : Comparable<T>> maxOf(a: T, b: T): T {
    return if (a.compareTo(b) < 0) b else a
}
