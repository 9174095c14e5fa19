/*
 * Static-only bridge from SharedPreferences to a MultipleDocumentsDraftExtractor, called by the
 * component's multipleDocumentsDraftExtractor() with its scoped preferences on each request.
 */
package app.di6;

import android.content.SharedPreferences;

import drafts.MultipleDocumentsDraftExtractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsProvider
        implements Factory
{
    public static MultipleDocumentsDraftExtractor provideMultipleDraftExtractor(
            ScannerModule scannerModuleParam,
            SharedPreferences sharedPreferencesParam
    )
    {
        return (MultipleDocumentsDraftExtractor) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideMultipleDraftExtractor(sharedPreferencesParam));
    }
}
