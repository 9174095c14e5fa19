package app.widget.upload;

import Ap.e_2;

import android.content.Context;

import app.analytics7.AppLifecycleListener;
import app.widget.chain.WidgetIntentChainManager;

/**
 * Provider of ShareWidgetHandler. Every get() builds a new handler, so this class does no caching
 * itself.
 */
public final class ScreenProvider
    implements e_2 {
    private final Qr.a_2 contextProvider;
    private final Qr.a_2 appLifecycleListenerProvider;
    private final Qr.a_2 widgetIntentChainManagerProvider;

    public ScreenProvider(Qr.a_2 contextProvider2,
                          Qr.a_2 appLifecycleListenerProvider2,
                          Qr.a_2 widgetIntentChainManagerProvider2) {
      this.contextProvider = contextProvider2;
      this.appLifecycleListenerProvider = appLifecycleListenerProvider2;
      this.widgetIntentChainManagerProvider = widgetIntentChainManagerProvider2;
    }

    public static ScreenProvider of(Qr.a_2 contextProvider2,
                                    Qr.a_2 appLifecycleListenerProvider2,
                                    Qr.a_2 widgetIntentChainManagerProvider2) {
      return new ScreenProvider(contextProvider2, appLifecycleListenerProvider2, widgetIntentChainManagerProvider2);
    }

    /**
     * Static so a handler can be built from resolved instances without going through the
     * providers.
     */
    public static ShareWidgetHandler newScreenInstance(Context context, AppLifecycleListener appLifecycleListener, WidgetIntentChainManager widgetIntentChainManager) {
        return new ShareWidgetHandler(context, appLifecycleListener, widgetIntentChainManager);
    }

    @Override
    public ShareWidgetHandler get() {
        // Resolves all three dependencies on every call. A provider that yields another type makes
        // its cast throw ClassCastException.
        return newScreenInstance((Context) this.contextProvider.get(), (AppLifecycleListener) this.appLifecycleListenerProvider.get(), (WidgetIntentChainManager) this.widgetIntentChainManagerProvider.get());
    }
}
