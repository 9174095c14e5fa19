package app.scan2;

import android.content.Context;

/**
 * Creates a new GalleroSdkProvider from the resolved Context on each get call.
 */
public final class SourceFactory implements Ap.e_2 {
    private final Qr.a_2 contextProvider;

    public SourceFactory(Qr.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SourceFactory create(Qr.a_2 contextProvider) {
        return new SourceFactory(contextProvider);
    }

    public static GalleroSdkProvider newInstance(Context context) {
        return new GalleroSdkProvider(context);
    }

    @Override
    public GalleroSdkProvider get() {
        // Unchecked cast; a provider that does not supply a Context fails here.
        return newInstance((Context) contextProvider.get());
    }
}
