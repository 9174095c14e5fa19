/*
 * Assembles an ImageSourceFactoryImpl through FileManagerModule.createListPresenter from seven
 * dependencies, each pulled from its own provider. get() reads every provider afresh on each call
 * and casts the raw values to the types the static provideController expects, so whether instances
 * are shared depends on those providers, not on this factory. The static method lets a caller that
 * already holds the values skip the providers. Both paths reject a null result with
 * NullPointerException.
 */
package app.di4;

import app.display.ViewDisplayParamsProvider;
import app.filetype2.FileTypeResolver;
import app.evrimex.move.BitmapLoadTaskFactory;
import app.imagesource.ImageSourceFactoryImpl;
import app.remote.api.RemoteFileService;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class ControllerFactory implements Factory {
    private final FileManagerModule module;

    /**
     * Supplies the first ThumbnailSize argument; it is paired with rightProvider, which has the
     * same type.
     */
    private final Provider leftProvider;

    /**
     * Supplies the second ThumbnailSize. Because both sizes share a type, swapping this with
     * leftProvider in the constructor call compiles but changes which size createListPresenter
     * receives in each slot.
     */
    private final Provider rightProvider;

    private final Provider observerProvider;

    private final Provider flagsProvider;

    private final Provider settingsProvider;

    private final Provider managerProvider;

    private final Provider analyticsProvider;

    /**
     * All eight arguments are stored as given, without null checks; a null provider fails only
     * when get() dereferences it.
     */
    public ControllerFactory(FileManagerModule module,
                                Provider leftProvider,
                                Provider rightProvider,
                                Provider observerProvider,
                                Provider flagsProvider,
                                Provider settingsProvider,
                                Provider managerProvider,
                                Provider analyticsProvider) {
        this.module = module;
        this.leftProvider = leftProvider;
        this.rightProvider = rightProvider;
        this.observerProvider = observerProvider;
        this.flagsProvider = flagsProvider;
        this.settingsProvider = settingsProvider;
        this.managerProvider = managerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ControllerFactory create(FileManagerModule module,
                                              Provider leftProvider,
                                              Provider rightProvider,
                                              Provider observerProvider,
                                              Provider flagsProvider,
                                              Provider settingsProvider,
                                              Provider managerProvider,
                                              Provider analyticsProvider) {
        return new ControllerFactory(module, leftProvider, rightProvider, observerProvider, flagsProvider, settingsProvider, managerProvider, analyticsProvider);
    }

    public static ImageSourceFactoryImpl provideController(FileManagerModule instance,
                                                           ThumbnailSize left,
                                                           ThumbnailSize right,
                                                           BitmapLoadTaskFactory observer,
                                                           ViewDisplayParamsProvider flags,
                                                           RemoteFileService settings,
                                                           PreferenceSettingsManager manager,
                                                           FileTypeResolver analytics) {
        return (ImageSourceFactoryImpl) Preconditions.checkNotNull(instance.createListPresenter(left, right, observer, flags, settings, manager, analytics));
    }

    @Override
    public ImageSourceFactoryImpl get() {
        // Providers are read left to right in argument order, so a provider with side effects runs
        // in this sequence. A value of the wrong type fails its cast with ClassCastException
        // before createListPresenter is called.
        return provideController(module, (ThumbnailSize) leftProvider.get(), (ThumbnailSize) rightProvider.get(), (BitmapLoadTaskFactory) observerProvider.get(), (ViewDisplayParamsProvider) flagsProvider.get(), (RemoteFileService) settingsProvider.get(), (PreferenceSettingsManager) managerProvider.get(), (FileTypeResolver) analyticsProvider.get());
    }
}
