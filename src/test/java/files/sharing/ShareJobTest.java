package files.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import app.model.FileInfo2;
import app.model.ShareLink;
import app.share3.ShareLinkEditView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.appcompat.app.AlertDialog;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFolderScreen;
import com.belnonex.evmelix.views.filemanager.screen.share.ShareScreen;
import org.robolectric.shadows.ShadowDialog;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.MainNavigator;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import session.AccountManager;

/**
 * The Share tab's links: sharing a file makes a link that the tab lists, and removing it takes it off;
 * MainActivity's Share tab lists the shared file, and removing its sharing there takes the link off;
 * the Files tab's share makes a file's link and shows the share sheet, and its link editor saves a download limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class ShareJobTest {
    private static final FileInfo2 REPORT = new FileInfo2("/report.txt", 0, 9, false);

    @Test
    public void aSharedFileIsListedUntilItsLinkIsRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            LibraryQuery shares = logInWithAReport(server, app);
            ShareLink link = (ShareLink) shares.fetchOne(REPORT).subscribeOn(Schedulers.io()).blockingGet();
            assertEquals("/report.txt", link.getPath());
            List<?> listed = (List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst();
            assertEquals(List.of("/report.txt"), paths(listed));

            shares.fetchAll(listed).subscribeOn(Schedulers.io()).blockingAwait();
            assertTrue(paths((List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst()).isEmpty());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void theShareTabListsASharedFileAndRemovesItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        try (StandInServer server = new StandInServer(8765)) {
            // a link on the server, made as the test above makes it
            LibraryQuery shares = logInWithAReport(server, app);
            shares.fetchOne(REPORT).subscribeOn(Schedulers.io()).blockingGet();

            // MainActivity opened offline (its online start is StartRouteTest's), then back online
            PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
            settings.setLoggedIn(true);
            settings.setTermsAccepted(true);
            settings.setOnboardingCompleted(true);
            settings.setCameraUploadInterstitialCompleted(true);
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            NetworkInfo online = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            Robolectric.buildActivity(StartActivity.class).create();
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper();
            shadowOf(connectivity).setActiveNetworkInfo(online);

            // the panel's SHARE item: MainActivity's navigationController.openMenuItem
            Field nav = MainActivity.class.getDeclaredField("navigationController");
            nav.setAccessible(true);
            ((MainNavigator) nav.get(main)).openMenuItem(MainMenuItems.SHARE);
            ArrayList<View> found = new ArrayList<>();
            for (int i = 0; i < 100 && found.isEmpty(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                main.getWindow().getDecorView().findViewsWithText(found, "report.txt", View.FIND_VIEWS_WITH_TEXT);
            }
            assertFalse("the shared file is not listed", found.isEmpty());

            // the row selected as its item view selects it, then the menu's delete and the dialog's
            // first entry: remove the link
            ShareScreen screen = OnlineMain.find(main.getWindow().getDecorView(), ShareScreen.class);
            Object row = screen.getItemsView().getItems().get(0);
            ShareScreen.handleEntityClick(screen, row);
            screen.accepts(BackupEvent.from(ActionType.DELETE));
            ShadowLooper.idleMainLooper();
            ListView entries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            entries.performItemClick(entries.getAdapter().getView(0, null, entries), 0, 0);
            boolean listed = true;
            for (int i = 0; i < 100 && listed; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                found.clear();
                main.getWindow().getDecorView().findViewsWithText(found, "report.txt", View.FIND_VIEWS_WITH_TEXT);
                listed = !found.isEmpty();
            }
            assertTrue("the link is still on the server", ((List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst()).isEmpty());
            assertFalse("the row is still listed", listed);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void theFilesTabSharesAFileAndItsLinkEditorSavesADownloadLimit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File report = new File(server.root, "files/root/users/demo/report.txt");
            report.getParentFile().mkdirs();
            Files.write(report.toPath(), "quarterly".getBytes(StandardCharsets.UTF_8));
            MainActivity main = OnlineMain.open(server);
            assertTrue("the Files tab does not list report.txt", OnlineMain.await(() -> OnlineMain.row(main, "report.txt") != null));
            LibraryQuery shares = shares(app);
            RemoteFolderScreen screen = OnlineMain.find(main.getWindow().getDecorView(), RemoteFolderScreen.class);

            // the row selected with a long press, then share (sent to the folder screen as its action bar
            // and menus send it): the link made, the share sheet shown
            OnlineMain.row(main, "report.txt").performLongClick();
            OnlineMain.pump();
            screen.accepts(BackupEvent.from(ActionType.SOCIAL_SHARE));
            assertTrue("no share sheet", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing()));
            List<?> listed = (List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst();
            assertEquals(List.of("/root/users/demo/report.txt"), paths(listed));
            ShadowDialog.getLatestDialog().dismiss();
            OnlineMain.pump();

            // selected again (sharing ends the selection), the share settings (not in the Files tab's action
            // bar; sent as share is) open the link editor, where a download limit is picked and saved with
            // the toolbar's title button
            OnlineMain.row(main, "report.txt").performLongClick();
            OnlineMain.pump();
            screen.accepts(BackupEvent.from(ActionType.ADAPT_SHARE_SETTINGS));
            assertTrue("no link editor", OnlineMain.await(() -> editor() != null && editor().findViewById(R.id.share_edit_content).getVisibility() == View.VISIBLE));
            ShareLinkEditView editor = editor();
            Spinner downloads = editor.findViewById(R.id.share_edit_downloads_spinner).findViewById(R.id.spinner);
            String limit = (String) downloads.getAdapter().getItem(1);
            downloads.setSelection(1);
            OnlineMain.pump();
            editor.findViewById(R.id.titleTextView).performClick();
            assertTrue("the link editor stays open", OnlineMain.await(() -> editor() == null));
            ShareLink link = (ShareLink) ((List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst()).get(0);
            assertEquals(Long.parseLong(limit), link.getDownloadMaxCount());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** Logged in on the server, which holds /report.txt: the share links. */
    private static LibraryQuery logInWithAReport(StandInServer server, Application app) throws Exception {
        File report = new File(server.root, "files/report.txt");
        report.getParentFile().mkdirs();
        Files.write(report.toPath(), "quarterly".getBytes(StandardCharsets.UTF_8));
        AccountManager.getInstance().getSession().setToken(new TokenEntity(server.logIn(), "bearer", 3600, "refresh", "all", "demo", "user"));
        return shares(app);
    }

    /** The share links on the server as the graph gives them to the Share tab (ShareScreenFactoryProvider). */
    private static LibraryQuery shares(Application app) throws Exception {
        Object graph = ApplicationComponent.from(app);
        Method shareRepository = graph.getClass().getDeclaredMethod("shareRepository");
        shareRepository.setAccessible(true);
        return (LibraryQuery) shareRepository.invoke(graph);
    }

    /** The shown link editor (in the dialog the share settings open), or null. */
    private static ShareLinkEditView editor() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ShareLinkEditView editor = OnlineMain.find(dialog.getWindow().getDecorView(), ShareLinkEditView.class);
            if (editor != null && dialog.isShowing()) return editor;
        }
        return null;
    }

    private static List<String> paths(List<?> links) {
        List<String> paths = new ArrayList<>();
        for (Object link : links) paths.add(((ShareLink) link).getPath());
        return paths;
    }
}
