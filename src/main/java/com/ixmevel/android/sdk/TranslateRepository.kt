package com.ixmevel.android.sdk

import java.util.Locale

public interface TranslateRepository {

    /**
     * Identifies the loaded translation set.
     */
    public val version: String
    public val locale: Locale

    public fun getString(key: String): String?
    public fun getArray(key: String): List<String>?
    // quantityName can be [zero, one, two, few, many, or other]
    public fun getPlural(key: String, quantityName: String): String?
}
