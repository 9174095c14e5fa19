/*
 * Turns editor-view calls into tracker events for the camera screen. Every call builds a new
 * ScreenState.CameraScreen with a fresh AndroidEnvironment from the context and hands it to
 * eventTracker. Most calls go through update with the matching UseCase, while refresh goes through
 * select. No state is kept between calls, so they can come in any order.
 */
package app.analytics5

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import views2.EditorView

class CameraEvents(
    private val context: Context,
    private val eventTracker: SelectionCallback<ScreenState, UseCase>
) : EditorView {
    /**
     * Built anew for each request, so each event carries an environment bound to the context held
     * now.
     */
    private fun createStorage(): AndroidEnvironment {
        return AndroidEnvironment(context)
    }

    private fun createRequest(): ScreenState {
        return ScreenState.CameraScreen().setParamsProvider(createStorage())
    }

    /**
     * One method covers both directions; the flag picks BusyOn or BusyOff.
     */
    override fun setBusy(busy: Boolean) {
        if (busy) {
            eventTracker.update(createRequest(), UseCase.BusyOn())
        } else {
            eventTracker.update(createRequest(), UseCase.BusyOff())
        }
    }

    override fun showPicker() {
        eventTracker.update(createRequest(), UseCase.ShowPicker())
    }

    /**
     * Uses select rather than update, so no UseCase is attached.
     */
    override fun refresh() {
        eventTracker.select(createRequest())
    }

    override fun clearSelection() {
        eventTracker.update(createRequest(), UseCase.Clear())
    }

    override fun hideToolbar() {
        eventTracker.update(createRequest(), UseCase.HideToolbar())
    }

    override fun showToolbar() {
        eventTracker.update(createRequest(), UseCase.ShowToolbar())
    }

    override fun undoLastEdit() {
        eventTracker.update(createRequest(), UseCase.UndoLastEdit())
    }

    override fun closeEditor() {
        eventTracker.update(createRequest(), UseCase.EditorAction())
    }

    override fun applyChanges() {
        eventTracker.update(createRequest(), UseCase.ApplyChanges())
    }

    override fun setReadOnly(readOnly: Boolean) {
        if (readOnly) {
            eventTracker.update(createRequest(), UseCase.ReadOnlyOn())
        } else {
            eventTracker.update(createRequest(), UseCase.ReadOnlyOff())
        }
    }
}
