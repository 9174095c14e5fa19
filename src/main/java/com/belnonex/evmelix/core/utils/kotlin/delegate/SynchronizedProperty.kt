package com.belnonex.evmelix.core.utils.kotlin.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property whose reads and writes are synchronized on the delegate. Until the first write it
 * reads the value of initialValue, asked for once, on the first read.
 */
class SynchronizedProperty<T>(private val initialValue: () -> T) : ReadWriteProperty<Any?, T> {

    private var initialized = false
    private var value: T? = null

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!initialized) {
            value = initialValue()
            initialized = true
        }
        return value as T
    }

    @Synchronized
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        initialized = true
    }
}
