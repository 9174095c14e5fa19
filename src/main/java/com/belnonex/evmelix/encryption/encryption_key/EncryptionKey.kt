/*
 * Declares the encryption-key screen contract. The Presenter forwards load and lifecycle calls to
 * the Model. The Model publishes screen State values and stream errors on separate Observables,
 * and the Presenter renders them on the View.
 */
package com.belnonex.evmelix.encryption.encryption_key

import io.reactivex.Observable

interface EncryptionKey {

    interface Presenter {
        fun loadScreen()
        fun onStart(view: View)
        fun onStop()
    }

    interface View {
        fun showMessage(message: String)
        fun showCanNotLoadScreenError()
        fun showProgress()
        fun hideProgress()
        fun showImportKeyView(userRole: UserRole)
        fun showKeyImportedView(encryptionKey: String)
        fun closeView()
        fun showPlaceholderView()
    }

    interface Model {
        val state: Observable<State>
        /**
         * Carries failures of the state stream itself. Load failures arrive as State.Error on
         * state instead.
         */
        val error: Observable<Throwable>

        fun loadScreen()
        fun onStart()
        fun onStop()
    }

    /**
     * Each subclass is one screen outcome. Processing marks a load in progress, and the payload
     * classes carry what the View needs.
     */
    sealed class State {
        class None : State()
        class Processing : State()
        class ShowPlaceholderView : State()
        class ShowImportKeyView(val userRole: UserRole) : State()
        class ShowKeyImportedView(val encryptionKey: String) : State()
        class Error(val error: Throwable) : State()
    }
}
