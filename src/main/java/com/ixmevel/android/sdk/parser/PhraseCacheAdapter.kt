/*
 * Adds serialization to parsing, so phrase data can round-trip through a cached file.
 */
package com.ixmevel.android.sdk.parser

import com.ixmevel.android.sdk.repo.PhraseData
import java.io.InputStream

interface PhraseCacheAdapter : PhraseParser {
    val fileExtension: String

    fun serialize(data: PhraseData): InputStream
}
