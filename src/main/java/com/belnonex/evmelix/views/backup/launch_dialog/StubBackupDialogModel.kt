/*
 * No-op BackupDialog.Model: every method does nothing and stateObservable, a BehaviorSubject with
 * no initial value, never emits, so subscribers receive no state.
 */
package com.belnonex.evmelix.views.backup.launch_dialog

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class StubBackupDialogModel : BackupDialog.Model {
    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onAppLaunch() {
    }

    override fun checkWhetherDialogShouldBeShown() {
    }

    override val stateObservable: Observable<BackupDialog.State> = BehaviorSubject.create()

    override fun dialogDisplayed() {
    }

}
