/*
 * Factory that builds a ShareWidgetHandler from three providers: a Context, an
 * AppLifecycleListener and a WidgetIntentChainManager. get() asks each provider once per call and
 * constructs a new handler, so handlers are not cached here.
 */
package app.widget.upload;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import app.analytics7.AppLifecycleListener;
import widget.WidgetIntentChainManager;

public final class ScreenProvider
    implements Factory {
    /**
     * Raw providers: get() casts their values, so a provider of the wrong type fails with a
     * ClassCastException only when get() runs.
     */
    private final Provider contextProvider;
    private final Provider appLifecycleListenerProvider;
    private final Provider widgetIntentChainManagerProvider;

    public ScreenProvider(Provider contextProvider2,
                          Provider appLifecycleListenerProvider2,
                          Provider widgetIntentChainManagerProvider2) {
      this.contextProvider = contextProvider2;
      this.appLifecycleListenerProvider = appLifecycleListenerProvider2;
      this.widgetIntentChainManagerProvider = widgetIntentChainManagerProvider2;
    }

    public static ScreenProvider of(Provider contextProvider2,
                                    Provider appLifecycleListenerProvider2,
                                    Provider widgetIntentChainManagerProvider2) {
      return new ScreenProvider(contextProvider2, appLifecycleListenerProvider2, widgetIntentChainManagerProvider2);
    }

    /**
     * The static construction path used by get(); callers holding ready objects can build a
     * handler without providers.
     */
    public static ShareWidgetHandler newScreenInstance(Context context, AppLifecycleListener appLifecycleListener, WidgetIntentChainManager widgetIntentChainManager) {
        return new ShareWidgetHandler(context, appLifecycleListener, widgetIntentChainManager);
    }

    @Override
    public ShareWidgetHandler get() {
        // Providers are queried in field order: context, then listener, then chain manager.
        return newScreenInstance((Context) this.contextProvider.get(), (AppLifecycleListener) this.appLifecycleListenerProvider.get(), (WidgetIntentChainManager) this.widgetIntentChainManagerProvider.get());
    }
}
