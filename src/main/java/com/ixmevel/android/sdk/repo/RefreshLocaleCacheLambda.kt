/*
 * Wraps refreshLocaleCache for one bundle as a no-argument function so the call can be deferred.
 */
package com.ixmevel.android.sdk.repo

import com.ixmevel.android.sdk.LocaleBundle

internal class RefreshLocaleCacheLambda(
    private val cache: PhraseDiskCache,
    private val bundle: LocaleBundle
) : () -> Unit  {
    override fun invoke() {
        cache.refreshLocaleCache(bundle)
    }
}
