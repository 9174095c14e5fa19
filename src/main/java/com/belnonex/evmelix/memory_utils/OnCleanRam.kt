/*
 * Polls the memory state every two seconds on an IO thread and hands each reading to the cleaner
 * on the main thread. Each call disposes the previous subscription before starting a new one, so
 * repeated calls never stack pollers; the field starts disposed, so the first dispose does
 * nothing.
 */
package com.belnonex.evmelix.memory_utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnCleanRam @Inject constructor(
    private val cleaner: RAMemoryCleaner,
    private val memoryStateInfo: MemoryStateInfo) {

    private var disposable: Disposable = Disposables.disposed()

    @Synchronized
    fun periodicCleanup(): Disposable {
        disposable.dispose()
        disposable = Observable.interval(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map { memoryStateInfo.memoryState }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cleaner::clean, Throwable::printStackTrace)
        return disposable
    }
}
