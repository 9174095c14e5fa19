/*
 * Defines the contract between the encryption-info screen and its model. The model emits State
 * values through an Observable, recomputes them from flags and a path or from an error, and is
 * released with onDestroy.
 */
package com.belnonex.evmelix.encryption.presentation

import io.reactivex.Observable

interface EncryptionInfo {

    interface Model {
        fun getState(): Observable<State>
        fun onDestroy()
        fun updateState(throwable: Throwable)
        fun updateState(showEncryptionInfo: Boolean, isLoaded: Boolean, path: String)
    }

    sealed class State {
        object Idle : State()
        object Loading : State()
        object UserKeyImported : State()
        object UserKeyNotImported : State()
        object IncorrectUserKey : State()
        object NoInternetConnection : State()
        object Error : State()
    }
}
