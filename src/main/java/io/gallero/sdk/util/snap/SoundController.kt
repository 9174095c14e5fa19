/*
 * Contract for playing a bleep with optional vibration, with lifecycle set-up, release and a
 * suspending play.
 */
package io.gallero.sdk.util.snap

import android.net.Uri

interface SoundController {

    fun setUp()

    fun release()

    fun setBleepResId(resId: Int)

    fun setBleepUri(uri: Uri)

    fun setBleepEnabled(enable: Boolean)

    suspend fun playBleepSound()

    fun setVibrationEnabled(enable: Boolean)
}
