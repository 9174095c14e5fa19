/*
 * Writes migrated translations held in a reference for a bundle through the cache, with a no-op
 * callback.
 */
package com.ixmevel.android.sdk.repo

import com.ixmevel.android.sdk.LocaleBundle
import com.ixmevel.android.sdk.PhraseLog
import kotlin.jvm.internal.Ref

internal fun PhraseDiskCache.writeMigratedTranslations(
    bundle: LocaleBundle,
    data: Ref.ObjectRef<PhraseData>
) {
    PhraseLog.d("Writing migrated Translations")
    // Exceptions from write are caught and discarded without logging.
    runCatching {
        write(bundle, data.element, UnitLambda)
    }
}
