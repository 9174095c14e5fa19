@file:JvmName("LiveDataSingles")

package app.backup12

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribes on the scheduler from AndroidSchedulers.mainThread(), since live data observers are attached on that thread.
 */
fun LiveData<*>.toSingle(): Observable<Any> {
    return Observable.create<Any> { observer ->
        observeLiveData(this, observer)
    }.subscribeOn(AndroidSchedulers.mainThread())
}

@Suppress("UNCHECKED_CAST")
private fun observeLiveData(
    liveData: LiveData<*>,
    observer: io.reactivex.rxjava3.core.ObservableEmitter<Any>
) {
    val liveDataObserver = Observer<Any?> { data ->
        emitNonNull(observer, data)
    }
    // The disposable is registered before observing, so a value delivered during observeForever already has its
    // detach in place.
    observer.setDisposable(LiveDataDisposable(liveData, liveDataObserver))
    (liveData as LiveData<Any?>).observeForever(liveDataObserver)
}

// Detaches the observer from the live data once disposed.
private class LiveDataDisposable(
    private val liveData: LiveData<*>,
    private val observer: Observer<Any?>
) : Disposable {
    private var disposed = false

    override fun isDisposed(): Boolean {
        return disposed
    }

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        (liveData as LiveData<Any?>).removeObserver(observer)
        disposed = true
    }
}

private fun emitNonNull(
    emitter: io.reactivex.rxjava3.core.ObservableEmitter<Any>,
    data: Any?
) {
    // Null live data values are skipped; the single emits only once a non-null value arrives.
    if (data != null) {
        emitter.onNext(data)
        emitter.onComplete()
    }
}
