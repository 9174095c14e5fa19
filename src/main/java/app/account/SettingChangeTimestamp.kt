/*
 * Holds a timestamp readable across threads; each set calls the clearer first, then stores the
 * value.
 */
package app.account

import app.pagecache.CachedProviderClearer
import java.util.concurrent.atomic.AtomicLong

class SettingChangeTimestamp(private val qtCleaner: CachedProviderClearer) {

    private var value = AtomicLong()

    fun getValue(): Long = value.get()

    fun setValue(value: Long) {
        qtCleaner.clear()
        this.value.set(value)
    }

}
