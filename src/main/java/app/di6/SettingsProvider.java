package app.di6;

import android.content.SharedPreferences;

import drafts.MultipleDocumentsDraftExtractor;

/**
 * Static bridge that builds the multi-document draft extractor from preferences only.
 */
public abstract class SettingsProvider
        implements Ap.e_2
{
    public static MultipleDocumentsDraftExtractor provideMultipleDraftExtractor(
            ScannerModule scannerModuleParam,
            SharedPreferences sharedPreferencesParam
    )
    {
        return (MultipleDocumentsDraftExtractor) Ap.h_2.d(
                scannerModuleParam.provideMultipleDraftExtractor(sharedPreferencesParam));
    }
}
