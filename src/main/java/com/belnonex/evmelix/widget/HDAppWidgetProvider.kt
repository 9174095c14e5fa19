/*
 * Drives a home-screen app widget: each broadcast first injects dependencies, then lets the
 * framework dispatch it to the update, options and enable/disable callbacks, and finally passes
 * any intent action to the click dispatcher. Updates choose a big or small layout from a feature
 * flag and attach click pending intents, while option changes rebuild the views through the view
 * provider.
 */
package com.belnonex.evmelix.widget

import app.analytics7.AppLifecycleListener
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di2.AppComponent
import flags.FeatureFlags
import javax.inject.Inject
import widget.ViewProvider
import app.widget.events.WidgetActionDispatcher
import app.widget.events.WidgetLayout
import app.widget.events.bindClickIntents
import app.widget.WidgetPendingIntentFactory

class HDAppWidgetProvider : AppWidgetProvider() {

    @Inject lateinit var widgetIntentProvider: WidgetPendingIntentFactory
    @Inject lateinit var eventTracker: AppLifecycleListener
    @Inject lateinit var clickListener: WidgetActionDispatcher
    @Inject lateinit var viewProvider: ViewProvider

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // A null result from buildViews leaves the widget unchanged.
        viewProvider.buildViews(newOptions)?.let { views ->
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onDisabled(context: Context?) {
        context ?: return
        eventTracker.onCreate(context)
    }

    override fun onEnabled(context: Context?) {
        context ?: return
        eventTracker.onResume(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        // Dependencies are injected lazily on the first broadcast
        if (!::widgetIntentProvider.isInitialized) {
            AppComponent.from(context).injectAppWidgetProvider(this)
        }
        super.onReceive(context, intent)
        // Every action, including the framework's own widget broadcasts, reaches the dispatcher
        // after the callbacks above have run.
        intent.action?.let { action ->
            clickListener.handleAction(action)
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        context ?: return
        appWidgetManager ?: return
        appWidgetIds ?: return
        appWidgetIds.forEach { widgetId ->
            val widgetLayout = when {
                FeatureFlags.isBigWidget() -> WidgetLayout.BIG
                else -> WidgetLayout.SMALL
            }
            appWidgetManager.updateAppWidget(
                widgetId,
                widgetLayout.createRemoteViews(context)
                    .bindClickIntents(widgetIntentProvider)
            )
        }
    }
}
