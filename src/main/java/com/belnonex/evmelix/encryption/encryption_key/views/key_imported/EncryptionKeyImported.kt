/*
 * Defines the contract for the key-imported screen: the states a key deletion can end in, and a
 * model with state, error and dialog streams and start, stop and delete calls.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.key_imported

import io.reactivex.Observable

interface EncryptionKeyImported {
    sealed class State {
        class None : State()
        class KeyDeleted : State()
        class KeyDeletionDenied : State()
        class Error(val error: Throwable) : State()
    }

    interface Model {

        val state: Observable<State>

        val error: Observable<Throwable>

        val showCameraUploadDialog: Observable<Any>

        fun onStart()

        fun onStop()

        fun deleteKey(keyPath: String)
    }
}
