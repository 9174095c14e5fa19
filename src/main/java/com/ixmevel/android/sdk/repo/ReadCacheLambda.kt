/*
 * Function object that parses a bundle's translations from a given file, or with the legacy parser
 * from the file named by the bundle hash when that file is absent.
 */
package com.ixmevel.android.sdk.repo

import com.ixmevel.android.sdk.LocaleBundle
import java.io.File
import java.io.FileInputStream

internal class ReadCacheLambda(
    private val file: File,
    private val cache: PhraseDiskCache,
    private val bundle: LocaleBundle
) : () -> PhraseData {
    override fun invoke(): PhraseData =
        if (file.exists()) {
            cache.parser.parse(FileInputStream(file))
        } else {
            // Fall back to the file named by the bundle hash
            cache.legacyParser.parse(FileInputStream(cache.getFile(bundle.hash)))
        }
}
