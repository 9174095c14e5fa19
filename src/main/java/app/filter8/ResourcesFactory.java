package app.filter8;

import android.content.res.Resources;

/**
 * Provider building a FilterLabelFormatter from a Resources provider on each call.
 */
public final class ResourcesFactory implements Ap.e_2 {
    private final Qr.a_2 resourcesProvider;

    public ResourcesFactory(Qr.a_2 provider) {
        this.resourcesProvider = provider;
    }

    public static ResourcesFactory create(Qr.a_2 provider) {
        return new ResourcesFactory(provider);
    }

    public static FilterLabelFormatter newInstance(Resources resources) {
        return new FilterLabelFormatter(resources);
    }

    @Override
    public FilterLabelFormatter get() {
        // The provider must yield android Resources or the cast fails.
        return newInstance((Resources) this.resourcesProvider.get());
    }
}
