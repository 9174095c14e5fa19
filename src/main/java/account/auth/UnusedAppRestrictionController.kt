/*
 * Reads the platform's unused-app-restrictions status through PackageManagerCompat and either
 * publishes it as a boolean stream or queues a dialog about it. Both entry points start an
 * asynchronous status future, and its result is delivered on the main executor to refreshStatus or
 * showDialogIfNecessary. The dialog is only enqueued on the InteractionQueue and appears when the
 * queue calls back. Each button records a tracker event, runs its action and then reports
 * completion to the queue. Dependencies are field-injected in init, so they are set before any
 * method can run.
 */
package account.auth

import com.belnonex.evmelix.R
import android.app.Activity
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.content.PackageManagerCompat
import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.builder.RequestBuilderProvider
import app.checkbox.ButtonPairDialog
import app.dialog.InteractionQueue
import app.dialog.InteractionCall
import app.di2.AppComponent
import com.google.common.util.concurrent.ListenableFuture
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import task.runner.SafeTaskRunner
import ui.callback.SelectionCallback

class UnusedAppRestrictionController(
    private val activity: Activity,
    private val trackingPage: ScreenState,
    private val userInteractionCallQueue: InteractionQueue,
) {
  /**
   * Starts as false, and as a BehaviorSubject it replays its latest value to each new subscriber.
   */
  private val statusSubject = BehaviorSubject.createDefault(false)
  val statusObservable: Observable<Boolean> = statusSubject

  @Inject
  lateinit var preferenceSettingsManager: PreferenceSettingsManager
  @Inject
  lateinit var tracker: SelectionCallback<Any, Any>
  @Inject
  lateinit var tryCatchExceptionHandler: SafeTaskRunner
  @Inject
  lateinit var dialogFactory: RequestBuilderProvider

  init {
    // Must run before any lateinit field is read, because reading one earlier throws
    // UninitializedPropertyAccessException.
    AppComponent.from(activity).inject(this)
  }

  fun startStatusCheck() {
    addFutureCallback(::refreshStatus)
  }

  fun startDialogCheck() {
    addFutureCallback(::showDialogIfNecessary)
  }

  /**
   * Each call starts a fresh status query, so calling both start methods runs two independent
   * futures.
   */
  private fun addFutureCallback(l: (Int) -> Unit) {
    val future = PackageManagerCompat.getUnusedAppRestrictionsStatus(activity)

    // The listener runs on the main thread only after the future completes, so the get() inside it
    // does not block.
    future.addListener({ invokeWithFutureResult(l, future) }, ContextCompat.getMainExecutor(activity))

  }

  private fun queueRestrictionsCheck() {
    // The dialog is deferred until the queue decides to show it, which lets other queued
    // interactions go first.
    userInteractionCallQueue.enqueue(object : InteractionCall {
      override fun showWithCallback(onComplete: InteractionCall.OnComplete) {
        onDialogRequest(this@UnusedAppRestrictionController, onComplete)
      }
    })
  }

  /**
   * Both button actions invoke the callback after their work, so the queue can move on whichever
   * option the user picks.
   */
  private fun showDialog(callback: InteractionCall.OnComplete) {
    ButtonPairDialog(
        activity,
        tryCatchExceptionHandler,
        activity.getString(R.string.unused_app_restrictions_title),
        buildDialogMessage(),
        R.string.unused_app_restrictions_manage,
        R.string.unused_app_restrictions_keep,
        { confirmAndOpenSettings(this, callback) },
        { confirmAndDismiss(this, callback) }
    ).show()
  }

  private fun buildDialogMessage(): String {
    return activity.getString(
        R.string.unused_app_restrictions_message,
        activity.getString(getMessageResId())
    )
  }

  /**
   * Picks the text by SDK level: 33 and up uses the Android 13 text, 31–32 the Android 12 text,
   * exactly 30 the Android 11 text, and anything below 30 the older text.
   */
  @StringRes
  private fun getMessageResId(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      R.string.unused_app_restrictions_text_android_13

    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      R.string.unused_app_restrictions_text_android_12
    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
      R.string.unused_app_restrictions_text_android_11
    } else {
      R.string.unused_app_restrictions_text_older_android
    }
  }


  private fun onKeepEnabled() {
    tracker.update(trackingPage, UseCase.KeepEnabledSelected())
    // Stores the user's choice to keep the restrictions in the preference settings.
    preferenceSettingsManager.setKeepUnusedAppRestrictions(true)
  }

  private fun onManageSettingsSelected() {
    tracker.update(trackingPage, UseCase.ManageSettingsSelected())
    openUnusedAppSettings()
  }

  private fun openUnusedAppSettings() {
    val intent = IntentCompat.createManageUnusedAppRestrictionsIntent(activity, activity.packageName)
    // Any result comes back to the activity's onActivityResult with request code 2005.
    ActivityCompat.startActivityForResult(activity, intent, 2005, null)
  }

  private fun refreshStatus(statusCode: Int) {
    // Resets to false first, so a code of 4 emits false and then true, while a code of 1 emits
    // only false.
    statusSubject.onNext(false)

    when (statusCode) {
      0, 1, 2 -> {
      }

      else -> statusSubject.onNext(true)
    }
  }

  private fun showDialogIfNecessary(statusCode: Int) {
    when (statusCode) {
      // Codes 3, 4 and 5 queue the dialog; every other code does nothing.
      3, 4, 5 -> queueRestrictionsCheck()
    }
  }

  companion object {
    @JvmStatic
    private fun onDialogRequest(controller: UnusedAppRestrictionController, callback: InteractionCall.OnComplete) {
      controller.showDialog(callback)
    }

    @JvmStatic
    private fun confirmAndOpenSettings(controller: UnusedAppRestrictionController, callback: InteractionCall.OnComplete) {
      controller.onManageSettingsSelected()
      callback.invoke()
    }

    @JvmStatic
    private fun confirmAndDismiss(controller: UnusedAppRestrictionController, callback: InteractionCall.OnComplete) {
      controller.onKeepEnabled()
      callback.invoke()
    }

    @JvmStatic
    private fun invokeWithFutureResult(
      l: (Int) -> Unit,
      future: ListenableFuture<Int>
    ) {
      // If the future failed, get() rethrows that failure wrapped in an ExecutionException on the
      // main thread, and l is never called.
      val value = future.get()
      l(value)
    }

  }
}
