/*
 * Turns a failure callback into cancelling the wrapped task, interrupting it if it is running.
 */
package com.ixmevel.android.sdk

import java.util.concurrent.FutureTask

internal class FutureCanceller(
    val task: FutureTask<*>
) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        task.cancel(true)
    }
}
