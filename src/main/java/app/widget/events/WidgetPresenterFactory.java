/*
 * Builds a new WidgetActionDispatcher on each get call from eight raw javax.inject providers. Six
 * providers feed the constructor, and two are written into fields afterwards through
 * WidgetEventInjector, so those two fields are unset until get has finished. Every provider value
 * is cast to its expected type, so a mismatch surfaces as a ClassCastException when get runs.
 */
package app.widget.events;

import android.content.Context;
import app.builder.RequestBuilderProvider;
import app.network.NetworkChecker;
import app.widget.upload.ShareWidgetHandler;
import app.widget.upload2.UploadInAppUseCase;
import launch.OpenAppUseCase;
import launch.SearchInAppUseCase;
import elbetix.ScanInAppUseCase;

public final class WidgetPresenterFactory implements factory.Provider {

    private final javax.inject.Provider contextProvider;

    /**
     * Supplies the OpenAppUseCase, not a data source; the next four providers likewise feed scan,
     * search, share and upload, in that order.
     */
    private final javax.inject.Provider dataSourceProvider;

    private final javax.inject.Provider storageProvider;

    private final javax.inject.Provider cacheProvider;

    private final javax.inject.Provider configProvider;

    private final javax.inject.Provider settingsProvider;

    /**
     * Supplies the RequestBuilderProvider that get stores as messageBuilderFactory after
     * construction.
     */
    private final javax.inject.Provider eventHandlerProvider;

    /**
     * Supplies the NetworkChecker stored as networkAvailability through setAnalytics.
     */
    private final javax.inject.Provider analyticsProvider;

    public WidgetPresenterFactory(final javax.inject.Provider contextProvider, final javax.inject.Provider dataSourceProvider, final javax.inject.Provider storageProvider, final javax.inject.Provider cacheProvider, final javax.inject.Provider configProvider, final javax.inject.Provider settingsProvider, final javax.inject.Provider eventHandlerProvider, final javax.inject.Provider analyticsProvider) {
        this.contextProvider = contextProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.storageProvider = storageProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.eventHandlerProvider = eventHandlerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static counterpart of the constructor; it keeps the eight providers in the same order and
     * calls none of them.
     */
    public static WidgetPresenterFactory create(final javax.inject.Provider contextProvider, final javax.inject.Provider dataSourceProvider, final javax.inject.Provider storageProvider, final javax.inject.Provider cacheProvider, final javax.inject.Provider configProvider, final javax.inject.Provider settingsProvider, final javax.inject.Provider eventHandlerProvider, final javax.inject.Provider analyticsProvider) {
        return new WidgetPresenterFactory(contextProvider, dataSourceProvider, storageProvider, cacheProvider, configProvider, settingsProvider, eventHandlerProvider, analyticsProvider);
    }

    /**
     * Builds only the constructor-injected part; a dispatcher made here directly lacks the two
     * field-injected dependencies.
     */
    public static WidgetActionDispatcher createPresenter(final Context context, final OpenAppUseCase openAppUseCase, final ScanInAppUseCase scanInAppUseCase, final SearchInAppUseCase searchInAppUseCase, final ShareWidgetHandler shareWidgetHandler, final UploadInAppUseCase uploadInAppUseCase) {
        return new WidgetActionDispatcher(context, openAppUseCase, scanInAppUseCase, searchInAppUseCase, shareWidgetHandler, uploadInAppUseCase);
    }

    @Override
    public WidgetActionDispatcher get() {
        // Each provider's get is called once per dispatcher, so whether dependencies are shared
        // across dispatchers depends on those providers.
        final WidgetActionDispatcher instance = createPresenter(/*context=*/(Context)contextProvider.get(), /*openAppUseCase=*/(OpenAppUseCase)dataSourceProvider.get(), /*scanInAppUseCase=*/(ScanInAppUseCase)storageProvider.get(), /*searchInAppUseCase=*/(SearchInAppUseCase)cacheProvider.get(), /*shareWidgetHandler=*/(ShareWidgetHandler)configProvider.get(), /*uploadInAppUseCase=*/(UploadInAppUseCase)settingsProvider.get());
        // Field injection has to follow construction because it writes into the new instance.
        WidgetEventInjector.setEventHandler(instance, /*messageBuilderFactory=*/(RequestBuilderProvider)eventHandlerProvider.get());
        WidgetEventInjector.setAnalytics(instance, /*networkAvailability=*/(NetworkChecker)analyticsProvider.get());
        return instance;
    }
}
