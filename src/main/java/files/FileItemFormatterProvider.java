package files;

import Ap.e_2;

import app.common.DateFormatHelper;
import app.icons.ItemIconProvider;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

/**
 * Builds a new FileItemFormatterImpl on every get(), resolving all three dependencies each time.
 */
public final class FileItemFormatterProvider implements e_2{
    private final Qr.a_2 entityFormatterProvider;
    private final Qr.a_2 preferencesProvider;
    private final Qr.a_2 dateFormatterProvider;

    public FileItemFormatterProvider(Qr.a_2 entityFormatterProvider, Qr.a_2 preferencesProvider, Qr.a_2 dateFormatterProvider) {
        this.entityFormatterProvider = entityFormatterProvider;
        this.preferencesProvider = preferencesProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static FileItemFormatterProvider of(Qr.a_2 entityFormatterProvider, Qr.a_2 preferencesProvider, Qr.a_2 dateFormatterProvider) {
        return new FileItemFormatterProvider(entityFormatterProvider, preferencesProvider, dateFormatterProvider);
    }

    @Override
    public FileItemFormatterImpl get() {
        // Each provider's result is cast to its expected type; a wrong binding fails here with
        // ClassCastException.
        return create((ItemIconProvider) entityFormatterProvider.get(), (PreferenceSettingsManager) preferencesProvider.get(), (DateFormatHelper) dateFormatterProvider.get());
    }

    /**
     * Static form lets callers build the formatter without going through providers.
     */
    public static FileItemFormatterImpl create(ItemIconProvider entityFormatterProvider, PreferenceSettingsManager preferencesProvider, DateFormatHelper dateFormatterProvider) {
        return new FileItemFormatterImpl(entityFormatterProvider, preferencesProvider, dateFormatterProvider);
    }
}
