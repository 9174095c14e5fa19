package app.config

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.documentfile.DocumentFileContract
import app.lifecycle2.Transformer
import flags.FeatureFlags

class MediaStoreUriResolver(
    private val context: Context,
) : Transformer<Uri, Result<DocumentFileContract>> {

    override fun transform(source: Uri): Result<DocumentFileContract> = toDocumentFile(source)

    fun toDocumentFile(from: Uri): Result<DocumentFileContract> =
        runCatching {
            // For example, an authority of "media" passes this check, while any other authority
            // goes to the failure branch.
            if (from.isMediaStoreUri()) {
                return@runCatching DocumentFileContract.create(
                    context,
                    from.toOriginalUri(),
                    null,
                ) ?: throw NullPointerException("Failed to create DocumentFileContract for uri $from")
            } else {
                throw IllegalArgumentException("Uri $from is not belongs to Media Store")
            }
        }

    private fun Uri.toOriginalUri(): Uri =
        if (FeatureFlags.isRequireOriginalSupported()) {
            // setRequireOriginal can throw. If it does, the unchanged Uri is used, so the file is
            // still opened.
            runCatching {
                MediaStore.setRequireOriginal(this)
            }.getOrElse {
                this
            }
        } else {
            this
        }
}
