package com.belnonex.evmelix.views.backup.launch_dialog

import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderType

import io.reactivex.Observable

interface BackupDialog {

    interface Model {
        fun onStart()
        fun onStop()

        /**
         * Registers an app launch
         */
        fun onAppLaunch()

        /**
         * Requests a check whether a dialog should be shown. The result is emitted
         * through [stateObservable].
         */
        fun checkWhetherDialogShouldBeShown()
        val stateObservable: Observable<State>

        /**
         * Should be called after the actions related to [BackupDialog.State.DisplayDialog] state have been executed
         */
        fun dialogDisplayed()
    }

    /**
     * See [Model.stateObservable]
     */
    sealed class State {
        class NothingToDisplay : State()
        /**
         * Tells the view to show the placeholder. The view must then call dialogDisplayed, or the
         * state stays replayed.
         */
        class DisplayDialog(val placeholderType: BackupPlaceholderType) : State()
        /**
         * The view must call permissionRequestResult once with the grant result, or the flow stops
         * here.
         */
        class RequestPermission(val permissionRequestResult: (Boolean) -> Unit) : State()
    }
}
