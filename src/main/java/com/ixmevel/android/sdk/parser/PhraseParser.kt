/*
 * Contract for turning a phrase stream into phrase data; implementations may throw I/O or XML
 * pull-parser errors.
 */
package com.ixmevel.android.sdk.parser

import com.ixmevel.android.sdk.repo.PhraseData
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.InputStream

interface PhraseParser {
    @Throws(IOException::class, XmlPullParserException::class)
    fun parse(inputStream: InputStream): PhraseData
}
