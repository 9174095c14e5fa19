/*
 * Narrows MutableLiveData reads to a non-null T, throwing IllegalStateException if a null value is
 * ever stored.
 */
package app.livedata

import androidx.lifecycle.MutableLiveData

internal abstract class NonNullLiveData<T : Any>(
        initialValue: T) : MutableLiveData<T>(initialValue) {

    override fun getValue(): T {
        return super.getValue() ?: throw IllegalStateException()
    }
}
