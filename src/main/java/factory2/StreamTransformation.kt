/*
 * Reads an intent's shared URIs lazily inside a Single, so the extras are read only on
 * subscription. On API 33 and later the typed getters are used, and below that the deprecated
 * untyped ones.
 */
package factory2

import android.content.Intent
import android.net.Uri
import android.os.Build
import io.reactivex.rxjava3.core.Single

/**
 * Reads the content URIs that another app shares through [Intent.EXTRA_STREAM]: one URI for
 * ACTION_SEND, a list for ACTION_SEND_MULTIPLE.
 */
class StreamTransformation {

    fun transformStream(from: Intent): Single<List<Uri>> {
        return Single.fromCallable { readStreamUris(from) }
    }

    private fun readStreamUris(intent: Intent): List<Uri> {
        // Any action other than ACTION_SEND_MULTIPLE reads the single extra. A missing extra gives
        // an empty list, and null entries are dropped.
        return if (intent.action == Intent.ACTION_SEND_MULTIPLE) {
            readUriList(intent).filterNotNull()
        } else {
            listOfNotNull(readUri(intent))
        }
    }

    @Suppress("DEPRECATION")
    private fun readUriList(intent: Intent): List<Uri?> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
        } else {
            intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM)
        } ?: emptyList()
    }

    @Suppress("DEPRECATION")
    private fun readUri(intent: Intent): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        } else {
            intent.getParcelableExtra(Intent.EXTRA_STREAM)
        }
    }
}
