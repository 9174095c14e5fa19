/*
 * Answers lookups from the current Phrase.repository and returns null for every key while no
 * repository is set. The text variants reuse the string lookups and convert the result with
 * fromHtml.
 */
package com.ixmevel.android.sdk

import android.icu.text.PluralRules

internal class PhraseTranslationsImpl : PhraseTranslations {

    override fun getQuantityString(key: String, quantity: Int): String? {
        val repository = Phrase.repository
        return if (repository != null) {
            // ICU rules for the repository's locale pick the plural category. For example, in
            // English a quantity of 1 selects "one" and 5 selects "other", and that name then keys
            // the plural map.
            val rules = PluralRules.forLocale(repository.locale)
            val quantityName = rules.select((quantity.toDouble()))
            repository.getPlural(key, quantityName)
        } else {
            null
        }
    }

    override fun getQuantityText(key: String, quantity: Int): CharSequence? {
        return getQuantityString(key, quantity)?.fromHtml()
    }

    override fun getString(key: String): String?{
        return Phrase.repository?.getString(key)
    }

    override fun getStringArray(key: String): List<String>? {
        return Phrase.repository?.getArray(key)
    }

    override fun getText(key: String): CharSequence? {
        return getString(key)?.fromHtml()
    }

    override fun getTextArray(key: String): List<CharSequence>? {
        return getStringArray(key)?.map { it.fromHtml() }
    }
}
