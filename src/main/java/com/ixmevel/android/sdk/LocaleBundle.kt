/*
 * Picks the bundle's locale, custom code over default, and fixes its id and log label at
 * construction; the hash is computed only on first read.
 */
package com.ixmevel.android.sdk

import java.util.Locale

data class LocaleBundle(
    val environment: String,
    val distribution: String,
    val defaultLocale: Locale,
    internal val customLocaleCode: String? = null
) {
    val locale: Locale
    val localeCode: String
    val id: String
    val hash: String by lazy(LocaleHashProvider(this))
    val logString: String
    init{
        this.locale = customLocaleCode?.let { localeFromString(it) } ?: defaultLocale
        // A custom code is kept verbatim; only the default locale's string is normalized.
        this.localeCode = customLocaleCode
            ?: normalizeLocaleStringForApi(
                defaultLocale.toString()
            )
        this.id = "${distribution}-${environment}-${localeCode}"
        this.logString = "$localeCode (${if (customLocaleCode == null) "default" else "custom"})"
    }
}
