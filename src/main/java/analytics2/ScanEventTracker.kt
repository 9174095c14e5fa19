/*
 * Turns checkbox-dialog callbacks into tracking calls. Every callback builds a fresh
 * checkbox-dialog screen state from the held context. Dismissal selects that state, while check
 * changes, confirm and cancel update it together with a matching use case.
 */
package analytics2

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.checkbox.DialogCallbacks
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

class ScanEventTracker(private val context: Context,
                       private val tracker: SelectionCallback<ScreenState, UseCase>) : DialogCallbacks {

    private fun buildEvent(): ScreenState = ScreenState.CheckboxDialog().setParamsProvider(AndroidEnvironment(context))

    override fun onDismiss() {
        tracker.select(buildEvent())
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        // The checked flag picks between the checked and unchecked use cases.
        if (isChecked) tracker.update(buildEvent(), UseCase.CheckboxChecked())
        else tracker.update(buildEvent(), UseCase.CheckboxUnchecked())
    }

    override fun onConfirm() {
        tracker.update(buildEvent(), UseCase.Confirm())
    }

    override fun onCancel() {
        tracker.update(buildEvent(), UseCase.Cancel())
    }
}
