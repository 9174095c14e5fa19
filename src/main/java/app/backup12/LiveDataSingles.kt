package app.backup12

import androidx.lifecycle.B_2
import androidx.lifecycle.H_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribes on the scheduler from AndroidSchedulers.e(), since live data observers are attached on that thread.
 */
fun B_2<*>.toSingle(): Observable<Any> {
    return Observable.w<Any> { observer ->
        observeLiveData(this, observer)
    }.i1(AndroidSchedulers.e())
}

@Suppress("UNCHECKED_CAST")
private fun observeLiveData(
    liveData: B_2<*>,
    observer: Observer<Any>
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
) : Disposable {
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
    emitter: Observer<Any>,
    data: Any?
) {
    // Null live data values are skipped; the single emits only once a non-null value arrives.
    if (data != null) {
        emitter.c(data)
    }
}
