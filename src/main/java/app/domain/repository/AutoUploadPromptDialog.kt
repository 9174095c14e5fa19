/*
 * Shows a one-time auto-upload prompt, gated on two preference flags read through
 * PreferenceSettingsManager. showIfNeeded asks shouldShowPrompt whether the prompt is enabled and
 * not yet shown, builds the dialog through DialogBuilder with the SafeTaskRunner, and records the
 * prompt as shown.
 */
package app.domain.repository

import com.belnonex.evmelix.R
import android.content.Context
import app.text2.ResourceText
import app.text2.Text
import app.upload.config.DialogBuilder
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import task.runner.SafeTaskRunner

class AutoUploadPromptDialog(
  private val tryCatchExceptionHandler: SafeTaskRunner,
  private val preferenceSettingsManager: PreferenceSettingsManager
) {

  private fun resourceText(context: Context, resId: Int): Text =
    ResourceText(context, resId)

  private fun shouldShowPrompt(manager: PreferenceSettingsManager): Boolean =
    manager.isPromptEnabled() && !manager.isPromptShown()

  private fun showPrompt(context: Context) {
    // The positive button only dismisses the dialog, and any dismissal runs the listener that sets
    // the shown flag.
    DialogBuilder.builder(tryCatchExceptionHandler)
      .setTitle(resourceText(context, R.string.auto_upload_prompt_title))
      .setMessage(resourceText(context, R.string.auto_upload_prompt_message))
      .setColorRes(R.color.accent_color)
      .setPositiveButton(resourceText(context, R.string.auto_upload_prompt_button)) { it.dismiss() }
      .setOnDismissListener { preferenceSettingsManager.setPromptShown(true) }
      .build(context)
      .show()
  }

  fun showIfNeeded(context: Context) {
    if (shouldShowPrompt(preferenceSettingsManager)) {
      showPrompt(context)
    }
    // This runs whether or not the dialog appeared, so the flag is set before the user closes the
    // dialog.
    preferenceSettingsManager.setPromptShown(true)
  }
}
