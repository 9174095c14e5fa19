/*
 * Dagger factory that builds FileItemFormatterImpl from providers of an ItemIconProvider, a
 * PreferenceSettingsManager and a DateFormatHelper. Each get pulls one value from every provider,
 * casts it, and passes all three to the static create, so a new formatter is made per call. create
 * calls the package-private constructor, so code outside the package obtains an instance through
 * create or get.
 */
package files;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.common.DateFormatHelper;
import app.icons.ItemIconProvider;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class FileItemFormatterProvider implements Factory{
    private final Provider entityFormatterProvider;
    private final Provider preferencesProvider;
    private final Provider dateFormatterProvider;

    public FileItemFormatterProvider(Provider entityFormatterProvider, Provider preferencesProvider, Provider dateFormatterProvider) {
        this.entityFormatterProvider = entityFormatterProvider;
        this.preferencesProvider = preferencesProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static FileItemFormatterProvider of(Provider entityFormatterProvider, Provider preferencesProvider, Provider dateFormatterProvider) {
        return new FileItemFormatterProvider(entityFormatterProvider, preferencesProvider, dateFormatterProvider);
    }

    @Override
    public FileItemFormatterImpl get() {
        return create((ItemIconProvider) entityFormatterProvider.get(), (PreferenceSettingsManager) preferencesProvider.get(), (DateFormatHelper) dateFormatterProvider.get());
    }

    /**
     * Despite the parameter names, these are the resolved objects, not providers.
     */
    public static FileItemFormatterImpl create(ItemIconProvider entityFormatterProvider, PreferenceSettingsManager preferencesProvider, DateFormatHelper dateFormatterProvider) {
        return new FileItemFormatterImpl(entityFormatterProvider, preferencesProvider, dateFormatterProvider);
    }
}
