package com.belnonex.evmelix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.password_protection.PinJobTest;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;

/**
 * The back key in team folders goes up one folder and leaves the tab from their top; under the PIN
 * lock it leaves the screens beneath as they were.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class BackKeyTeamAndLockJobTest {
    @Before
    public void setUpTheLockOnThisApplication() throws Exception {
        new PinJobTest().setUpTheLockOnThisApplication();
    }

    @Test
    public void backInATeamFolderGoesUpOneFolderAndFromTheTopLeavesTheTab() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            new File(server.root, "files/root/Studio/Drafts").mkdirs();
            Files.write(new File(server.root, "files/root/Studio/Drafts/sketch.txt").toPath(), "sketch".getBytes());
            MainActivity main = OnlineMain.openListingHello(server, new File(server.root, "files/root/users/demo"));
            OnlineMain.clickPanelItem(main, R.string.team_folders_title);
            assertTrue("the Team folders tab does not list Studio", OnlineMain.await(() -> OnlineMain.row(main, "Studio") != null));
            OnlineMain.row(main, "Studio").performClick();
            assertTrue("Studio does not list Drafts", OnlineMain.await(() -> OnlineMain.row(main, "Drafts") != null));
            Thread.sleep(1100); // the lists take one tap a second
            OnlineMain.row(main, "Drafts").performClick();
            assertTrue("Drafts does not list sketch.txt", OnlineMain.await(() -> OnlineMain.row(main, "sketch.txt") != null));

            main.getOnBackPressedDispatcher().onBackPressed();
            assertShown("back in Drafts does not go up to Studio", main, "PublicFilesScreen /Studio");
            main.getOnBackPressedDispatcher().onBackPressed();
            assertShown("back in Studio does not go up to the team folders", main, "PublicFilesScreen /");
            main.getOnBackPressedDispatcher().onBackPressed();
            assertShown("back from the team folders' top does not leave the tab", main, "RemoteFolderScreen /");
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void backUnderThePinLockLeavesTheFolderTheUserWasIn() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Albums").mkdirs();
            Files.write(new File(home, "Albums/summer.txt").toPath(), "summer".getBytes());
            // a PIN created and the lock turned on, as PinJobTest has it
            ActivityController<SetPinCodeActivity> pin = Robolectric.buildActivity(SetPinCodeActivity.class, SetPinCodeActivity.newCreateIntent(RuntimeEnvironment.getApplication())).setup();
            PinJobTest.type(pin.get().getWindow().getDecorView(), "1357");
            PinJobTest.type(pin.get().getWindow().getDecorView(), "1357");
            pin.pause().stop().destroy();
            new passwordprotection.PasswordProtectionManager().enable();
            MainActivity main = OnlineMain.openListingHello(server, home);
            OnlineMain.row(main, "Albums").performClick();
            assertTrue("Albums does not open", OnlineMain.await(() -> OnlineMain.row(main, "summer.txt") != null));

            // the app left and opened again: the lock shows over Albums, and stays when the app is left and opened once more
            ActivityController<MainActivity> app = ReflectionHelpers.getField(shadowOf(main), "controller");
            app.pause().stop().restart().start().resume();
            assertTrue("no lock after the app is opened again", OnlineMain.await(() -> lock(main) != null));
            app.pause().stop().restart().start().resume();
            main.getOnBackPressedDispatcher().onBackPressed();
            OnlineMain.pump();
            assertNotNull("back takes the lock away", lock(main));
            PinJobTest.type(lock(main).getView(), "1357");
            assertTrue("the lock does not go", OnlineMain.await(() -> lock(main) == null));
            assertShown("unlocking does not show Albums", main, "RemoteFolderScreen /Albums");
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** Waits for the shown screen (its type and folder) to be the given one. */
    private static void assertShown(String message, MainActivity main, String screen) throws InterruptedException {
        OnlineMain.await(() -> screen.equals(shown(main)));
        assertEquals(message, screen, shown(main));
    }

    private static String shown(MainActivity main) {
        NavigationView leaf = ((MainNavigator) ReflectionHelpers.getField(main, "navigationController")).findCurrentLeafNavigationView();
        return leaf.getClass().getSimpleName() + " " + leaf.getToken();
    }

    private static Fragment lock(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("password_protection_fragment");
    }
}
