/*
 * Polls memory state every two seconds and hands each reading to CacheTrimmer on the main thread.
 * Each reading is taken on the io scheduler, and errors go to Log2. Only one polling subscription
 * is kept, because each call to observeMemoryState disposes the previous one.
 */
package app.battery

import android.annotation.SuppressLint
import app.log.Log2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MemoryStateMonitor(
  private val cleaner: CacheTrimmer,
  private val memoryStateInfo: MemoryStateInfo
) {
  /**
   * Starts disposed, so the first observeMemoryState call disposes nothing.
   */
  private var disposable = Disposable.disposed()

  // Drops the previous subscription before starting a new one.
  @Synchronized
  fun observeMemoryState(): Disposable {
    disposable.dispose()
    disposable = Observable.interval(2L, TimeUnit.SECONDS)
      .subscribeOn(Schedulers.io())
      .map { memoryStateInfo.memoryState }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(StateConsumer(cleaner), ErrorLogger)

    return disposable
  }

  private class StateConsumer(private val cleaner: CacheTrimmer) : Consumer<BatteryLevel> {
    override fun accept(t: BatteryLevel) {
      cleaner.onMemoryState(t)
    }
  }

  /**
   * An error ends the interval stream, so polling resumes only when observeMemoryState is called
   * again.
   */
  private object ErrorLogger : Consumer<Throwable> {
    @SuppressLint("TimberExceptionLogging")
    override fun accept(t: Throwable) {
      Log2.errorWithException(MemoryStateMonitor::class.java.simpleName, t)
    }
  }
}
