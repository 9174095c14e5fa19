/*
 * Keeps one subscription to the current file's share links and delivers the results to a consumer
 * on the main thread. Lookups start only once setOnUpdate has enabled updates. After that,
 * setFileInfo with a different object resubscribes, and stopUpdates disposes the subscription and
 * drops the consumer.
 */
package app.sharelinks

import app.log.Log2
import app.model.FileInfo2
import files.sharing.LibraryRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

class ShareLinkPresenter(private val localShareLinkSource: LibraryRepository) {
  private var subscription: Disposable = Disposable.disposed()
  private var consumer: Consumer<Any> = Functions.emptyConsumer()
  private var currentFileInfo: FileInfo2? = null
  private var updatesEnabled = false

  fun setOnUpdate(onUpdate: Consumer<Any>) {
    consumer = onUpdate
    val fileInfo = currentFileInfo
    if (fileInfo != null) {
      // The consumer is bound when subscribing, so a file set earlier must be resubscribed for the
      // new consumer to get its results.
      observeShareLinks(fileInfo)
    }
    updatesEnabled = true
  }

  fun stopUpdates() {
    consumer = Functions.emptyConsumer()
    subscription.dispose()
    updatesEnabled = false
  }

  fun setFileInfo(fileInfo: FileInfo2) {
    // This compares identity, so an equal but distinct FileInfo2 still starts a new lookup.
    if (currentFileInfo !== fileInfo) {
      currentFileInfo = fileInfo
      if (updatesEnabled) {
        observeShareLinks(fileInfo)
      }
    }
  }

  private fun observeShareLinks(fileInfo: FileInfo2) {
    subscription.dispose()
    subscription = localShareLinkSource.findById(fileInfo.id)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(consumer, ShareLinkErrorHandler(fileInfo))
  }

  private class ShareLinkErrorHandler(private val fileInfo: FileInfo2)
    : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
      Log2.warnWithException(
        "Failed to observe share links ${fileInfo.id}", throwable
      )
    }
  }
}
