/*
 * Static-only bridge from a DocumentStoreStrategy and SharedPreferences to a
 * CombinedDraftExtractor; the component's combinedDraftExtractor() supplies a freshly obtained
 * strategy and the scoped preferences, and nothing here caches the result.
 */
package app.di6;

import android.content.SharedPreferences;

import io.gallero.sdk.persistence.DocumentStoreStrategy;
import drafts.CombinedDraftExtractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreferencesStoreProvider
        implements Factory
{
    public static CombinedDraftExtractor provideCombinedDraftExtractor(
            ScannerModule scannerModuleParam,
            DocumentStoreStrategy documentStoreStrategyParam,
            SharedPreferences sharedPreferencesParam
    )
    {
        // Result passes through Preconditions.checkNotNullFromProvides before the cast.
        return (CombinedDraftExtractor) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideCombinedDraftExtractor(
                        documentStoreStrategyParam,
                        sharedPreferencesParam));
    }
}
