/*
 * Static setters that assign two fields of an already constructed WidgetActionDispatcher;
 * WidgetPresenterFactory calls them right after constructing it.
 */
package app.widget.events;

import app.builder.RequestBuilderProvider;
import app.network.NetworkChecker;

public abstract class WidgetEventInjector {

    public static void setEventHandler(final WidgetActionDispatcher instance, final RequestBuilderProvider messageBuilderFactory) {
        instance.messageBuilderFactory = messageBuilderFactory;
    }

    public static void setAnalytics(final WidgetActionDispatcher instance, final NetworkChecker networkAvailability) {
        instance.networkAvailability = networkAvailability;
    }
}
