/*
 * Declares key-based lookups of translated strings, plurals and arrays, each of which can return
 * null when no value exists.
 */
package com.ixmevel.android.sdk

public interface PhraseTranslations {

    public fun getQuantityString(key: String, quantity: Int): String?
    public fun getQuantityText(key: String, quantity: Int): CharSequence?
    public fun getString(key: String): String?
    public fun getStringArray(key: String): List<String>?
    public fun getText(key: String): CharSequence?
    public fun getTextArray(key: String): List<CharSequence>?
}
