package app.di4;

import android.content.Context;

import app.display2.TimeFormatter;
import inject.Factory;
import inject.ProvisionChecks;

/**
 * Static-only. Gets a TimeFormatter for the given context from the library and rejects a null
 * result.
 */
public abstract class LocaleFactory implements Factory {
    public static TimeFormatter provideLocale(Context context) {
        return (TimeFormatter) ProvisionChecks.checkNotNull(LibraryProvisionFactory.provideTimeFormatter(context));
    }
}
