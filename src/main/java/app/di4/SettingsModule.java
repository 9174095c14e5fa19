/*
 * Groups settings-related providers: three constructors wrap a Context and a SelectionCallback,
 * four bind methods return their argument unchanged as an interface type, and
 * provideSelectionCallback composes a tracker chain. The three Context-taking providers consume a
 * SelectionCallback, the type the first method builds.
 */
package app.di4;

import actions.ActionSink;
import app.menu.actions.ActionSinkFactory;

import analytics.AnalyticsTracker;

import android.content.Context;

import applifecycle.DefaultLifecycleCallbacks;
import app.lifecycle3.LifecycleCallbacks;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import app.webview.ConsentListener;

import app.checkbox.DialogCallbacks;

import app.analytics4.DeferredActionDispatcher;

import app.toolbar.presenter.FileListSourceFactory;
import app.toolbar.presenter.ToolbarPresenterFactory;

import app.action2.ActionDispatcherFactory;
import app.action2.SourceModeNavigator;

import app.auth3.ConsentManager;

import analytics2.ScanEventTracker;

import ui.callback.SelectionCallback;

import task.runner.SafeTaskRunner;

import analytics.TrackerComposer;

import app.analytics6.UploadSettingsTracker;

public class SettingsModule {
    SelectionCallback provideSelectionCallback(SafeTaskRunner safeTaskRunner, PreferenceSettingsManager
            settingsManager, AnalyticsTracker analyticsTracker) {
        // TrackerComposer gets the runner and the analytics tracker, and its build() result is
        // wrapped with the settings manager in a DeferredActionDispatcher; the settings manager
        // plays no part in the composed tracker.
        return new DeferredActionDispatcher(new TrackerComposer(safeTaskRunner, analyticsTracker).build(), settingsManager);
    }

    ConsentListener provideConsentListener(Context context, SelectionCallback selectionCallback) {
        return new ConsentManager(context, selectionCallback);
    }

    LifecycleCallbacks provideLifecycleCallbacks(Context context, SelectionCallback selectionCallback) {
        return new DefaultLifecycleCallbacks(context, selectionCallback);
    }

    UploadSettingsTracker provideUploadSettingsTracker(Context context, SelectionCallback selectionCallback) {
        return new UploadSettingsTracker(context, selectionCallback);
    }

    /**
     * The bind methods add no behaviour: each returns the same object, so the argument class must
     * implement the returned interface.
     */
    DialogCallbacks bindDialogCallbacks(ScanEventTracker impl) {
        return impl;
    }

    ActionDispatcherFactory bindActionDispatcherFactory(SourceModeNavigator impl) {
        return impl;
    }

    ToolbarPresenterFactory bindToolbarPresenterFactory(FileListSourceFactory impl) {
        return impl;
    }

    ActionSinkFactory bindActionSinkFactory(ActionSink impl) {
        return impl;
    }
}
