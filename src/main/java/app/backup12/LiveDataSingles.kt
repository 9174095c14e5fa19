package app.backup12

import androidx.lifecycle.B_2
import androidx.lifecycle.H_2
import pq.b_2
import qq.s_2
import qq.x_2
import rq.c_2

/**
 * Subscribes on the scheduler from b_2.e(), since live data observers are attached on that thread.
 */
fun B_2<*>.toSingle(): s_2<Any> {
    return s_2.w<Any> { observer ->
        observeLiveData(this, observer)
    }.i1(b_2.e())
}

@Suppress("UNCHECKED_CAST")
private fun observeLiveData(
    liveData: B_2<*>,
    observer: x_2<Any>
) {
    val liveDataObserver = H_2<Any> { data ->
        emitNonNull(observer, data)
    }
    // The disposable is registered before observing, so a value delivered during j already has its
    // detach in place.
    observer.d(LiveDataDisposable(liveData, liveDataObserver))
    (liveData as B_2<Any>).j(liveDataObserver)
}

// Detaches the observer from the live data once disposed.
private class LiveDataDisposable(
    private val liveData: B_2<*>,
    private val observer: H_2<Any>
) : c_2 {
    private var disposed = false

    override fun f(): Boolean {
        return disposed
    }

    @Suppress("UNCHECKED_CAST")
    override fun h() {
        liveData.n(observer as H_2<in Any>)
        disposed = true
    }
}

private fun emitNonNull(
    emitter: x_2<Any>,
    data: Any?
) {
    // Null live data values are skipped; the single emits only once a non-null value arrives.
    if (data != null) {
        emitter.c(data)
    }
}
