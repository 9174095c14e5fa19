/*
 * Closed set of singleton states for the encryption info view; being sealed, a when over it can be
 * exhaustive without an else branch.
 */
package com.belnonex.evmelix.encryption.presentation

sealed class EncryptionViewState {
    object NoInternetState : EncryptionViewState()
    object MissingKeyState : EncryptionViewState()
    object KeyNotImportedState : EncryptionViewState()
    object IncorrectKeyState : EncryptionViewState()
    object SuccessState : EncryptionViewState()
    object GenericErrorState : EncryptionViewState()
    object EncryptionDisabledState : EncryptionViewState()
}
