/*
 * Connects an activity-result launcher to a WebView file chooser: setCallback stores the pending
 * callback, and each activity result is converted and delivered to it.
 */
package app.selrovex

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class FileChooserResultHandler : ActivityResultCallback<ActivityResult> {
    /**
     * Null until setCallback runs; results that arrive while it is null are dropped.
     */
    private var callback: ValueCallback<Array<Uri>>? = null
    override fun onActivityResult(result: ActivityResult) {
        handleResult(result)
    }

    fun handleResult(result: ActivityResult) {
        // A cancelled pick answers the pending WebView chooser callback with null.
        if (result.resultCode == Activity.RESULT_OK) {
            // parseResult turns the returned Intent into the selected Uris, or null when it
            // carries none.
            callback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            )
        } else {
            callback?.onReceiveValue(null)
        }
    }

    fun setCallback(callback: ValueCallback<Array<Uri>>?) {
        this.callback = callback
    }
}
