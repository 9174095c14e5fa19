/*
 * Shows a long toast at most once per three seconds. Each toast is posted to the main thread
 * through an RxJava Completable, and any failure is logged.
 */
package app.filepicker

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import app.log.Log2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ThrottledToast(
    private val context: Context
) {

    /**
     * This is set only when a toast actually appears, not when it is requested.
     */
    private var lastToastTime = 0L
    private var disposable = Disposable.disposed()

    fun showThrottled(@StringRes messageResId: Int) {
        // For example, a toast shown at 10000 ms blocks requests until the clock passes 13000 ms.
        if (lastToastTime + 3000 < System.currentTimeMillis()) {
            // If several calls arrive before the posted toast runs, each one disposes the pending
            // post, so only the latest message shows.
            disposable.dispose()
            disposable = Completable.complete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show()
                    lastToastTime = System.currentTimeMillis()
                }, ErrorLogger)
        }
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Log2.errorWithException(ThrottledToast::class.java.simpleName, it)
        }
    }
}
