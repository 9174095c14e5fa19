/*
 * Entry set base whose contains and remove are final and forwarded to the abstract Impl hooks that
 * subclasses supply.
 */
package util.entries

internal abstract class MapEntrySet<K, V> : AbstractMutableSet<Map.Entry<K, V>>() {

    final override fun contains(element: Map.Entry<K, V>): Boolean =
        containsEntryImpl(element)

    final override fun remove(element: Map.Entry<K, V>): Boolean =
        removeEntryImpl(element)

    abstract fun containsEntryImpl(entry: Map.Entry<K, V>): Boolean

    abstract fun removeEntryImpl(entry: Map.Entry<K, V>): Boolean
}
