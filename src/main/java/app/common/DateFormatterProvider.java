package app.common;

import android.content.Context;

public final class DateFormatterProvider implements Ap.e_2 {
    private final Qr.a_2 contextProvider;

    public DateFormatterProvider(Qr.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DateFormatterProvider create(Qr.a_2 contextProvider) {
        return new DateFormatterProvider(contextProvider);
    }

    public static DateFormatter createDateFormatter(Context context) {
        return new DateFormatter(context);
    }

    /**
     * Each call builds a new DateFormatter from whatever context contextProvider returns at that
     * moment.
     */
    @Override
    public DateFormatter get() {
        return createDateFormatter((Context) this.contextProvider.get());
    }
}
