/*
 * Turns a share intent into a Single of file URIs by picking the stream or text transformation;
 * any other intent yields an empty list.
 */
package factory2

import android.content.Intent
import android.net.Uri
import app.lifecycle2.Transformer
import io.reactivex.rxjava3.core.Single

class FileImportSource(
    private val streamTransformation: StreamTransformation,
    private val textTransformation: TextShareTransformation
) : Transformer<Intent, Single<List<Uri>>> {

    override fun transform(
        from: Intent
    ): Single<List<Uri>> {
        return routeIntent(from)
    }

    fun routeIntent(from: Intent): Single<List<Uri>> {
        return when {
            // Stream is checked first, so an intent carrying both extras never reaches the text
            // path.
            from.hasExtra(Intent.EXTRA_STREAM) -> streamTransformation.transformStream(from)
            from.hasExtra(Intent.EXTRA_TEXT) -> textTransformation.transformText(from)
            else -> Single.just(emptyList())
        }
    }

}
