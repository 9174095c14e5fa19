/*
 * Parses a bundle's cached translations into the cache's state as a pair of bundle id and parsed
 * data, optionally under a time limit, and logs then rethrows any failure.
 */
package com.ixmevel.android.sdk.repo

import com.ixmevel.android.sdk.LocaleBundle
import com.ixmevel.android.sdk.Phrase
import com.ixmevel.android.sdk.PhraseLog
import java.io.FileNotFoundException
import kotlinx.coroutines.withTimeout

internal suspend fun PhraseDiskCache.loadCachedTranslations(bundle: LocaleBundle) {
    PhraseLog.d("Reading cached Translations for: ${bundle.localeCode}")
    try {
        val timeoutMs = Phrase.cacheLoadingTimeout
        // A negative timeout means parsing runs without a time limit
        if (timeoutMs >= 0) {
            // withTimeout(0) fails at once, so zero does not mean unlimited; an overrun throws
            // TimeoutCancellationException, which the Throwable catch below logs and rethrows.
            withTimeout(timeoutMs) {
                state = (bundle.id to parseCache(bundle))
            }
        } else {
            state = (bundle.id to parseCache(bundle))
        }
    } catch (e: FileNotFoundException) {
        PhraseLog.e("Reading cached Translation failed: No cached file for \"${bundle.localeCode}\" present")
        throw e
    } catch (t: Throwable) {
        PhraseLog.e("Reading cached Translation failed", t)
        throw t
    }
}
