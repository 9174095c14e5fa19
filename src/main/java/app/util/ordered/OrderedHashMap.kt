/*
 * Keeps values in insertion order in a list and maps each key to its value's index in that list,
 * so lookups go through the index map and ordered views read the list. Every change must keep the
 * two in step: remove shifts later indexes down, and swap exchanges both the slots and the
 * indexes.
 */
package app.util.ordered

import java.util.Collections

internal class OrderedHashMap: MutableMap<Any?, Any?> {
    private val items = mutableListOf<Any?>()
    private val indexes = hashMapOf<Any?, Int>()

    fun orderedEntries(): MutableSet<MutableMap.MutableEntry<Any?, Any?>> {
        return indexes.entries.toMutableList().apply {
            // Sorting by stored index restores insertion order, and toMutableSet keeps it; e.g.
            // indexes {b=1, a=0} give a then b.
            if (this.count() > 1) sortWith(ValueComparator())
        }.map<MutableMap.MutableEntry<Any?, Int>, MutableMap.MutableEntry<Any?, Any?>> {
            Entry(it.key, items[it.value])
        }.toMutableSet()
    }

    fun keys(): MutableSet<Any?> = indexes.keys

    fun count(): Int = items.count()

    override fun clear() {
        items.clear()
        indexes.clear()
    }

    override fun containsKey(key: Any?): Boolean = indexes.containsKey(key)

    override fun containsValue(value: Any?): Boolean = items.contains(value)

    fun orderedValues(): MutableCollection<Any?> = items.toMutableList()

    fun swap(obj1: Any?, obj2: Any?) {
        val index1 = indexes[obj1]
        val index2 = indexes[obj2]

        if (index1 != null && index2 != null) {
            // Unknown keys leave the map unchanged; known keys trade list slots and stored indexes
            // together.
            Collections.swap(items, index1, index2)

            indexes[obj1] = index2
            indexes[obj2] = index1
        }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = orderedEntries()

    override fun get(key: Any?): Any? =
            indexes[key]?.let { items[it] }

    override fun isEmpty(): Boolean = items.isEmpty()

    override val keys: MutableSet<Any?>
        get() = keys()

    override fun put(key: Any?, value: Any?): Any? {
        if (indexes.containsKey(key)) {
            indexes[key]?.also {
                // Returns the replaced value, and the key keeps its original position.
                return items.set(it, value)
            }
        } else {
            items.add(value)
            // The new value sits at the end, so its index is count minus one; e.g. the third
            // insert gets 2.
            indexes[key] = items.count() - 1
        }
        // A new key had no previous value.
        return null
    }

    override fun putAll(from: Map<out Any?, Any?>) =
            from.entries.forEach { entry -> put(entry.key, entry.value) }

    override fun remove(key: Any?): Any? {
        val removedValue = indexes[key]?.let { items.removeAt(it) }

        // A missing key maps to Int.MAX_VALUE so that no index below is shifted.
        val valueIndex = indexes[key] ?: Int.MAX_VALUE
        indexes.remove(key)

        indexes.keys.forEach { objectKey ->
            indexes[objectKey]?.also {
                // Indexes above the removed slot drop by one to match the shifted list; e.g.
                // removing index 1 moves index 2 to 1.
                if (it > valueIndex) indexes[objectKey] = (it - 1)
            }
        }

        return removedValue
    }

    override val size: Int get() = count()

    override val values: MutableCollection<Any?>
        get() = orderedValues()

    // setValue updates both the entry and the map, and returns the value it replaced.
    internal inner class Entry(
            override val key: Any?,
            private var currentValue: Any?
    ): MutableMap.MutableEntry<Any?, Any?> {
        override val value: Any? get() = currentValue

        override fun setValue(newValue: Any?) = currentValue.also { currentValue = newValue; put(key, newValue) }
    }

    class ValueComparator: Comparator<Map.Entry<Any?, Any?>> {
        override fun compare(a: Map.Entry<Any?, Any?>, b: Map.Entry<Any?, Any?>) =
                compareValues(a.value as Int?, b.value as Int?)
    }
}
