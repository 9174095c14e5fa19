package ui.base

import app.access.BackgroundJob
import app.network.state.DownloadState
import app.network.state.StateHolder
import app.network.state.StateTrigger

abstract class SyncableDocumentBase:
    BackgroundJob(),
    StateHolder
{
    // This is a val fixed to MANUAL, so getSnapshot always reports MANUAL.
    private val syncMode: StateTrigger = StateTrigger.MANUAL
    private var syncState: DownloadState = DownloadState.NONE

    // The state is stored before the listener is told, so the listener already sees the new value.
    override fun setState(type: DownloadState) {
        updateState(type)
        notifyComplete()
    }

    override fun getSnapshot(): StateTrigger {
        return syncMode
    }

    override fun getState(): DownloadState {
        return syncState
    }

    override fun updateState(state: DownloadState) {
        syncState = state
    }
}
