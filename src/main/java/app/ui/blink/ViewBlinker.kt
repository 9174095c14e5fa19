/*
 * Redraws the registered views by hiding and then showing them, 150 ms after startBlinking is
 * called. Each call disposes the pending request, so only the latest one runs. Errors are logged
 * under the class's simple name.
 */
package app.ui.blink

import android.view.View
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.log.Log2
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ViewBlinker {

  private val surfaces = ArrayList<View>()
  private var blinkSubscription: Disposable = Disposable.disposed()

  fun addSurface(surface: View) {
    surfaces.add(surface)
  }

  fun clearSurfaces() {
    surfaces.clear()
  }

  fun removeSurface(surface: View) {
    surfaces.remove(surface)
  }

  fun startBlinking() {
    blinkSubscription.dispose()
    // The delay waits on the io scheduler, while the visibility changes run on the main thread.
    blinkSubscription = Completable.complete()
      .delay(150L, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ blinkSurfaces(this) }, BlinkErrorLogger)
  }

  private fun blinkSurfaces(blinker: ViewBlinker) {
    for (view in blinker.surfaces) {
      // Setting INVISIBLE and then VISIBLE in the same pass leaves the view visible after two
      // visibility changes.
      view.visibility = View.INVISIBLE
      view.visibility = View.VISIBLE
    }
  }

  private object BlinkErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
      val viewBlinker = ViewBlinker::class.java
      Log2.errorWithException(viewBlinker.simpleName, throwable)
    }
  }
}
