/*
 * Turns the restore screens' selection calls into analytics events. init reports the page view
 * through select; every other call reports a use case through update. Each event carries a newly
 * built BackupRestore screen state whose parameters come from the context.
 */
package model

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

/**
 * Tracks the restore screens' selection on the BackupRestore screen state: the page view, each data
 * kind switched on or off, and the restore started.
 */
class RestoreSettingsTracker(
    private val eventTracker: SelectionCallback<Any?, Any?>,
    private val context: Context
) : BackupSettingsModel {
    override fun init() {
        eventTracker.select(buildEventConfig())
    }

    /**
     * For example, true sends PhotosOn and false sends PhotosOff; the setters for the other data
     * kinds below follow the same pattern.
     */
    override fun setImagesEnabled(enabled: Boolean) = track(if (enabled) UseCase.PhotosOn() else UseCase.PhotosOff())

    override fun setAudioEnabled(enabled: Boolean) = track(if (enabled) UseCase.AudioOn() else UseCase.AudioOff())

    override fun setVideosEnabled(enabled: Boolean) = track(if (enabled) UseCase.VideosOn() else UseCase.VideosOff())

    override fun setContactsEnabled(enabled: Boolean) = track(if (enabled) UseCase.ContactsOn() else UseCase.ContactsOff())

    override fun setCalendarEnabled(enabled: Boolean) = track(if (enabled) UseCase.CalendarOn() else UseCase.CalendarOff())

    override fun onRestoreRequested() = track(UseCase.StartRestore())

    private fun track(useCase: UseCase) {
        eventTracker.update(buildEventConfig(), useCase)
    }

    /**
     * Built anew for each event rather than kept in a field, so every report gets its own screen
     * state.
     */
    private fun buildEventConfig() = ScreenState.BackupRestore()
        .setParamsProvider(AndroidEnvironment(context))
}
