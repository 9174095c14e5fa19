/*
 * Shows short user-facing messages from any thread. Each public method builds a text from a string
 * resource, sometimes with the given name appended. It posts that text to the main looper, where
 * the injected builder provider creates, fills and shows the message.
 */
package app.feedback

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.builder.RequestBuilderProvider
import com.belnonex.evmelix.R

class ToastNotifier(private val context: Context, private val messageBuilderFactory: RequestBuilderProvider) {

    private fun getString(i: Int): String = context.getString(i)

    /**
     * Posting to the main looper lets background threads call these methods; the message appears
     * later, after this method has returned.
     */
    private fun postToast(s: String) {
        Handler(Looper.getMainLooper()).post { showToast(s) }
    }

    fun showDefaultError() = postToast(getString(R.string.general_error))

    fun showNameError(name: String) =
        postToast(getString(R.string.device_name_must_be_at_least_2_letters_long_please_choose_another_device_name) + ": " + name)

    fun showFolderError(name: String) = postToast(getString(R.string.name_cannot_use_reserved_folder_name) + ": " + name)

    fun showNetworkError() = postToast(getString(R.string.connection_problems))

    fun showRenamed(name: String) = postToast(getString(R.string.renamed_to) + " " + name)

    private fun showToast(s: String) =
        messageBuilderFactory.builder()
            .message(s)
            .context(context)
            .show()

}
