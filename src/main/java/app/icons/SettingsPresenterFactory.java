/*
 * Dagger factory for FileIconProvider. Nine providers are stored in constructor order, and each
 * get() call pulls one value from every provider, casts it to the matching parameter type of
 * newInstance and builds a new FileIconProvider from them. Provider order is the whole contract:
 * the nth provider feeds the nth constructor argument.
 */
package app.icons;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.cache2.BitmapPool;
import app.crypto.EncryptionManager;
import app.crypto.FileProcessingManager;
import app.filetype2.FileTypeResolver;
import app.ralretor.Converter;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class SettingsPresenterFactory implements Factory {
    private final Provider firstProvider;

    private final Provider secondProvider;

    private final Provider thirdProvider;

    private final Provider fourthProvider;

    private final Provider fifthProvider;

    private final Provider sixthProvider;

    private final Provider seventhProvider;

    private final Provider eighthProvider;

    private final Provider ninthProvider;

    /**
     * Argument positions, not types, bind each provider to its dependency: first is the
     * BitmapPool, second the settings manager, third the encryption manager, fourth to seventh the
     * four converters, eighth the type resolver, ninth the processing manager.
     */
    public SettingsPresenterFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider, Provider ninthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    public static SettingsPresenterFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider, Provider ninthProvider) {
        return new SettingsPresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider);
    }

    /**
     * The four Converter parameters share one type, so swapping any two of them still compiles and
     * only shows up as wrong behavior.
     */
    public static FileIconProvider newInstance(BitmapPool bitmapPool, PreferenceSettingsManager settingsManager, EncryptionManager encryptionManager, Converter firstConverter, Converter secondConverter, Converter thirdConverter, Converter fourthConverter, FileTypeResolver fileTypeResolver, FileProcessingManager fileProcessingManager) {
        return new FileIconProvider(bitmapPool, settingsManager, encryptionManager, firstConverter, secondConverter, thirdConverter, fourthConverter, fileTypeResolver, fileProcessingManager);
    }

    @Override
    public FileIconProvider get() {
        // Providers are raw, so each cast is unchecked; a provider bound to the wrong type fails
        // here with ClassCastException rather than at compile time.
        return newInstance((BitmapPool) this.firstProvider.get(), (PreferenceSettingsManager) this.secondProvider.get(), (EncryptionManager) this.thirdProvider.get(), (Converter) this.fourthProvider.get(), (Converter) this.fifthProvider.get(), (Converter) this.sixthProvider.get(), (Converter) this.seventhProvider.get(), (FileTypeResolver) this.eighthProvider.get(), (FileProcessingManager) this.ninthProvider.get());
    }
}
