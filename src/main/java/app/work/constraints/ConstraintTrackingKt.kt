/*
 * Extension functions that complete a WorkManager SettableFuture of worker results: the
 * not-roaming check completes it with failure and the unmetered check with retry. Each returns
 * what set returns, which is false when the future was already completed.
 */
package app.work.constraints

import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

fun SettableFuture<androidx.work.ListenableWorker.Result>.isNetworkNotRoamingConstrained(): Boolean {
    return checkNetworkNotRoaming()
}

fun SettableFuture<androidx.work.ListenableWorker.Result>.isNetworkUnmeteredConstrained(): Boolean {
    return checkNetworkUnmetered()
}

private fun SettableFuture<androidx.work.ListenableWorker.Result>.checkNetworkNotRoaming(): Boolean {
    // Passes Result.failure() to set and returns its result.
    return set(androidx.work.ListenableWorker.Result.failure())
}

private fun SettableFuture<androidx.work.ListenableWorker.Result>.checkNetworkUnmetered(): Boolean {
    // Like the roaming check, but with Result.retry().
    return set(androidx.work.ListenableWorker.Result.retry())
}
