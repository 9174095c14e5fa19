package app.dialog2

import com.belnonex.evmelix.R

import android.content.Context
import Vk.ScreenState
import Vk.UseCase
import Qc.AppComponent
import Le.Releasable
import Le.ValueConsumer
import Rb.ResourceText
import app.ui.selection.FileSelectionAdapter
import app.ui.selection.SelectionListener
import Pb.DialogBuilder
import He.SafeTaskRunner
import ui.callback.SelectionCallback
import javax.inject.Inject

/**
 * Both callbacks dismiss the dialog before notifying the caller, and each button press is tracked
 * against trackingPage.
 */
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
        // Injection must happen first because the button handlers use eventTracker.
        AppComponent.from(context).inject(this)
        val adapter = FileSelectionAdapter(context, files, object : SelectionListener {
            override fun onItemsSelected(chosenItems: Set<Any?>) {
                // The listener runs only after the dialog is built, so dialog is already assigned
                // here; an empty selection disables confirming.
                dialog.setPositiveButtonEnabled(chosenItems.isNotEmpty())
            }
        })
        dialog = DialogBuilder.builder(taskRunner)
            .setTitle(ResourceText(context, R.string.dialog_files_title))
            .setPositiveButton(ResourceText(context, R.string.backup_label)) { dialog ->
                eventTracker.track(trackingPage, UseCase.FileSelectionConfirmed())
                dialog.dismiss()
                // Passes the adapter's selection as it stands at the moment of the click.
                onPositiveClick.accept(adapter.selectedItems)
            }
            .setNegativeButton(ResourceText(context, R.string.cancel)) { dialog ->
                eventTracker.track(trackingPage, UseCase.FileSelectionCancelled())
                dialog.dismiss()
                onNegativeClick.release()
            }
            .setSize(R.dimen.medium_large_component_size)
            .setAdapter(adapter)
            .build(context)
    }

    fun dismissDialog() {
        // The positive button is disabled again because the selection starts empty on the next
        // show.
        dialog.reset()
        dialog.setPositiveButtonEnabled(false)
    }
}
