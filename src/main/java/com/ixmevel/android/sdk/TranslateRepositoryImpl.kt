/*
 * Serves one translation version for a locale straight from the PhraseData maps, returning null
 * for absent keys.
 */
package com.ixmevel.android.sdk

import com.ixmevel.android.sdk.repo.PhraseData
import java.util.Locale

internal class TranslateRepositoryImpl(
    override val version: String,
    val data: PhraseData,
    override val locale: Locale,
) : TranslateRepository {

    override fun getArray(key: String): List<String>? {
        @Suppress("UNCHECKED_CAST")
        return data.arrays[key] as List<String>?
    }

    override fun getPlural(key: String, quantityName: String): String? {
        // Plurals are nested, with each key mapping to a category-to-text map, so a missing key
        // and a missing category both give null.
        @Suppress("UNCHECKED_CAST") val plural = data.plurals[key] as Map<String, String>?
        return plural?.get(quantityName)
    }

    override fun getString(key: String): String? {
        return data.strings[key] as String?
    }
}
