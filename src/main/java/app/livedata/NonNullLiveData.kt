package app.livedata

import androidx.lifecycle.B_2

internal abstract class NonNullLiveData<T : Any>(
        initialValue: T) : B_2<T>(initialValue) {

    override fun e(): T {
        // The base may report null; this type promises non-null, so a missing value fails fast
        // instead of leaking a null.
        return super.e() ?: throw IllegalStateException()
    }

    fun getValue(): T = e()
}
