/*
 * A SoundController whose every method does nothing, so playBleepSound returns at once without
 * sound or vibration.
 */
package io.gallero.sdk.util.snap

import android.net.Uri

class StubSoundController : SoundController {

    override fun setUp() {}

    override fun release() {}

    override fun setBleepResId(resId: Int) {}

    override fun setBleepUri(uri: Uri) {}

    override fun setBleepEnabled(enable: Boolean) {}

    override suspend fun playBleepSound() {}

    override fun setVibrationEnabled(enable: Boolean) {}
}
