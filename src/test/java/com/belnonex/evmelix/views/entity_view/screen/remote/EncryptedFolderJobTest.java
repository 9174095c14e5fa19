package com.belnonex.evmelix.views.entity_view.screen.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import app.files.share.OpenFileJobTest;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.MainNavigator;
import com.belnonex.evmelix.activity.RenameJobTest;
import com.belnonex.evmelix.views.filemanager.screen.remote.EncryptedRemoteView;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.encryption.presentation.EncryptionViewState;
import com.belnonex.evmelix.views.stylized.CheckableInputField;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evrimex.EvriMexNative;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Encrypted folders: with the encryption feature on for the account and the user's key imported,
 * the Files tab's new folder with encryption checked makes an encrypted folder on the server (a
 * top-level folder of random name holding its key file, the plain name nowhere), and the Files tab
 * lists it under its own name, decoded from the key file (beside a plain folder with a file, whose
 * row shows a preview of its items). Opened, its screen finds the folder's key and takes a file
 * picked with the Files tab's upload: it goes up encrypted (an encrypted data file and its key file,
 * no plain name or content on the server) and the folder lists it under its own name. Tapped, its page
 * is titled with that name, and its "Open with" hands a viewer app the file decrypted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class EncryptedFolderJobTest {
    public static final byte[] NOTES = "site,user\nmail,demo\n".getBytes();

    @Test
    public void aNewEncryptedFolderIsOnTheServerUnderARandomNameAndOpensWithItsKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            // MainActivity's start turns encryption on with the user's key
            logInWithKey(server);

            File home = new File(server.root, "files/root/users/demo");
            // a plain folder with a file: with encryption on, its row shows a preview of its first items
            new File(home, "Photos").mkdirs();
            Files.write(new File(home, "Photos/list.txt").toPath(), NOTES);
            MainActivity main = OnlineMain.openListingHello(server, home);
            assertTrue("the plain folder is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Photos") != null));

            newEncryptedFolder(main, "Secret");
            File folder = encryptedFolderOnServer(home);
            assertFalse(new File(home, "Secret").exists());
            File keyFile = folder.listFiles((dir, name) -> name.endsWith(".0.k"))[0];
            assertFalse("the key file holds the plain name", new String(Files.readAllBytes(keyFile.toPath()), "ISO-8859-1").contains("Secret"));
            assertTrue("the encrypted folder is not listed under its name", OnlineMain.await(() -> OnlineMain.row(main, "Secret") != null));

            // a second one is listed under its own name beside it, and its name is then taken: made again, it is refused
            Thread.sleep(1100); // the Files tab takes one tap a second
            newEncryptedFolder(main, "Medical");
            assertTrue("Medical is not listed beside Secret", OnlineMain.await(() -> OnlineMain.row(main, "Medical") != null && OnlineMain.row(main, "Secret") != null));
            Thread.sleep(1100);
            newEncryptedFolder(main, "Medical");
            assertTrue("a taken name is not refused with its name", OnlineMain.await(() -> OnlineMain.shown(main, "A folder named Medical already exists") != null));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            for (int i = 0; i < 20; i++) OnlineMain.pump();
            assertEquals("the server's encrypted folders", 2, home.list((dir, name) -> name.startsWith("D_HDTLRN_")).length);
            assertTrue("Secret and Medical are not each listed under its own name", OnlineMain.row(main, "Secret") != null && OnlineMain.row(main, "Medical") != null);

            // opened, the encrypted folder's screen finds its key (the encryption state is a success) and
            // takes a file picked with the Files tab's upload into that folder on the server
            OnlineMain.row(main, "Secret").performClick();
            MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
            assertTrue("the encrypted folder is not opened", OnlineMain.await(() -> navigator.findCurrentLeafNavigationView() instanceof EncryptedRemoteView));
            EncryptedRemoteView opened = (EncryptedRemoteView) navigator.findCurrentLeafNavigationView();
            assertTrue("the encrypted folder's key is not found", OnlineMain.await(() -> ReflectionHelpers.getField(opened, "encryptionState") instanceof EncryptionViewState.SuccessState));
            // its folder load done (upload is refused while it runs)
            Object loading = ReflectionHelpers.getField(ReflectionHelpers.getField(opened, "remoteScreen"), "loadingState");
            assertTrue("the encrypted folder does not load", OnlineMain.await(() -> !(Boolean) ReflectionHelpers.callInstanceMethod(loading, "getBusy")));
            Intent started = OnlineMain.openUploadPicker(main);
            File local = new File(main.getExternalFilesDir(null), "passwords.csv");
            Files.write(local.toPath(), NOTES);
            shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(local)));
            // it goes up encrypted (an encrypted data file and its key file, no plain name or content on
            // the server) and the folder lists it under its own name (the file's key made, the file encrypted
            // and both sent by the app's threads take longer than await's ten seconds on a busy machine)
            assertTrue("the file is not uploaded encrypted into the encrypted folder", OnlineMain.await(() -> OnlineMain.row(main, "passwords.csv") != null
                    && folder.list((dir, name) -> name.endsWith(".0.d")).length == 1 && folder.list((dir, name) -> name.endsWith(".-.0.k")).length == 1, 30));
            assertFalse("the file's name is plain on the server", new File(folder, "passwords.csv").exists());
            File data = folder.listFiles((dir, name) -> name.endsWith(".0.d"))[0];
            assertFalse("the file's content is plain on the server", Arrays.equals(NOTES, Files.readAllBytes(data.toPath())));

            // tapped, its page is titled with its own name, and its "Open with" opens the decrypted file
            // in the CSV viewer installed here (of the type the system's MIME table gives .csv)
            OpenFileJobTest.deviceWithAViewer(app, "csv", MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv"), "org.example.csvviewer");
            Thread.sleep(1100); // the Files tab takes one tap a second
            OnlineMain.tapOpen(main, "passwords.csv");
            assertTrue("the file's page is not titled passwords.csv", OnlineMain.await(() -> titled(main, "passwords.csv")));
            Intent viewed = OpenFileJobTest.awaitView(app);
            assertNotNull("\"Open with\" gives no app passwords.csv", viewed);
            assertEquals(new String(NOTES), OpenFileJobTest.read(app, viewed));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * A folder made in the encrypted folder (under an encrypted name on the server) lists a file
     * uploaded into it as the encrypted folder does: under its own name, its key file not shown. With the
     * extensions hidden, the file renamed by its base name keeps its extension. There New folder offers no
     * encrypted folder, and folders made two and three levels down are encrypted on the server and listed under
     * their names; a file uploaded into the lower one is listed when it is opened again, and the folders above
     * list what they hold.
     */
    @Test
    public void aFileUploadedIntoAFolderOfTheEncryptedFolderIsListedUnderItsName() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            logInWithKey(server);
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            newEncryptedFolder(main, "Secret");
            File folder = encryptedFolderOnServer(home);
            assertTrue("the encrypted folder is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Secret") != null));
            Thread.sleep(1100); // the Files tab takes one tap a second
            OnlineMain.row(main, "Secret").performClick();
            MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
            assertTrue("the encrypted folder is not opened", OnlineMain.await(() -> navigator.findCurrentLeafNavigationView() instanceof EncryptedRemoteView));
            Object loading = ReflectionHelpers.getField(ReflectionHelpers.getField(navigator.findCurrentLeafNavigationView(), "remoteScreen"), "loadingState");
            assertTrue("the encrypted folder does not load", OnlineMain.await(() -> !(Boolean) ReflectionHelpers.callInstanceMethod(loading, "getBusy")));
            File trips = newFolderIn(main, folder, "Trips");

            // a file uploaded into it goes up encrypted, with its key file
            Thread.sleep(1100);
            OnlineMain.row(main, "Trips").performClick();
            upload(main, "passwords.csv");
            assertTrue("the file is not uploaded encrypted into Trips", OnlineMain.await(() -> trips.list((dir, name) -> name.endsWith(".0.d")).length == 1, 30));

            // Trips opened again lists it under its own name, and no key file
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue("Secret does not list Trips again", OnlineMain.await(() -> OnlineMain.row(main, "Trips") != null));
            Thread.sleep(1100);
            OnlineMain.row(main, "Trips").performClick();
            assertTrue("the file is not listed under its name in Trips", OnlineMain.await(() -> OnlineMain.row(main, "passwords.csv") != null));
            assertNull("a key file is listed in Trips", OnlineMain.row(main, ".-.0.k"));

            // with the extensions hidden, the file renamed by its typed base name keeps its own extension
            RenameJobTest.switchExtensions(main);
            assertTrue("Trips does not list passwords without its extension", OnlineMain.await(() -> OnlineMain.row(main, "passwords") != null && OnlineMain.row(main, "passwords.csv") == null));
            awaitLoaded(main); // a selection made while the folder loads gets no actions
            RenameJobTest.rename(main, "passwords", "logins");
            assertTrue("Trips does not list logins", OnlineMain.await(() -> OnlineMain.row(main, "logins") != null && OnlineMain.row(main, "passwords") == null, 30));
            RenameJobTest.switchExtensions(main);
            assertTrue("logins did not keep its .csv", OnlineMain.await(() -> OnlineMain.row(main, "logins.csv") != null));

            // in Trips, Maps and in it Old made with New folder are encrypted; Old takes a file and lists it opened again
            awaitLoaded(main);
            File maps = newFolderIn(main, trips, "Maps");
            open(main, "Maps");
            File old = newFolderIn(main, maps, "Old");
            open(main, "Old");
            upload(main, "notes.csv");
            assertTrue("the file is not uploaded encrypted into Old", OnlineMain.await(() -> old.list((dir, name) -> name.endsWith(".0.d")).length == 1, 30));
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue("Maps does not list Old", OnlineMain.await(() -> OnlineMain.row(main, "Old") != null));
            open(main, "Old");
            assertTrue("Old opened again does not list notes.csv", OnlineMain.await(() -> OnlineMain.row(main, "notes.csv") != null));

            // going back, the folders above list what they hold, and no new folder's name is plain on the server
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue("Maps does not list Old", OnlineMain.await(() -> OnlineMain.row(main, "Old") != null));
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue("Trips does not list logins.csv and Maps", OnlineMain.await(() -> OnlineMain.row(main, "logins.csv") != null && OnlineMain.row(main, "Maps") != null));
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue("Secret does not list Trips", OnlineMain.await(() -> OnlineMain.row(main, "Trips") != null));
            assertTrue("a new folder's name is plain on the server", Files.walk(home.toPath()).noneMatch(path -> path.endsWith("Maps") || path.endsWith("Old")));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * Of two files uploaded into the encrypted folder, one deleted from the action bar leaves the list
     * and the server with its key file; the other file stays, listed and on the server with its key file.
     */
    @Test
    public void aFileDeletedFromTheEncryptedFolderLeavesTheList() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            logInWithKey(server);
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            File folder = passwordsAndKeptInSecret(main, home);

            Thread.sleep(1100);
            OnlineMain.deleteFromActionBar(main, "passwords.csv");

            assertTrue("passwords.csv is still listed", OnlineMain.await(() -> OnlineMain.row(main, "passwords.csv") == null));
            assertNotNull("kept.csv is not listed", OnlineMain.row(main, "kept.csv"));
            String[] data = folder.list((dir, name) -> name.endsWith(".0.d"));
            assertEquals("the deleted file's data file is on the server", 1, data.length);
            assertEquals("the deleted file's key file is on the server, or kept.csv's is not",
                    Arrays.asList(data[0].replace(".0.d", ".-.0.k")), Arrays.asList(folder.list((dir, name) -> name.endsWith(".-.0.k"))));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * A file of the encrypted folder renamed from the action bar's rename dialog gets a new encrypted
     * name on the server, its key file with it, and the folder lists it under the new name; its list
     * and action bar then take the next action (a long press selects the other file, whose rename opens).
     */
    @Test
    public void aFileOfTheEncryptedFolderRenamedFromTheActionBarIsListedUnderTheNewName() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            logInWithKey(server);
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            File folder = passwordsAndKeptInSecret(main, home);
            List<String> uploaded = Arrays.asList(folder.list((dir, name) -> name.endsWith(".0.d")));

            Thread.sleep(1100);
            OnlineMain.row(main, "passwords.csv").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            Dialog newFolderDialog = ShadowDialog.getLatestDialog();
            OnlineMain.clickAction(main, ActionType.RENAME);
            assertTrue("no rename dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() != newFolderDialog && ShadowDialog.getLatestDialog().isShowing()));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            OnlineMain.find(dialog.getWindow().getDecorView(), CheckableInputField.class).setText("logins.csv");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            assertTrue("the folder does not list logins.csv in place of passwords.csv", OnlineMain.await(() -> OnlineMain.row(main, "logins.csv") != null
                    && OnlineMain.row(main, "passwords.csv") == null && OnlineMain.row(main, "kept.csv") != null, 30));
            assertTrue("the file is not renamed on the server", OnlineMain.await(() -> !uploaded.containsAll(Arrays.asList(folder.list((dir, name) -> name.endsWith(".0.d"))))));
            assertFalse("the new name is plain on the server", new File(folder, "logins.csv").exists());
            String[] data = folder.list((dir, name) -> name.endsWith(".0.d"));
            assertEquals("the folder's data files", 2, data.length);
            for (String name : data) assertTrue("no key file for " + name, new File(folder, name.replace(".0.d", ".-.0.k")).isFile());
            assertEquals("the folder's file key files", 2, folder.list((dir, name) -> name.endsWith(".-.0.k")).length);

            // the folder takes the next action: kept.csv long-pressed is selected, and the action bar renames it
            OnlineMain.row(main, "kept.csv").performLongClick();
            assertTrue("a long press selects nothing", OnlineMain.await(() -> OnlineMain.find(OnlineMain.row(main, "kept.csv"), CheckBox.class).isChecked()));
            OnlineMain.clickAction(main, ActionType.RENAME);
            assertTrue("no rename dialog for kept.csv", OnlineMain.await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * In the encrypted folder, passwords.csv renamed from the action bar to kept.csv, the other file's name,
     * is refused by the server; kept.csv's data and key files stay as they were, passwords.csv's with them,
     * and the folder still lists both files.
     */
    @Test
    public void aFileOfTheEncryptedFolderRenamedToItsSiblingsNameIsRefusedAndBothStay() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            logInWithKey(server);
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            File folder = passwordsAndKeptInSecret(main, home);
            Map<String, String> before = contents(folder);

            awaitLoaded(main); // a selection made while the folder loads gets no actions
            Thread.sleep(1100); // the Files tab takes one tap a second
            RenameJobTest.rename(main, "passwords.csv", "kept"); // typed over the selected base name: kept.csv

            File log = new File(server.root, "server.log");
            assertTrue("the server did not refuse the rename", OnlineMain.await(() -> read(log).contains("POST /file/rename -> 409"), 30));
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            assertEquals("the folder's files on the server changed (kept.csv's data or key file overwritten, or passwords.csv's gone)",
                    before, contents(folder));
            assertTrue("the folder no longer lists both files", OnlineMain.await(() -> OnlineMain.row(main, "passwords.csv") != null && OnlineMain.row(main, "kept.csv") != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * The Files tab's new encrypted folder Secret, opened, and passwords.csv and kept.csv uploaded into it
     * from the upload picker; the folder on the server once both are there with their key files.
     */
    private static File passwordsAndKeptInSecret(MainActivity main, File home) throws Exception {
        newEncryptedFolder(main, "Secret");
        File folder = encryptedFolderOnServer(home);
        assertTrue("the encrypted folder is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Secret") != null));
        Thread.sleep(1100); // the Files tab takes one tap a second
        OnlineMain.row(main, "Secret").performClick();
        MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
        assertTrue("the encrypted folder is not opened", OnlineMain.await(() -> navigator.findCurrentLeafNavigationView() instanceof EncryptedRemoteView));
        Object loading = ReflectionHelpers.getField(ReflectionHelpers.getField(navigator.findCurrentLeafNavigationView(), "remoteScreen"), "loadingState");
        for (String name : new String[] {"passwords.csv", "kept.csv"}) {
            // the file before it on the server and the folder's reload after it done (upload is refused while one runs)
            int before = name.equals("kept.csv") ? 1 : 0;
            assertTrue("the encrypted folder does not load", OnlineMain.await(() -> folder.list((dir, n) -> n.endsWith(".0.d")).length == before
                    && !(Boolean) ReflectionHelpers.callInstanceMethod(loading, "getBusy"), 30));
            Intent started = OnlineMain.openUploadPicker(main);
            File local = new File(main.getExternalFilesDir(null), name);
            Files.write(local.toPath(), NOTES);
            shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(local)));
            assertTrue(name + " is not uploaded", OnlineMain.await(() -> OnlineMain.row(main, name) != null, 30));
        }
        assertTrue("the files are not on the server with their key files", OnlineMain.await(() ->
                folder.list((dir, name) -> name.endsWith(".0.d")).length == 2 && folder.list((dir, name) -> name.endsWith(".-.0.k")).length == 2, 30));
        return folder;
    }

    /**
     * Logged in as user demo with the encryption feature on for the account and the user's key, as
     * importing it left it (job 42), on an app whose key storage is migrated.
     */
    @SuppressWarnings("unchecked")
    public static void logInWithKey(StandInServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(server.root, "features.properties").toPath(), "encryption=true\n".getBytes());
        OnlineMain.logIn(server);
        new PreferenceSettingsManager(app).setEncryptionKeyMigrationCompleted(true);
        Object graph = ApplicationComponent.from(app);
        EncryptionManager keys = ((Provider<EncryptionManager>) ReflectionHelpers.getField(graph, "encryptionManagerProvider")).get();
        keys.saveKeyPair(EncryptionManager.GLOBAL_KEY_DIR_NAME, EvriMexNative.generateKeyPair());
    }

    /** The Files tab's new folder of the given name, with the dialog's encryption checked. */
    public static void newEncryptedFolder(MainActivity main, String name) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        OnlineMain.clickAction(main, ActionType.NEW_FOLDER);
        assertTrue("no new-folder dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox encrypted = OnlineMain.find(dialog.getWindow().getDecorView(), CheckBox.class);
        assertTrue("the dialog offers no encrypted folder", encrypted.isShown());
        encrypted.setChecked(true);
        OnlineMain.type(OnlineMain.find(dialog.getWindow().getDecorView(), EditText.class), name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The encrypted folder made in the folder on the server (of random name), once it holds its key file. */
    public static File encryptedFolderOnServer(File home) throws InterruptedException {
        File[] folder = new File[1];
        assertTrue("no encrypted folder on the server", OnlineMain.await(() -> {
            File[] found = home.listFiles((dir, name) -> name.startsWith("D_HDTLRN_") && name.endsWith(".c"));
            folder[0] = found == null || found.length == 0 ? null : found[0];
            return folder[0] != null && folder[0].list((dir, name) -> name.endsWith(".0.k")).length == 1;
        }));
        return folder[0];
    }

    /**
     * New folder of the given name in the shown encrypted folder: the dialog offers no encrypted folder, and the
     * folder is listed under its name and is in the given server folder under an encrypted name with its key file.
     */
    public static File newFolderIn(MainActivity main, File parent, String name) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        Thread.sleep(1100); // the Files tab takes one tap a second
        OnlineMain.clickAction(main, ActionType.NEW_FOLDER);
        assertTrue("no new-folder dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse("the dialog offers an encrypted folder", OnlineMain.find(dialog.getWindow().getDecorView(), CheckBox.class).isShown());
        OnlineMain.type(OnlineMain.find(dialog.getWindow().getDecorView(), EditText.class), name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(name + " is not listed", OnlineMain.await(() -> OnlineMain.row(main, name) != null));
        File[] made = new File[1];
        assertTrue(name + " is not encrypted on the server", OnlineMain.await(() -> {
            File[] found = parent.listFiles((dir, n) -> n.endsWith(".c"));
            made[0] = found.length == 1 ? found[0] : null;
            return made[0] != null && made[0].list((dir, n) -> n.startsWith("B") && n.endsWith(".-.0.k")).length == 1;
        }));
        return made[0];
    }

    /** The shown folder's row of the given name tapped, once the folder it opens is shown and loaded. */
    public static void open(MainActivity main, String name) throws Exception {
        MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
        Object shown = navigator.findCurrentLeafNavigationView();
        Thread.sleep(1100); // the Files tab takes one tap a second
        OnlineMain.row(main, name).performClick();
        assertTrue(name + " is not opened", OnlineMain.await(() -> navigator.findCurrentLeafNavigationView() != shown));
        awaitLoaded(main);
    }

    /** A file of the given name picked with the Files tab's upload into the shown folder. */
    public static void upload(MainActivity main, String name) throws Exception {
        Intent started = null;
        for (int i = 0; i < 20 && started == null; i++) { // upload is refused while the folder loads
            Thread.sleep(500);
            try {
                started = OnlineMain.openUploadPicker(main);
            } catch (NullPointerException refused) {
            }
        }
        File local = new File(main.getExternalFilesDir(null), name);
        Files.write(local.toPath(), NOTES);
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(local)));
    }

    /** Waits until the shown encrypted folder's load is done. */
    public static void awaitLoaded(MainActivity main) throws InterruptedException {
        MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
        Object loading = ReflectionHelpers.getField(ReflectionHelpers.getField(navigator.findCurrentLeafNavigationView(), "remoteScreen"), "loadingState");
        assertTrue("the folder does not load", OnlineMain.await(() -> !(Boolean) ReflectionHelpers.callInstanceMethod(loading, "getBusy"), 30));
    }

    /** The files in the folder on the server, by name, with their bytes (in Base64). */
    private static Map<String, String> contents(File folder) throws IOException {
        Map<String, String> files = new TreeMap<>();
        for (File file : folder.listFiles(File::isFile)) files.put(file.getName(), Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
        return files;
    }

    /** The file's text, or none while it is not there. */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()));
        } catch (IOException notYet) {
            return "";
        }
    }

    /** Whether a shown pre-open page is titled with the given name. */
    private static boolean titled(MainActivity main, String name) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (view.getId() == R.id.view_title && view.isShown()) return true;
        return false;
    }
}
