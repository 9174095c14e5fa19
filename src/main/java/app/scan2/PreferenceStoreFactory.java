package app.scan2;

import android.content.Context;

/**
 * Creates a new FileProvider2 from the resolved Context on each get call.
 */
public final class PreferenceStoreFactory implements Ap.e_2 {
    private final Qr.a_2 contextProvider;

    public PreferenceStoreFactory(Qr.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferenceStoreFactory create(Qr.a_2 contextProvider) {
        return new PreferenceStoreFactory(contextProvider);
    }

    public static FileProvider2 newInstance(Context context) {
        return new FileProvider2(context);
    }

    @Override
    public FileProvider2 get() {
        // Unchecked cast; a provider that does not supply a Context fails here.
        return newInstance((Context) contextProvider.get());
    }
}
