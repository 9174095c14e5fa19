/*
 * Decides whether removing a list of files needs the user's confirmation before the positive
 * callback runs. confirmAndRemove passes an empty list, or a list where the filter matches no
 * entry, straight to onPositiveClicked. If any entry matches, it shows a two-button dialog whose
 * positive button forwards the same list and whose negative button runs onNegativeClicked. The
 * title, message and negative labels have default resources, but callers must supply the positive
 * label.
 */
package app.files.ui2

import com.belnonex.evmelix.R

import android.app.Activity
import androidx.annotation.StringRes
import app.checkbox.ButtonPairDialog
import app.lifecycle2.Releasable
import app.lifecycle2.ValueConsumer
import app.model.FileInfo2
import app.sync.filter.InMemoryRenmeBexFilter
import task.runner.SafeTaskRunner

class RenmeBexRemover @JvmOverloads constructor(
        private val activity: Activity,
        private val tryCatchExceptionHandler: SafeTaskRunner,
        private val renmeBexPredicate: InMemoryRenmeBexFilter,
        private val onPositiveClicked: ValueConsumer<List<FileInfo2>>,
        @StringRes private val positiveTextResId: Int,
        private val onNegativeClicked: Releasable = Releasable {},
        @StringRes private val titleResId: Int = R.string.files_ui2_remove_synced_folder_warning_title,
        @StringRes private val messageResId: Int = R.string.files_ui2_remove_synced_folder_warning_message,
        @StringRes private val negativeTextResId: Int = R.string.action_cancel
) {

    private fun invokePositiveCallback(files: List<FileInfo2>) {
        onPositiveClicked.accept(files)
    }

    fun confirmAndRemove(files: List<FileInfo2>) {
        if (files.isEmpty()) {
            onPositiveClicked.accept(files)
        } else {
            // any stops at the first file the filter matches, so later files are not checked.
            val isAtLeastOneRenmeBex = files.any {
                renmeBexPredicate.isInMemoryRenmeBex(it)
            }

            if (isAtLeastOneRenmeBex) {
                // When the activity is finishing or destroyed, no dialog is shown and neither
                // callback runs for this call.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    ButtonPairDialog(
                        activity,
                        tryCatchExceptionHandler,
                        titleResId,
                        messageResId,
                        positiveTextResId,
                        negativeTextResId,
                        { invokePositiveCallback(files) },
                        onNegativeClicked
                    ).show()
                }
            } else {
                onPositiveClicked.accept(files)
            }
        }
    }

}
