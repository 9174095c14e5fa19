/*
 * Adapts the AndroidX multiple-visual-media picker into a contract that takes MIME types and
 * returns the chosen URIs. It builds an image-only picker request, adds the caller's MIME types,
 * and on the PICK_IMAGES action also sets the item limit. Result parsing is left to the wrapped
 * contract.
 */
package app.imagepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class ImagePickContract(private val maxItems: Int) : ActivityResultContract<Array<String>, List<Uri>>() {
    private val delegate = ActivityResultContracts.PickMultipleVisualMedia(maxItems)

    override fun createIntent(context: Context, mimeTypes: Array<String>): Intent {
        val intent = delegate.createIntent(
            context,
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
        // The MIME types are added on top of the image-only request, whatever action the delegate
        // chose.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // The item limit is added only when the delegate produced the PICK_IMAGES action.
        if(intent.action == "androidx.activity.result.contract.action.PICK_IMAGES") {
            intent.putExtra("androidx.activity.result.contract.extra.PICK_IMAGES_MAX", maxItems)
        }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> = delegate.parseResult(resultCode, intent)
}
