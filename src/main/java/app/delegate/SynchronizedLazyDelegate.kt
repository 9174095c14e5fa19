package app.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Property delegate that creates its value on first read under a lock; the value can also be replaced
class SynchronizedLazyDelegate(private val getDefaultValue: () -> Any?) : ReadWriteProperty<Any, Any?> {
    /**
     * Null doubles as "not yet created", so a default of null is recomputed on every read.
     */
    private var cachedValue: Any? = null

    override operator fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        // The lock on this delegate makes the default run at most once while it yields non-null,
        // even with concurrent readers.
        synchronized(this) {
            val value = cachedValue
            // if the value has not been initialized yet
            if (value == null) {
                val newValue = getDefaultValue()
                cachedValue = newValue
                return newValue
            }
            return value
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        synchronized(this) {
            // Setting null makes the next read create the default again.
            cachedValue = value
        }
    }
}
