/*
 * Logs the demo user in and places the app's widget under id 7, then sends the system's update
 * broadcast so that the provider fills the widget's views. The test then clicks the widget's
 * buttons. It reads each activity they start from Robolectric's queue, and builds that activity by
 * hand to check what comes up next. The session is cancelled in finally even when an assertion
 * fails.
 */
package com.belnonex.evmelix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import app.widget.events.WidgetButton;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.search.SearchActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import session.AccountManager;

/**
 * The home-screen widget: the system's update fills it with its buttons, and with the user logged in
 * its Search button opens the search screen and its Open button the app's start, which opens the
 * Files tab.
 */
@RunWith(RobolectricTestRunner.class)
// StartRouteTest's host work-arounds: no WebView APK under Robolectric, framework drawables from the sandbox
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class WidgetJobTest {
    @Test
    public void anUpdateFillsTheWidgetWhoseSearchAndOpenButtonsOpenTheirScreens() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            Application app = RuntimeEnvironment.getApplication();
            OnlineMain.logIn(server);
            new PreferenceSettingsManager(app).setCameraUploadInterstitialCompleted(true);
            // Granting this permission lets the app post notifications while the widget is being
            // filled.
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            AppWidgetManager manager = AppWidgetManager.getInstance(app);
            ShadowAppWidgetManager widgets = shadowOf(manager);
            // the launcher's widget host: a widget of the app placed on the home screen
            widgets.bindAppWidgetId(7, new ComponentName(app, HDAppWidgetProvider.class));

            // setPackage keeps the update inside this app, and the ids extra names widget 7, the
            // one bound just above.
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName())
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
            OnlineMain.pump();
            // getViewFor applies the widget's latest views for id 7; it is null if no update
            // reached that id.
            View widget = widgets.getViewFor(7);
            assertNotNull("the update put no views in the widget", widget);
            for (WidgetButton button : WidgetButton.values()) {
                // A click listener is present only where the provider set a click action, so this
                // checks that every WidgetButton value has one on its view.
                assertTrue("the widget has no " + button + " button", widget.findViewById(button.getResId()).hasOnClickListeners());
            }

            widget.findViewById(R.id.search).performClick();
            OnlineMain.pump();
            // getNextStartedActivity takes the intent off the queue, so the Open button's check
            // below sees only what that click started.
            Intent search = shadowOf(app).getNextStartedActivity();
            assertNotNull("the Search button started nothing", search);
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            // setup takes the activity through create, start and resume so that its views are laid
            // out and can report isShown.
            SearchActivity searchActivity = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
            OnlineMain.pump();
            assertTrue("the search screen shows no search field", searchActivity.findViewById(R.id.fragmentBrowseDrawer_search_field).isShown());

            widget.findViewById(R.id.open_app).performClick();
            OnlineMain.pump();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertNotNull("the Open button started nothing", open);
            assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
            // Only create is run, which is enough for StartActivity to start the next screen for a
            // logged-in user.
            Robolectric.buildActivity(StartActivity.class, open).create();
            OnlineMain.pump();
            Intent next = shadowOf(app).getNextStartedActivity();
            // With the user logged in, start goes on to MainActivity, which opens on the Files
            // tab.
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
