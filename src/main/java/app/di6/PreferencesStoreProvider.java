package app.di6;

import android.content.SharedPreferences;

import documents.DocumentStoreStrategy;
import drafts.CombinedDraftExtractor;

/**
 * Static bridge that builds a CombinedDraftExtractor from a strategy and preferences.
 */
public abstract class PreferencesStoreProvider
        implements Ap.e_2
{
    public static CombinedDraftExtractor provideCombinedDraftExtractor(
            ScannerModule scannerModuleParam,
            DocumentStoreStrategy documentStoreStrategyParam,
            SharedPreferences sharedPreferencesParam
    )
    {
        // Result passes through Ap.h_2.d before the cast.
        return (CombinedDraftExtractor) Ap.h_2.d(
                scannerModuleParam.provideCombinedDraftExtractor(
                        documentStoreStrategyParam,
                        sharedPreferencesParam));
    }
}
