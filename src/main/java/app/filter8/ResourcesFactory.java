/*
 * Dagger factory for FilterLabelFormatter: get() takes Resources from the stored provider on every
 * call and builds a new formatter from it.
 */
package app.filter8;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.res.Resources;

public final class ResourcesFactory implements Factory {
    private final Provider resourcesProvider;

    public ResourcesFactory(Provider provider) {
        this.resourcesProvider = provider;
    }

    public static ResourcesFactory create(Provider provider) {
        return new ResourcesFactory(provider);
    }

    /**
     * Lets callers build a formatter from Resources they already hold, without a provider.
     */
    public static FilterLabelFormatter newInstance(Resources resources) {
        return new FilterLabelFormatter(resources);
    }

    @Override
    public FilterLabelFormatter get() {
        return newInstance((Resources) this.resourcesProvider.get());
    }
}
