/*
 * Adapts the barcode library's CaptureManager so that scan results go to a QrCodeListener instead
 * of the base handling. The intent passed on always turns the library's own beep off and leaves
 * orientation unlocked.
 */
package app.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

import com.journeyapps.barcodescanner.BarcodeResult

import com.google.zxing.client.android.BeepManager

/**
 * Capture manager that forwards scanned codes to a listener and keeps the scanner beep off.
 */
internal class BarcodeCaptureManager(
    activity: Activity,
    decoratedBarcodeView: DecoratedBarcodeView
) : CaptureManager(activity, decoratedBarcodeView) {

    /**
     * The beep manager starts with beep disabled, so a scan only beeps after setBeepEnabled(true);
     * its vibrate setting is changed by setTorch.
     */
    private val captureManager: BeepManager = BeepManager(activity).apply { setBeepEnabled(false) }
    private var resultListener: QrCodeListener? = null

    override fun returnResult(rawResult: BarcodeResult?) {
        // super is not called, so a result that arrives while no listener is set is dropped.
        if (rawResult != null && resultListener != null) {
            captureManager.playBeepSoundAndVibrate()
            resultListener?.onQrCodeScanned(rawResult.result)
        }
    }

    override fun initializeFromIntent(intent: Intent?, savedInstanceState: Bundle?) {
        // A null intent is replaced with an empty one, and these extras overwrite any values the
        // caller set.
        val quitIntent = intent ?: Intent()
        quitIntent.putExtra("BEEP_ENABLED", false)
        quitIntent.putExtra("SCAN_ORIENTATION_LOCKED", false)

        super.initializeFromIntent(quitIntent, savedInstanceState)
    }

    fun setBeepEnabled(enabled: Boolean) {
        captureManager.setBeepEnabled(enabled)
    }

    fun setResultListener(listener: QrCodeListener?) {
        resultListener = listener
    }

    fun setTorch(enabled: Boolean) {
        captureManager.setVibrateEnabled(enabled)
    }

}
