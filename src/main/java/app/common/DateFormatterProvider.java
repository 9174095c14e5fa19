/*
 * Dagger factory that builds a new DateFormatter on each get() from the Context its provider
 * supplies; createDateFormatter does the same construction without a provider.
 */
package app.common;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.Context;

public final class DateFormatterProvider implements Factory {
    private final Provider contextProvider;

    public DateFormatterProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DateFormatterProvider create(Provider contextProvider) {
        return new DateFormatterProvider(contextProvider);
    }

    public static DateFormatter createDateFormatter(Context context) {
        return new DateFormatter(context);
    }

    @Override
    public DateFormatter get() {
        // The raw Provider's value is cast to Context; any other type throws ClassCastException
        // here.
        return createDateFormatter((Context) this.contextProvider.get());
    }
}
