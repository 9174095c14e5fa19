/*
 * Declares the single callback for recording a wrong PIN entry.
 */
package com.belnonex.evmelix.tracking.pin_code.unlock

interface UnlockPinCodeEventTracker {
    fun enteredIncorrectPinCode()
}
