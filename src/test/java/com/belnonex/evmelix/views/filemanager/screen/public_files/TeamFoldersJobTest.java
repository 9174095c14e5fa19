package com.belnonex.evmelix.views.filemanager.screen.public_files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.MainNavigator;
import com.belnonex.evmelix.encryption.presentation.EncryptionViewState;
import com.belnonex.evmelix.views.filemanager.screen.remote.EncryptedRemoteView;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.entity_view.screen.remote.EncryptedFolderJobTest;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;

/**
 * Team folders: once the account's team folders are known, the panel offers the Team folders tab;
 * it lists the team folder, which opens and lists its file. A writable team folder takes new
 * folders and its files' deletion; a read-only one (its folder on the server without write
 * permission) offers neither. An encrypted folder in a team folder opens on its own screen, which
 * finds the user's key and lists its file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class TeamFoldersJobTest {
    @Test
    public void aWritableTeamFolderOpensAndTakesChanges() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            MainActivity main = openTeamFolder(server, "Projects", true);

            assertTrue("no new folder in the team folder's action bar", actions(main).contains("NEW_FOLDER"));
            OnlineMain.row(main, "report.txt").performLongClick();
            boolean deletable = OnlineMain.await(() -> actions(main).contains("DELETE"));
            assertTrue("the selected file can't be deleted: " + actions(main), deletable);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aReadOnlyTeamFolderOpensAndOffersNoChanges() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            MainActivity main = openTeamFolder(server, "Archive", false);

            assertFalse("a read-only team folder offers a new folder", actions(main).contains("NEW_FOLDER"));
            assertFalse("a read-only team folder offers an upload", actions(main).contains("UPLOAD"));
            OnlineMain.row(main, "report.txt").performLongClick();
            boolean shown = OnlineMain.await(() -> actions(main).contains("DOWNLOAD"));
            assertTrue("the selected file's actions are not shown: " + actions(main), shown);
            assertFalse("a read-only team folder's file can be deleted", actions(main).contains("DELETE"));
            assertFalse("a read-only team folder's file can be renamed", actions(main).contains("RENAME"));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void anEncryptedFolderInATeamFolderOpensWithTheUsersKey() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File team = new File(server.root, "files/root/Projects");
            team.mkdirs();
            Files.write(new File(team, "report.txt").toPath(), "report".getBytes());
            // the user's key imported (job 42), as EncryptedFolderJobTest has it
            EncryptedFolderJobTest.logInWithKey(server);
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);

            // an encrypted folder made in the Files tab, then moved into the team folder on the server
            EncryptedFolderJobTest.newEncryptedFolder(main, "Secret");
            File made = EncryptedFolderJobTest.encryptedFolderOnServer(home);
            // a file picked with the Files tab's upload inside it goes up encrypted
            assertTrue("the encrypted folder is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Secret") != null));
            OnlineMain.row(main, "Secret").performClick();
            MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
            assertTrue("the encrypted folder is not opened", OnlineMain.await(() -> navigator.findCurrentLeafNavigationView() instanceof EncryptedRemoteView));
            EncryptedRemoteView secret = (EncryptedRemoteView) navigator.findCurrentLeafNavigationView();
            Object loading = ReflectionHelpers.getField(ReflectionHelpers.getField(secret, "remoteScreen"), "loadingState");
            assertTrue("the encrypted folder does not load", OnlineMain.await(() -> !(Boolean) ReflectionHelpers.callInstanceMethod(loading, "getBusy")));
            Intent picker = OnlineMain.openUploadPicker(main);
            File local = new File(main.getExternalFilesDir(null), "notes.txt");
            Files.write(local.toPath(), "my notes".getBytes());
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(local)));
            assertTrue("the file is not uploaded into the encrypted folder", OnlineMain.await(() -> OnlineMain.row(main, "notes.txt") != null
                    && made.list((dir, name) -> name.endsWith(".0.d")).length == 1));
            // then the folder is moved into the team folder on the server
            Files.move(made.toPath(), new File(team, made.getName()).toPath());

            // the Team folders tab lists Projects; opened, it lists its file and the encrypted folder by its name
            assertTrue("the panel has no Team folders entry", OnlineMain.await(() -> panelEntry(main) != null));
            panelEntry(main).performClick();
            assertTrue("the Team folders tab does not list Projects", OnlineMain.await(() -> OnlineMain.row(main, "Projects") != null));
            OnlineMain.row(main, "Projects").performClick();
            assertTrue("Projects does not list report.txt and Secret", OnlineMain.await(() -> OnlineMain.row(main, "report.txt") != null && OnlineMain.row(main, "Secret") != null));

            // the encrypted folder opens on its own screen, which finds its key
            Thread.sleep(1100); // the lists take one tap a second
            OnlineMain.row(main, "Secret").performClick();
            assertTrue("the encrypted team folder is not opened", OnlineMain.await(() -> navigator.findCurrentLeafNavigationView() instanceof PublicFilesView2));
            PublicFilesView2 opened = (PublicFilesView2) navigator.findCurrentLeafNavigationView();
            assertTrue("the encrypted team folder's key is not found", OnlineMain.await(() -> ReflectionHelpers.getField(opened, "encryptionState") instanceof EncryptionViewState.SuccessState));
            assertTrue("the encrypted team folder does not list notes.txt", OnlineMain.await(() -> OnlineMain.row(main, "notes.txt") != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The team folder with report.txt on the server, opened from the panel's Team folders tab, its folder actions shown. */
    private static MainActivity openTeamFolder(StandInServer server, String name, boolean writable) throws Exception {
        new File(server.root, "files/root/users/demo").mkdirs();
        File folder = new File(server.root, "files/root/" + name);
        folder.mkdirs();
        Files.write(new File(folder, "report.txt").toPath(), "report".getBytes());
        assertTrue(folder.setWritable(writable, false));
        MainActivity main = OnlineMain.open(server);

        assertTrue("the panel has no Team folders entry", OnlineMain.await(() -> panelEntry(main) != null));
        panelEntry(main).performClick();
        assertTrue("the Team folders tab does not list " + name, OnlineMain.await(() -> OnlineMain.row(main, name) != null));
        OnlineMain.row(main, name).performClick();
        assertTrue(name + " does not list report.txt", OnlineMain.await(() -> OnlineMain.row(main, "report.txt") != null));
        // the folder's menu, built once its info and write permission are loaded
        assertTrue("the team folder's actions are not shown", OnlineMain.await(() -> actions(main).contains("DOWNLOAD_FOLDER")));
        return main;
    }

    private static View panelEntry(MainActivity main) {
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.navigation_panel).findViewsWithText(found, main.getString(R.string.team_folders_title), View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            if (view.getParent() instanceof RecyclerView) return view;
        }
        return null;
    }

    /** The types of the action bar's items. */
    private static Set<String> actions(MainActivity main) {
        Set<String> types = new HashSet<>();
        ViewGroup bar = main.findViewById(R.id.context_action_bar);
        Object strategy = ReflectionHelpers.getField(bar, "strategy");
        if (strategy == null) return types;
        for (Object item : (List<?>) ReflectionHelpers.callInstanceMethod(strategy, "getToolbarItems")) {
            types.add("" + ReflectionHelpers.callInstanceMethod(item, "getType"));
        }
        return types;
    }
}
