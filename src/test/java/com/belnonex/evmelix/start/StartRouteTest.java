package com.belnonex.evmelix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.content.res.Resources;
import android.graphics.drawable.DrawableInflater;
import android.webkit.WebView;
import androidx.webkit.WebViewFeature;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.backup.BackupAndRestoreService;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.onboarding.OnboardingActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.login.presentation.LoginActivity;
import com.belnonex.evmelix.welcome.WelcomeActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import session.AccountManager;

/**
 * The start's routes: when nobody is logged in StartActivity opens WelcomeActivity, and its Log in
 * button opens LoginActivity, which starts with its OAuth page; once logged in, with the privacy
 * choice still to make, it opens OnboardingActivity. Logging in on the stand-in server's form stores
 * the session and opens OnboardingActivity; with the privacy choice made, StartActivity opens
 * MainActivity, which runs its online start-up work and lists the user's folder on the Files tab,
 * where a folder opens and back goes up again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class StartRouteTest {
    /** Robolectric has no WebView APK: androidx.webkit's features (LoginActivity's dark mode) are all unsupported. */
    @Implements(WebViewFeature.class)
    public static class NoWebViewApk {
        @Implementation
        public static boolean isFeatureSupported(String feature) {
            return false;
        }
    }

    /**
     * Resources made with the public constructor (the translation SDK stand-in's PhraseResources) load
     * framework drawables with the JVM's system class loader, the framework's on a device; under
     * Robolectric that loader holds the uninstrumented android-all, so the sandbox's is used instead
     * (LoginActivity's ProgressBar).
     */
    @Implements(DrawableInflater.class)
    public static class SandboxDrawableInflater {
        @RealObject DrawableInflater real;

        @Implementation
        protected void __constructor__(Resources res, ClassLoader classLoader) {
            Shadow.invokeConstructor(DrawableInflater.class, real, ClassParameter.from(Resources.class, res),
                    ClassParameter.from(ClassLoader.class, DrawableInflater.class.getClassLoader()));
        }
    }

    @Test
    public void startOpensWelcomeAndLogInOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // StartActivity routes on in onCreate; its splash screen keeps drawing if it is started further.
        Robolectric.buildActivity(StartActivity.class).create();
        ShadowLooper.idleMainLooper();
        Intent welcome = shadowOf(app).getNextStartedActivity();
        assertNotNull("StartActivity started nothing", welcome);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        WelcomeActivity welcomeActivity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        welcomeActivity.findViewById(R.id.log_in_oval_btn).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(welcomeActivity).getNextStartedActivity();
        assertNotNull("Log in started nothing", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        Robolectric.buildActivity(LoginActivity.class, login).setup();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void logInStoresTheSessionAndOpensOnboarding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            WebView page = login.findViewById(R.id.auth_web_view);
            String redirect = server.authorize(shadowOf(page).getLastLoadedUrl());
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect);
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                next = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull("the login started nothing", next);
            assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(AccountManager.getInstance().getSession().isActive());
            assertTrue(new PreferenceSettingsManager(app).isLoginCompleted());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void loggedInOnlineMainListsTheUsersFolderAndRunsItsStartUpWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Docs").mkdirs();
            Files.write(new File(home, "hello.txt").toPath(), "hello".getBytes());
            Files.write(new File(home, "Docs/inner.txt").toPath(), "inner".getBytes());
            MainActivity main = OnlineMain.open(server);
            for (int i = 0; i < 40 && OnlineMain.row(main, "hello.txt") == null; i++) OnlineMain.pump();
            assertNotNull("the Files tab does not list hello.txt", OnlineMain.row(main, "hello.txt"));
            // the start-up work run online: the backup SDK set up on the account's backup folder
            Object backupSdk = ReflectionHelpers.getField(ApplicationComponent.from(app), "backupSdkLifecycleInstance");
            for (int i = 0; i < 40 && !(Boolean) ReflectionHelpers.getField(backupSdk, "started"); i++) OnlineMain.pump();
            assertTrue("the backup SDK was not set up", (Boolean) ReflectionHelpers.getField(backupSdk, "started"));

            OnlineMain.row(main, "Docs").performClick();
            for (int i = 0; i < 40 && OnlineMain.row(main, "inner.txt") == null; i++) OnlineMain.pump();
            assertNotNull("the opened folder does not list inner.txt", OnlineMain.row(main, "inner.txt"));
            // back in the folder goes up to the user's folder; MainActivity stays
            main.getOnBackPressedDispatcher().onBackPressed();
            for (int i = 0; i < 40 && OnlineMain.row(main, "hello.txt") == null; i++) OnlineMain.pump();
            assertNotNull("back did not go up to the user's folder", OnlineMain.row(main, "hello.txt"));
            assertFalse("back closed MainActivity", main.isFinishing());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void loggedInWithOnboardingPendingOpensOnboarding() {
        Application app = RuntimeEnvironment.getApplication();
        // logged in as LoginActivity leaves it: the session's tokens stored, the login marked completed
        AccountManager.getInstance().getSession().setToken(new TokenEntity("access", "bearer", 3600, "refresh", "all", "alias", "user"));
        new PreferenceSettingsManager(app).setLoggedIn(true);
        try {
            Robolectric.buildActivity(StartActivity.class).create();
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull("StartActivity started nothing", next);
            assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(OnboardingActivity.class, next).setup();
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
