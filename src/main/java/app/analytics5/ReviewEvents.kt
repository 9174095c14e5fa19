/*
 * Sends annotation-view calls to eventTracker for the review screen, each with a new ReviewScreen
 * state carrying an AndroidEnvironment made from the context. Every call but refresh goes through
 * update with one UseCase, and refresh goes through select. Show and hide pairs, and undo and
 * redo, are sent as separate events, with no count or state kept here.
 */
package app.analytics5

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import views2.AnnotationView

class ReviewEvents(
    private val context: Context,
    private val eventTracker: SelectionCallback<ScreenState, UseCase>
) : AnnotationView {

    private fun createStorage(): AndroidEnvironment {
        return AndroidEnvironment(context)
    }

    private fun createRequest(): ScreenState {
        return ScreenState.ReviewScreen().setParamsProvider(createStorage())
    }

    override fun showToolPicker() {
        eventTracker.update(createRequest(), UseCase.ShowToolPicker())
    }

    override fun hideToolPicker() {
        eventTracker.update(createRequest(), UseCase.HideToolPicker())
    }

    override fun showColorPicker() {
        eventTracker.update(createRequest(), UseCase.ShowColorPicker())
    }

    override fun hideColorPicker() {
        eventTracker.update(createRequest(), UseCase.HideColorPicker())
    }

    /**
     * Sends the screen alone through select, with no UseCase.
     */
    override fun refresh() {
        eventTracker.select(createRequest())
    }

    /**
     * Clearing all annotations shares UseCase.Clear with the clear calls of the other screens.
     */
    override fun clearAnnotations() {
        eventTracker.update(createRequest(), UseCase.Clear())
    }

    /**
     * Selecting an annotation is recorded as UseCase.ShowResults.
     */
    override fun selectAnnotation() {
        eventTracker.update(createRequest(), UseCase.ShowResults())
    }

    override fun deleteAnnotation() {
        eventTracker.update(createRequest(), UseCase.DeleteAnnotation())
    }

    override fun undoAnnotation() {
        eventTracker.update(createRequest(), UseCase.UndoAnnotation())
    }

    override fun redoAnnotation() {
        eventTracker.update(createRequest(), UseCase.RedoAnnotation())
    }

    override fun saveAnnotations() {
        eventTracker.update(createRequest(), UseCase.SaveAnnotations())
    }
}
