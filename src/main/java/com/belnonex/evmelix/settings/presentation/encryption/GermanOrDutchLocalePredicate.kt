/*
 * Accepts a locale only when it fully equals Dutch-Netherlands or German-Germany.
 */
package com.belnonex.evmelix.settings.presentation.encryption

import com.belnonex.evmelix.core.interfaces.predicate.Predicate

import java.util.Locale

class GermanOrDutchLocalePredicate : Predicate<Locale> {
    private val netherlandsLocale = Locale("nl", "NL")
    private val germanyLocale = Locale("de", "DE")

    override fun satisfied(locale: Locale): Boolean {
        // Whole-locale equality, so plain German or German for Austria fails.
        return locale == netherlandsLocale || locale == germanyLocale
    }
}
