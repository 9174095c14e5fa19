/*
 * Caches phrase data as UTF-8 JSON via Gson; serialize encodes it in memory and parse decodes that
 * same format back.
 */
package com.ixmevel.android.sdk.parser

import com.google.gson.Gson
import com.ixmevel.android.sdk.repo.PhraseData
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader

class PhraseJsonCacheAdapter(
    private val gson: Gson = Gson()
) : PhraseCacheAdapter {

    override val fileExtension = "json"

    override fun parse(inputStream: InputStream): PhraseData {
        // Decodes as UTF-8 to match serialize, and leaves the stream open for the caller to close.
        return gson.fromJson(InputStreamReader(inputStream, Charsets.UTF_8), PhraseData::class.java)
    }

    override fun serialize(data: PhraseData): InputStream {
        val json = gson.toJson(data)
        return BufferedInputStream(ByteArrayInputStream(json.toByteArray(Charsets.UTF_8)), 8192)
    }
}
