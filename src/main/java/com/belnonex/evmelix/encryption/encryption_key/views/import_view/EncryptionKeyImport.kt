package com.belnonex.evmelix.encryption.encryption_key.views.import_view

import com.belnonex.evrimex.EvriMexNative
import io.reactivex.Observable

/**
 * Contains interfaces for encryption import action
 */
interface EncryptionKeyImport {

    /**
     * Model for import encryption key view
     */
    interface Model {

        /**
         * Stream with states
         */
        val state: Observable<State>

        /**
         * Stream with errors
         */
        val error: Observable<Throwable>

        /**
         * Call to start processing
         */
        fun onStart()

        /**
         * Call to stop processing
         */
        fun onStop()

        /**
         * Save received key for selected path
         * @param[keyBundle] object with required data
         */
        fun saveKey(keyBundle: KeyBundle)
    }

    /**
     * States for import encryption key view
     */
    sealed class State {

        /**
         *  State when view is closed
         */
        class None : State()

        /**
         * State while key is being saved to the storage
         * @param[keyBundle]
         */
        class SavingKey(keyBundle: KeyBundle) : State()

        /**
         * State when key saved to the storage
         * @param[keyBundle] with proccessed data
         */
        class KeySaved(keyBundle: KeyBundle) : State()

        /**
         * State with error
         */
        class Error(val error: Throwable) : State()
    }

    /**
     * Data object
     * @param[encryptedDirectoryPath] encrypted directory name
     * @param[keyPair] key pair for this directory
     */
    class KeyBundle(val encryptedDirectoryPath: String,
                    val keyPair: EvriMexNative.evrimex_key_pair)


}
