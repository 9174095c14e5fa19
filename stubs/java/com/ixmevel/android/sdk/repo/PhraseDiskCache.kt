// Stand-in for the over-the-air translation SDK, which no registry serves: answers from the
// translations cached on disk and falls back to the app's own strings (README: Stand-ins).
package com.ixmevel.android.sdk.repo

import com.ixmevel.android.sdk.LocaleBundle
import com.ixmevel.android.sdk.parser.PhraseCacheAdapter
import com.ixmevel.android.sdk.parser.PhraseJsonCacheAdapter
import com.ixmevel.android.sdk.parser.PhraseParser
import com.ixmevel.android.sdk.parser.PhraseXmlParser
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * Translations kept as files in dir: one file per locale bundle, named by the bundle id and the
 * extension of parser. Files named by the bundle hash come from older versions and are read with
 * legacyParser.
 */
internal class PhraseDiskCache(
    private val dir: File,
    val parser: PhraseCacheAdapter = PhraseJsonCacheAdapter(),
    val legacyParser: PhraseParser = PhraseXmlParser(),
) {
    /**
     * The bundle id paired with its translations, once they were read.
     */
    @Volatile
    var state: Pair<String, PhraseData>? = null

    fun getFile(name: String): File = File(dir, name)

    fun fileFor(bundle: LocaleBundle): File = getFile("${bundle.id}.${parser.fileExtension}")

    fun parseCache(bundle: LocaleBundle): PhraseData = ReadCacheLambda(fileFor(bundle), this, bundle).invoke()

    /**
     * Writes data for bundle, replacing the earlier file only once the new one is complete, then
     * calls onWritten.
     */
    fun write(bundle: LocaleBundle, data: PhraseData, onWritten: () -> Unit) {
        dir.mkdirs()
        val target = fileFor(bundle)
        val temp = File(dir, target.name + ".tmp")
        parser.serialize(data).use { input ->
            temp.outputStream().use { output -> input.copyTo(output) }
        }
        if (!temp.renameTo(target)) {
            temp.delete()
            throw java.io.IOException("Could not write ${target.name}")
        }
        state = bundle.id to data
        onWritten()
    }

    /**
     * Reads the translations of bundle again; a failure (already logged) keeps the state as it was.
     * Translations that came from a legacy file are written again in the current format.
     */
    fun refreshLocaleCache(bundle: LocaleBundle) {
        runCatching {
            runBlocking { loadCachedTranslations(bundle) }
        }.onSuccess {
            val data = state?.second
            if (data != null && !fileFor(bundle).exists()) {
                writeMigratedTranslations(bundle, Ref.ObjectRef<PhraseData>().also { it.element = data })
            }
        }
    }
}
