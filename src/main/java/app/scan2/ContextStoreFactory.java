package app.scan2;

import android.content.Context;

/**
 * Creates a new DateNameFormatter from the resolved Context on each get call.
 */
public final class ContextStoreFactory implements Ap.e_2 {
    private final Qr.a_2 contextProvider;

    public ContextStoreFactory(Qr.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextStoreFactory create(Qr.a_2 contextProvider) {
        return new ContextStoreFactory(contextProvider);
    }

    public static DateNameFormatter newInstance(Context context) {
        return new DateNameFormatter(context);
    }

    @Override
    public DateNameFormatter get() {
        // Unchecked cast; a provider that does not supply a Context fails here.
        return newInstance((Context) contextProvider.get());
    }
}
