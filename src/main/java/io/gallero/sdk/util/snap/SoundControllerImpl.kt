/*
 * Plays a short bleep, optionally with a haptic pulse, and lets the caller suspend until the sound
 * ends. The sound comes from a Uri or a raw resource id, and preparePlayer builds a MediaPlayer
 * from it. playBleepSound vibrates first, then parks its continuation and resumes it from the
 * completion listener. releasePlayer resumes any parked continuation, so no caller stays suspended
 * once the player is gone. Once added to a Lifecycle, setUp runs on ON_START and release on
 * ON_STOP, rebuilding or discarding player and vibrator according to the enable flags.
 */
package io.gallero.sdk.util.snap

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.belnonex.evmelix.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SoundControllerImpl constructor(
    private val context: Context,
    private var bleepResId: Int? = R.raw.sound_bleep,
    private var bleepUri: Uri? = null
) : SoundController, LifecycleObserver {

    constructor(context: Context) : this(
        context,
        bleepResId = R.raw.sound_bleep,
    )

    constructor(context: Context, bleepResId: Int) : this(
        context,
        bleepResId = bleepResId,
        bleepUri = null
    )

    /**
     * Clears the resource id, so if the Uri cannot be loaded no player exists and plays resume
     * without sound.
     */
    constructor(context: Context, bleepUri: Uri) : this(
        context,
        bleepResId = null,
        bleepUri = bleepUri
    )

    /**
     * Both flags start false, so a new instance neither bleeps nor vibrates until the matching
     * setter enables it.
     */
    private var bleepEnabled: Boolean = false
    private var vibrationEnabled: Boolean = false
    /**
     * Caches only a granted result; while false, hasVibratePermission asks the platform again on
     * every call.
     */
    private var vibrationPermissionGranted = false

    private var mediaPlayer: MediaPlayer? = null
    private var bleepContinuation: CancellableContinuation<Unit>? = null
    private var vibrator: Vibrator? = null
    /**
     * Built on the first vibration on API 26+ and reused; it is cast back to VibrationEffect only
     * inside that branch.
     */
    private var vibrationEffect: Any? = null

    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        // Wakes a caller still suspended in playBleepSound, which would otherwise wait for a
        // completion callback the released player never sends.
        bleepContinuation?.let { if (it.isActive) it.resume(Unit) {} }
        bleepContinuation = null
    }

    private fun preparePlayer() {
        if (bleepUri == null && bleepResId == null)
            throw IllegalStateException("Bleep sound resource not set! Use one of constructors or setter methods to set bleep sound from app's resources or file' Uri.")
        releasePlayer()
        // A set Uri takes precedence; the resource id is only a fallback.
        mediaPlayer = if (bleepUri != null) MediaPlayer.create(context, bleepUri) else null
        // With a Uri set and the resource id null, a failed Uri load leaves the player null.
        mediaPlayer = mediaPlayer ?: bleepResId?.let { MediaPlayer.create(context, it) }
    }

    private fun setUpVibrator() {
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    private fun hasVibratePermission(): Boolean {
        if (!vibrationPermissionGranted)
            vibrationPermissionGranted = PackageManager.PERMISSION_GRANTED ==
                    ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE)
        return vibrationPermissionGranted
    }

    private fun clearVibrator() {
        vibrator = null
    }

    @SuppressLint("MissingPermission")
    override suspend fun playBleepSound() =
        suspendCancellableCoroutine<Unit> { continuation ->
            if (vibrationEnabled && vibrator != null && hasVibratePermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (vibrationEffect == null)
                        // API 29+ uses the predefined click; API 26 to 28 use a 100 ms one-shot at
                        // default amplitude.
                        vibrationEffect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK) else
                            VibrationEffect.createOneShot(
                                SoundControllerImpl.vibrationDurationMs,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )

                    vibrator?.vibrate(
                        vibrationEffect as VibrationEffect,
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build()
                    )
                } else {
                    @Suppress("DEPRECATION")
                    vibrator?.vibrate(SoundControllerImpl.vibrationDurationMs)
                }
            }

            if (bleepEnabled) {
                // A fresh player is created on every play, releasing the previous one.
                preparePlayer()
                // The coroutine resumes when playback completes or the player is released, so
                // callers wait for the whole bleep.
                if (mediaPlayer == null) continuation.resume(Unit) {}
                else {
                    // Stored so releasePlayer, run by release, setBleepEnabled(false) or the next
                    // play, can resume this caller if playback never completes.
                    bleepContinuation = continuation
                    mediaPlayer?.setOnCompletionListener {
                        // Clears the field only if a later play has not already replaced it with
                        // its own continuation.
                        if (bleepContinuation === continuation) bleepContinuation = null
                        // The isActive check avoids a second resume when releasePlayer already
                        // resumed it or it was cancelled.
                        if (continuation.isActive) continuation.resume(Unit) {}
                    }
                    mediaPlayer?.start()
                }
            } else continuation.resume(Unit) {}
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun release() {
        releasePlayer()
        clearVibrator()
    }

    override fun setBleepEnabled(enable: Boolean) {
        when {
            bleepEnabled && enable -> {}
            // Enabling prepares the player at once, so a missing source throws here; disabling
            // releases it and wakes any waiting caller.
            bleepEnabled.not() && enable -> preparePlayer()
            enable.not() -> releasePlayer()
        }
        // Assigned after the switch, so if preparePlayer throws the flag keeps its old value.
        bleepEnabled = enable
    }

    override fun setBleepResId(resId: Int) {
        bleepResId = resId
        bleepUri = null

        // Builds the player right away, whether or not bleep is enabled.
        preparePlayer()
    }

    override fun setBleepUri(uri: Uri) {
        bleepUri = uri
        bleepResId = null

        preparePlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun setUp() {
        // Rebuilds only what is enabled, since release on ON_STOP discarded both player and
        // vibrator.
        if (bleepEnabled)
            preparePlayer()
        if (vibrationEnabled)
            setUpVibrator()
    }

    override fun setVibrationEnabled(enable: Boolean) {
        when {
            vibrationEnabled && enable -> {}
            vibrationEnabled.not() && enable -> setUpVibrator()
            enable.not() -> clearVibrator()
        }
        vibrationEnabled = enable
    }

    companion object {
        /**
         * Vibration length in milliseconds, used below API 29.
         */
        const val vibrationDurationMs = 100L
    }
}
