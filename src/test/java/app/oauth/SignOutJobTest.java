package app.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.FilesTabJobTest;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.login.presentation.LoginActivity;
import com.belnonex.evmelix.onboarding.OnboardingActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.welcome.WelcomeActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import session.Result;

/**
 * Job 3: Log out from the side panel's account (and its confirm dialog) revokes the session's tokens
 * on the server and starts the app again on the welcome screen; in the same process a start from the
 * launcher routes there too, and its Log in (job 1) signs in again and the Files tab lists the files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"androidx.webkit", "com.belnonex.evrimex"},
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class, FilesTabJobTest.NoNativeCrypto.class})
public class SignOutJobTest {

    @Test
    public void logOutFromTheAccountRevokesTheTokensAndShowsTheWelcomeScreen() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Photos").mkdirs();
            Files.write(new File(home, "notes.txt").toPath(), "notes".getBytes());
            MainActivity main = OnlineMain.openListingHello(server, home);
            String token = AccountManager.getInstance().getSession().getToken().getAccessToken();
            assertTrue(server.accepts(token));

            chooseLogOut(main);
            // a harmless mistake first: the confirm dialog's cancel keeps the user logged in
            AlertDialog confirm = awaitDialog();
            confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            OnlineMain.pump();
            assertFalse(main.isFinishing());
            assertTrue(new PreferenceSettingsManager(main).isLoginCompleted());

            chooseLogOut(main);
            awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            assertTrue("the server still takes the session's token", OnlineMain.await(() -> !server.accepts(token)));
            assertFalse(new PreferenceSettingsManager(main).isLoginCompleted());
            Intent next = shadowOf(main).getNextStartedActivity();
            assertTrue(main.isFinishing());
            assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

            // a start from the launcher routes to the welcome screen too, whose Log in signs in again
            WelcomeActivity welcome = started(Robolectric.buildActivity(StartActivity.class).create().get(), WelcomeActivity.class);
            welcome.findViewById(R.id.log_in_oval_btn).performClick();
            LoginActivity login = started(welcome, LoginActivity.class);
            WebView page = login.findViewById(R.id.auth_web_view);
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.authorize(shadowOf(page).getLastLoadedUrl()));
            // onboarding, its choice made before, goes on to the files
            MainActivity again = started(started(login, OnboardingActivity.class), MainActivity.class);
            assertTrue("the Files tab does not list hello.txt", OnlineMain.await(() -> OnlineMain.row(again, "hello.txt") != null));
        } finally {
            // the sign-out leaves no session
            if (AccountManager.getInstance().getSession() != null) AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The revocation the sign-out rests on: a refused one (a wrong client) comes back as an error and leaves the token. */
    @Test
    public void aRefusedRevocationIsAnErrorAndTheTokenStays() throws Exception {
        try (StandInServer server = new StandInServer()) {
            String token = server.logIn();
            ApiClientWrapper api = new ApiClientWrapperBuilder(server.baseUrl).setAccessTokenProvider(() -> token).build();
            Result wrongClient = new OAuthTokenRevoker(token, "YOUR_CLIENT_ID", "not-the-secret", api).produce().blockingFirst();
            assertNotNull(wrongClient.getError());
            assertTrue(server.accepts(token));

            Result revoked = new OAuthTokenRevoker(token, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", api).produce().blockingFirst();
            assertNull(revoked.getError());
            assertFalse(server.accepts(token));
        }
    }

    /** The activity of the given type that the given one started, set up. */
    private static <T extends Activity> T started(Activity from, Class<T> type) throws InterruptedException {
        assertTrue(from.getClass().getSimpleName() + " started nothing", OnlineMain.await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static AlertDialog awaitDialog() throws InterruptedException {
        assertTrue("no confirm dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The side panel's account: its name row opens the account's list, whose Log out is clicked. */
    public static void chooseLogOut(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.navigation_panel_menu_button).performClick();
        View account = main.findViewById(R.id.navigation_panel_account_view);
        // the drawer slides open as frames are drawn (Robolectric draws none by itself)
        View decor = main.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        assertTrue("the side panel's account is not shown", OnlineMain.await(() -> {
            decor.draw(new Canvas(frame));
            return account.isShown();
        }));
        assertEquals("demo", ((TextView) account.findViewById(R.id.tvName)).getText().toString());
        if (!(Boolean) ReflectionHelpers.getField(account, "expanded")) account.findViewById(R.id.llName).performClick();
        View logOut = logOutRow(main);
        assertNotNull("no Log out in the account", logOut);
        logOut.performClick();
        OnlineMain.pump();
    }

    /** The account list's Log out row, once shown. */
    private static View logOutRow(MainActivity main) throws InterruptedException {
        String text = main.getString(R.string.panel_logout);
        ArrayList<View> found = new ArrayList<>();
        OnlineMain.await(() -> {
            found.clear();
            main.findViewById(R.id.navigation_panel_account_view).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(view -> !view.isShown());
            return !found.isEmpty();
        });
        if (found.isEmpty()) return null;
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }
}
