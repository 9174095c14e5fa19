package factory2;

import settings.keys.PathProvider;

/**
 * Factory producing a new CoreComponent from the path provider on each get call.
 */
public final class ProviderFactory implements Ap.e_2 {
    private final Qr.a_2 provider;

    public ProviderFactory(Qr.a_2 provider) {
        this.provider = provider;
    }

    @Override
    public CoreComponent get() {
        // The provider's value is cast to PathProvider, so any other type fails here.
        return newInstance((PathProvider) provider.get());
    }

    public static ProviderFactory create(Qr.a_2 provider) {
        return new ProviderFactory(provider);
    }

    public static CoreComponent newInstance(PathProvider pathProvider) {
        return new CoreComponent(pathProvider);
    }
}
