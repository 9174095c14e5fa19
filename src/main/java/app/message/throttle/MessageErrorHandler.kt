/*
 * Shows error messages on the main thread while dropping close repeats of the last failure, as
 * judged by ChangeComparator. Each handler instance, including each of the two singleton objects,
 * keeps its own last failure under a lock on itself, and the upload variant drops messages
 * entirely while an upload is running.
 */
package app.message.throttle

import android.os.Handler
import android.os.Looper
import app.builder.ErrorMessage
import app.messages.Navigator
import app.upload5.UploadMessageManager

sealed class MessageErrorHandler : Navigator<Throwable> {
  private val handler = Handler(Looper.getMainLooper())
  private val comparator = ChangeComparator()

  /**
   * Timestamp -1 lies far more than 500 ms before any current time, so the first error reported to
   * a handler is shown.
   */
  private var lastError: Failure = Failure(-1, null)

  override fun navigate(message: ErrorMessage, argument: Throwable) {
    synchronized(this) {
      val failure = Failure(System.currentTimeMillis(), argument)
      // Skip a repeat of the same failure that follows the last one closely
      if (!comparator.isSameMessage(lastError, failure)) handler.post { message.show() }
      // Updated even when the message was skipped, so a run of matching failures, each under 500
      // ms after the one before, stays suppressed.
      lastError = failure
    }
  }

  object IdleErrorHandler : MessageErrorHandler()
  object DefaultErrorHandler : MessageErrorHandler()

  class UploadErrorHandler(private val uploadMessageManager: UploadMessageManager) :
    MessageErrorHandler() {
    override fun navigate(message: ErrorMessage, argument: Throwable) {
      // Messages dropped here never reach the base method, so they do not replace lastError
      // either.
      if (!uploadMessageManager.isUploading()) super.navigate(message, argument)
    }
  }
}
