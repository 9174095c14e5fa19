/*
 * Abstract holder of one static method that builds a TimeFormatter for the given Context via
 * LibraryProvisionFactory and throws NullPointerException if none comes back.
 */
package app.di4;

import android.content.Context;

import app.display2.TimeFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocaleFactory implements Factory {
    public static TimeFormatter provideLocale(Context context) {
        return (TimeFormatter) Preconditions.checkNotNull(LibraryProvisionFactory.provideTimeFormatter(context));
    }
}
