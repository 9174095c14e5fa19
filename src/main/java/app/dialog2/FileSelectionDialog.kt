/*
 * Builds a dialog that lists files for the user to pick and reports the choice through the given
 * callbacks. The constructor injects the event tracker, creates the adapter, then builds the
 * dialog. The adapter's listener enables the confirm button only while at least one item is
 * selected. Confirm and cancel each log an event, dismiss the dialog, then call their own
 * callback.
 */
package app.dialog2

import com.belnonex.evmelix.R

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.di2.AppComponent
import app.lifecycle2.Releasable
import app.lifecycle2.ValueConsumer
import app.text2.ResourceText
import app.ui.selection.FileSelectionAdapter
import app.ui.selection.SelectionListener
import app.model.FileItem
import app.upload.config.DialogBuilder
import task.runner.SafeTaskRunner
import ui.callback.SelectionCallback
import javax.inject.Inject

class FileSelectionDialog(
    context: Context,
    trackingPage: ScreenState,
    files: List<*>,
    taskRunner: SafeTaskRunner?,
    onPositiveClick: ValueConsumer<Any>,
    onNegativeClick: Releasable,
) {

    @Inject lateinit var eventTracker: SelectionCallback<Any, Any>
    lateinit var dialog: DialogBuilder

    init {
        AppComponent.from(context).inject(this)
        // The listener reads dialog, which is assigned below, so it depends on no selection
        // callback arriving before the builder finishes.
        val adapter = FileSelectionAdapter(context, files as MutableList<FileItem>, object : SelectionListener {
            override fun onItemsSelected(chosenItems: MutableSet<Any?>) {
                dialog.setPositiveEnabled(chosenItems.isNotEmpty())
            }
        })
        dialog = DialogBuilder.builder(taskRunner)
            .setTitle(ResourceText(context, R.string.dialog_files_title))
            .setPositiveButton(ResourceText(context, R.string.backup_label)) { dialog ->
                eventTracker.update(trackingPage, UseCase.FilesActionConfirmed())
                dialog.dismiss()
                // The selection is read after dismiss, so the adapter must still hold it at that
                // point.
                onPositiveClick.accept(adapter.selectedItems)
            }
            .setNegativeButton(ResourceText(context, R.string.cancel)) { dialog ->
                eventTracker.update(trackingPage, UseCase.FilesActionCancelled())
                dialog.dismiss()
                onNegativeClick.release()
            }
            .setSize(R.dimen.medium_large_component_size)
            .setAdapter(adapter)
            .build(context)
    }

    fun dismissDialog() {
        dialog.dismiss()
        // This leaves confirm disabled until the adapter reports a non-empty selection again.
        dialog.setPositiveEnabled(false)
    }
}
