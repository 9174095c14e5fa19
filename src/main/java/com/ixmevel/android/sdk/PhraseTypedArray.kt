/*
 * Extends TypedArray so that an attribute referencing a resource is resolved through Resources. It
 * falls back to the TypedArray's own value when there is no reference, or when the lookup throws
 * or returns null. The overloads that take a default only replace a final null with it.
 */
package com.ixmevel.android.sdk

import android.content.res.TypedArray

public object PhraseTypedArray {

    @JvmStatic
    public fun TypedArray.getStringWithPhrase(index: Int): String? {
        // ANDROID_NO_ID is the value returned when the attribute holds no resource reference, and
        // in that case the code goes straight to the plain read.
        val phraseResId = getResourceId(index, ANDROID_NO_ID)
        if (phraseResId != ANDROID_NO_ID) {
            // Lookup failures, such as a missing resource, are swallowed so that the fallback read
            // below still runs.
            val phraseValue = runCatching {
                resources.getString(phraseResId)
            }.getOrNull()
            if (phraseValue != null) {
                return phraseValue
            }
        }
        return getString(index)
    }

    @JvmStatic
    public fun TypedArray.getTextArrayWithPhrase(index: Int): Array<CharSequence>? {
        val phraseResId = getResourceId(index, ANDROID_NO_ID)
        if (phraseResId != ANDROID_NO_ID) {
            val phraseValue = runCatching {
                resources.getTextArray(phraseResId)
            }.getOrNull()
            if (phraseValue != null) {
                return phraseValue
            }
        }
        return getTextArray(index)
    }

    @JvmStatic
    public fun TypedArray.getTextWithPhrase(index: Int): CharSequence? {
        val phraseResId = getResourceId(index, ANDROID_NO_ID)
        if (phraseResId != ANDROID_NO_ID) {
            val phraseValue = runCatching {
                resources.getText(phraseResId)
            }.getOrNull()
            if (phraseValue != null) {
                return phraseValue
            }
        }
        return getText(index)
    }

    @JvmStatic
    public fun TypedArray.getStringWithPhrase(index: Int, default: String): String {
        return getStringWithPhrase(index) ?: default
    }

    @JvmStatic
    public fun TypedArray.getTextWithPhrase(index: Int, default: CharSequence): CharSequence {
        return getTextWithPhrase(index) ?: default
    }

}
