/*
 * Chooses the widget ViewProvider from a feature flag and adapts a SelectionCallback into an
 * AppLifecycleListener through ScanEventTracker.
 */
package app.di4

import app.analytics7.AppLifecycleListener
import app.analytics7.ScanEventTracker
import dagger.Module
import dagger.Provides
import features.FeatureFlags
import ui.callback.SelectionCallback
import widget.HeightAwareWidgetViews
import widget.MultiSizeWidgetViews
import widget.ViewProvider

@Module
class ViewProviderModule {
    @Provides
    fun selectViewProvider(
        viewProviderModern: MultiSizeWidgetViews,
        viewProviderSupport: HeightAwareWidgetViews
    ): ViewProvider {
        // Both implementations are method parameters, so Dagger builds each of them before this
        // check runs, even though only one is returned.
        if (!FeatureFlags.isModernWidgetsEnabled()) {
            return viewProviderSupport
        } else {
            return viewProviderModern
        }
    }

    @Provides
    fun createEventTracker(eventTracker: SelectionCallback<Any, Any>): AppLifecycleListener {
        return ScanEventTracker(eventTracker)
    }
}
