package app.di7;

import app.common.DateFormatHelper;
import predicates.ContentLoaderContract;
import javax.inject.Provider;

/**
 * Builds UniquePathProvider objects using the DateFormatHelper that the provider supplies.
 */
public final class ModelBuilder {
    private final Provider settingsProvider;

    public ModelBuilder(Provider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static ModelBuilder create(Provider settingsProvider) {
        return new ModelBuilder(settingsProvider);
    }

    public static UniquePathProvider newInstance(ContentLoaderContract loader, DateFormatHelper dates) {
        return new UniquePathProvider(loader, dates);
    }

    public UniquePathProvider build(ContentLoaderContract loader) {
        // The provider's value is cast, so it must return a DateFormatHelper.
        return newInstance(loader, (DateFormatHelper) settingsProvider.get());
    }
}
