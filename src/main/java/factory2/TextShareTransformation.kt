/*
 * Saves shared text as one .txt file and returns its file URI inside a Single. The file name is
 * built by toFileName and then cleaned of path separators. Each save first deletes the whole
 * shared-text folder, so earlier saved texts are lost.
 */
package factory2

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import app.lifecycle2.Transformer
import io.reactivex.rxjava3.core.Single
import app.util.createParentDirectories
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import settings.keys.PathProvider

class TextShareTransformation(
    private val pathProvider: PathProvider
) :  Transformer<Intent, Single<List<Uri>>> {

    companion object {

        @Throws(IOException::class)
        private fun saveTextAsUri(transformation: TextShareTransformation, intent: Intent): List<Uri> {
            // Previously shared texts are removed before the new one is written
            File(
                transformation.pathProvider.sharedTextPath()
            ).deleteRecursively()
            // A missing text returns an empty list, but only after the folder has already been
            // deleted.
            val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
                ?: return emptyList()
            // The path is the folder, SEPARATOR, the derived name and ".txt"; for example, text
            // "see example.com/page" gives example.com.txt.
            val fileInput = File(
                transformation.pathProvider.sharedTextPath()
                        + PathProvider.SEPARATOR + transformation.
                    toFileName(
                        sharedText
                    )
                        + ".txt"
            )
            fileInput.createParentDirectories()
            // The result of createNewFile is ignored, and writeText replaces any content, so a
            // file with the same name is overwritten.
            fileInput.createNewFile()
            fileInput.writeText(sharedText)
            return listOf(Uri.fromFile(fileInput))
        }
    }

    // Uses the first domain found in the text, else the trimmed text, else a timestamp
    private fun toFileName(string: String): String {
        val domainIntentPattern = Patterns.DOMAIN_NAME
        val domainMatcher = domainIntentPattern.matcher(string)
        if (domainMatcher.find()) {
            val domainName = domainMatcher.group()
            if (!domainName.isBlank()) {
                // take(40) caps the length before separators are swapped, and the swaps are one
                // character for one, so the name never grows past 40.
                return replaceSeparators(domainName.take(40))
            }
        }
        return if (!string.isBlank()) {
            replaceSeparators(string.trim().take(40))
        } else {
            // Reached only for blank text, including text that is only whitespace, which falls
            // back to the current time in English locale.
            SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss", Locale.ENGLISH)
                .format(Date())
        }
    }

    private fun replaceSeparators(name: String): String {
        // Each slash, backslash and NUL becomes an underscore, so a domain or text cannot add path
        // levels.
        return name.replace('/', '_').replace('\\', '_').replace('\u0000', '_')
    }

    /**
     * The lock covers only building the Single; the file work runs later, on subscription, outside
     * it.
     */
    @Synchronized
    fun transformText(from: Intent): Single<List<Uri>> {
        return Single.fromCallable<List<Uri>>({ saveTextAsUri(this,
            from
        ) })
    }

    override fun transform(
        from: Intent
    ): Single<List<Uri>> {
        return transformText(
            from
        )
    }

}
