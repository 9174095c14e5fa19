/*
 * Static setters that write four fields of an HDAppWidgetProvider instance after it exists; each
 * setter's name differs from the field it fills, so setUpdater stores eventTracker and
 * setScheduler stores viewProvider.
 */
package app.widget.events;

import app.analytics7.AppLifecycleListener;
import app.widget.WidgetPendingIntentFactory;
import com.belnonex.evmelix.widget.HDAppWidgetProvider;
import widget.ViewProvider;

public abstract class WidgetInjector {

    /**
     * Stores the dispatcher as clickListener.
     */
    public static void setPresenter(final HDAppWidgetProvider instance, final WidgetActionDispatcher presenter) {
        instance.clickListener = presenter;
    }

    public static void setUpdater(final HDAppWidgetProvider instance, final AppLifecycleListener updater) {
        instance.eventTracker = updater;
    }

    public static void setScheduler(final HDAppWidgetProvider instance, final ViewProvider scheduler) {
        instance.viewProvider = scheduler;
    }

    public static void setRenderer(final HDAppWidgetProvider instance, final WidgetPendingIntentFactory renderer) {
        instance.widgetIntentProvider = renderer;
    }
}
