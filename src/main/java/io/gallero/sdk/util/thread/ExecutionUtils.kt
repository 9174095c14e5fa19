/*
 * Main-thread helpers. One check throws IllegalStateException when called from any looper other
 * than the main one. A dispatcher runs work on the main thread, and toasts are shown through it.
 */
package io.gallero.sdk.util.thread

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ExecutionUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun ensureMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Method must be called from the main thread"
        }
    }

    @JvmStatic
    fun runOnUIThread(runnable: Runnable) {
        // On the main thread the runnable runs right away, before this call returns; from any
        // other thread it is posted to the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    @JvmStatic
    fun showToast(context: Context?, messageRes: Int) {
        runOnUIThread(Runnable { displayToast(context, messageRes) })
    }

    private fun displayToast(context: Context?, messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
    }
}
