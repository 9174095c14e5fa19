// Stand-in for the over-the-air translation SDK, which no registry serves: answers from the
// translations cached on disk and falls back to the app's own strings (README: Stand-ins).
package com.ixmevel.android.sdk

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/**
 * Resources that answer string, plural and array lookups from the translations loaded by Phrase,
 * by resource entry name, and fall back to base for everything else.
 */
@Suppress("DEPRECATION")
internal class PhraseResources(
    private val base: Resources,
) : Resources(base.assets, base.displayMetrics, base.configuration) {

    private fun key(id: Int): String? = runCatching { base.getResourceEntryName(id) }.getOrNull()

    override fun getText(id: Int): CharSequence =
        key(id)?.let { Phrase.translations.getText(it) } ?: base.getText(id)

    override fun getString(id: Int): String =
        key(id)?.let { Phrase.translations.getString(it) } ?: base.getString(id)

    override fun getQuantityText(id: Int, quantity: Int): CharSequence =
        key(id)?.let { Phrase.translations.getQuantityText(it, quantity) } ?: base.getQuantityText(id, quantity)

    override fun getQuantityString(id: Int, quantity: Int): String =
        key(id)?.let { Phrase.translations.getQuantityString(it, quantity) } ?: base.getQuantityString(id, quantity)

    override fun getStringArray(id: Int): Array<String> =
        key(id)?.let { Phrase.translations.getStringArray(it) }?.toTypedArray() ?: base.getStringArray(id)

    override fun getTextArray(id: Int): Array<CharSequence> =
        key(id)?.let { Phrase.translations.getTextArray(it) }?.toTypedArray() ?: base.getTextArray(id)
}

/**
 * A context whose resources are PhraseResources over the resources of base.
 */
internal class PhraseContextWrapper(base: Context) : ContextWrapper(base) {
    private val phraseResources: Resources by lazy { PhraseResources(base.resources) }

    override fun getResources(): Resources = phraseResources
}
