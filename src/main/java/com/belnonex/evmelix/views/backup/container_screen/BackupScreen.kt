/*
 * Declares the model, view and presenter contracts for a backup screen. The model publishes State
 * values that may name a screen to navigate to, the view shows or hides progress and reports a
 * settings load error, and the presenter is told when the view is created and destroyed.
 */
package com.belnonex.evmelix.views.backup.container_screen

import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.views.backup.BackupNavigation
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderType

import io.reactivex.Observable

interface BackupScreen {

    interface Model {

        fun stateObservable(): Observable<State>
        fun onStart()
        fun onStop()

        /**
         * A default State has no navigation target; ErrorState has none either and carries the
         * failure instead.
         */
        open class State(val screenToNavigate: Optional<ScreenToNavigate>) {
            companion object {
                fun createDefault(): State {
                    return State(Optional.absent())
                }
            }
        }

        class ErrorState(val throwable: Throwable) : State(Optional.absent())

    }

    interface View : BackupNavigation {
        fun showProgress()
        fun isNavigationStackFirstEntryBackupAndRestoreScreen(): Boolean
        fun hideProgress()
        fun showCantLoadBackupSettingsError()
    }

    interface Presenter {
        fun onViewCreated()
        fun onViewDestroyed()
    }

    sealed class ScreenToNavigate {
        class Placeholder(val placeholderType: BackupPlaceholderType) : ScreenToNavigate()
        class BackupAndRestore : ScreenToNavigate()
    }

}
