/*
 * Runs automatic camera upload from start to finish under Robolectric against a StandInServer,
 * with a plain and an encrypted upload folder, and also picks source folders through the settings
 * screens. For the upload tests, chosenFolderOnWifi writes the picture, registers ChosenFolder and
 * sets up Wi-Fi, and switchCameraUploadOn saves DCIM as a source folder and activates the switch.
 * Only then are the scanning worker and the upload worker run by hand, in that order. ChosenFolder
 * reads the shared static picture file, so it needs chosenFolderOnWifi to have run before anything
 * asks it for the picture. Every test cancels the AccountManager session in finally.
 */
package com.belnonex.evmelix.loading.auto_upload_scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.widget.CheckBox;
import androidx.appcompat.app.AlertDialog;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import app.camera.upload2.CameraUploadActivationController;
import app.domain.repository.AutoUploadSourceFolder;
import app.domain.repository.DatabaseAutoUploadRepository;
import app.domain.repository.InMemoryAutoUploadRepository;
import app.sync2.ChecksumTracker;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.loading.camera_upload.worker.CameraUploadBackgroundJobWorker;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.stylized.CheckableInputField;
import com.belnonex.evrimex.EvriMexNative;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Automatic camera upload switched on: the worker finds the new picture of the chosen folder and
 * queues it, and the camera upload makes the dated folders and puts the picture on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AutomaticUploadJobTest {
    /**
     * The authority under which chosenFolderOnWifi registers ChosenFolder; the folder's tree URI
     * and the picture's document URI are both built on it.
     */
    private static final String AUTHORITY = "test.documents";
    /**
     * Static because Robolectric creates the provider itself and cannot hand it the file; it must
     * be set by chosenFolderOnWifi before the provider is asked for the picture's row or its
     * contents.
     */
    private static File picture;

    /** A provider of the device's pictures, as the tests' stand-ins for the system's serve them: it takes no writes. */
    public abstract static class PictureProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it has no state to set up.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports JPEG, folders included; the rows from query carry their own
            // mime_type column, which marks the folder row as a directory.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // No row is created, and null is returned as for a failed insert.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Zero rows are affected, here and in update, so the listed picture never changes or
            // goes away.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The folder chosen for automatic upload (DCIM; another folder by its name) as the system's documents provider shows it, with one picture. */
    public static class ChosenFolder extends PictureProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // All ten columns are returned whatever projection is asked for; they mix the document
            // columns with media store columns, so the same cursor answers both kinds of query.
            MatrixCursor cursor = new MatrixCursor(new String[] {"document_id", "_display_name", "mime_type", "_size", "last_modified",
                    "date_modified", "_data", "is_pending", "_id", "flags"});
            // For a tree URI the last segment is the document id: the DCIM tree gives DCIM, its
            // children URI gives children, and the picture's document URI gives DCIM/IMG_0002.jpg.
            String folder = uri.getLastPathSegment();
            // A URI that does not end in /children and whose last segment has no slash names the
            // folder itself and gets one directory row with that segment as its id and name; a
            // children listing or the picture's URI gets the picture's row instead.
            if (!uri.getPath().endsWith("/children") && !folder.contains("/")) {
                cursor.addRow(new Object[] {folder, folder, DocumentsContract.Document.MIME_TYPE_DIR, 0, 1700000000000L, 1700000000L, null, 0, 1, 0});
            } else {
                // The row carries the real file's length and path, so its size and _data agree
                // with the bytes that openFile serves.
                cursor.addRow(new Object[] {"DCIM/IMG_0002.jpg", "IMG_0002.jpg", "image/jpeg", picture.length(), 1700000000000L, 1700000000L,
                        picture.getPath(), 0, 2, 0});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every document opens as the same picture, read-only, whatever mode is requested.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Test
    public void aNewPictureOfTheChosenFolderIsUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            // The user's home folder must exist on the server, because the uploaded picture's
            // folders are made under it.
            new File(server.root, "files/root/users/demo").mkdirs();
            // Logs in as demo, the same user whose home was made above and whose name is stored in
            // the settings below.
            AccountManager.getInstance().getSession().setToken(new TokenEntity(server.logIn(), "bearer", 3600, "refresh", "all", "demo", "user"));
            PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
            settings.setLoggedIn(true);
            settings.setUserName("demo");
            // Sets up permissions, Wi-Fi, the picture and the provider before camera upload is
            // switched on; the workers below read that folder.
            Uri folder = chosenFolderOnWifi(app);
            // the folder chosen and camera upload switched on, as the settings' camera upload screen does it
            switchCameraUploadOn(app, folder);
            assertTrue(settings.isCameraUploadEnabled());

            // The scanning worker must run first: the upload worker only has the picture to send
            // once the scan has queued it.
            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(AutomaticUploadWorker.class, Data.EMPTY, Collections.emptyList()));
            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(CameraUploadBackgroundJobWorker.class, Data.EMPTY, Collections.emptyList()));
            // The path is the Camera folder, then the device folder, then the month folder, then
            // the chosen folder's name; Robolectric reports its device model as robolectric, which
            // gives the second segment.
            File uploaded = new File(server.root, "files/root/users/demo/Camera/robolectric/2023-11/DCIM/IMG_0002.jpg");
            assertEquals("a picture of the hills", new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * The camera upload folder is the user's encrypted folder (made with the new-folder dialog, as
     * EncryptedFolderJobTest): the folders the picture goes into (device, month, chosen folder) are made
     * in the encrypted folder under their encrypted names, each with its key file, and the picture is put
     * in the last one encrypted, under its encrypted name with its key file; the Files tab lists them all
     * under their own names.
     */
    @Test
    @Config(instrumentedPackages = "androidx.webkit", shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
    @SuppressWarnings("unchecked")
    public void aPictureGoesIntoFoldersMadeUnderEncryptedNamesInTheEncryptedCameraUploadFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            // The server's features file turns encryption on before login, so the session starts
            // with encryption offered.
            Files.write(new File(server.root, "features.properties").toPath(), "encryption=true\n".getBytes());
            OnlineMain.logIn(server);
            PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
            // Marks the key migration as done and stores a freshly generated key pair under the
            // global key directory, so that the folders and the file made below can be encrypted.
            settings.setEncryptionKeyMigrationCompleted(true);
            ((Provider<EncryptionManager>) ReflectionHelpers.getField(injection.Injector.component(app), "encryptionManagerProvider")).get()
                    .saveKeyPair(EncryptionManager.GLOBAL_KEY_DIR_NAME, EvriMexNative.generateKeyPair());
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            OnlineMain.clickAction(main, ActionType.NEW_FOLDER);
            assertTrue("no new-folder dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Ticking the dialog's check box asks for an encrypted folder, and its name field is
            // given Secret.
            OnlineMain.find(dialog.getWindow().getDecorView(), CheckBox.class).setChecked(true);
            OnlineMain.find(dialog.getWindow().getDecorView(), CheckableInputField.class).setText("Secret");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The server keeps the encrypted folder under a name ending in .c, and exactly one
            // such entry must appear in the home folder.
            assertTrue("no encrypted folder on the server", OnlineMain.await(() -> home.list((dir, name) -> name.endsWith(".c")).length == 1));
            File secret = home.listFiles((dir, name) -> name.endsWith(".c"))[0];
            // Camera upload is pointed at the folder's path on the server, which uses its
            // encrypted name rather than Secret.
            settings.setCameraUploadDirectory("root/users/demo/" + secret.getName());
            Uri folder = chosenFolderOnWifi(app);
            switchCameraUploadOn(app, folder);

            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(AutomaticUploadWorker.class, Data.EMPTY, Collections.emptyList()));
            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(CameraUploadBackgroundJobWorker.class, Data.EMPTY, Collections.emptyList()));
            // Walks down through the device, month and chosen folders: each level must hold
            // exactly one subfolder, not under its plain name, containing one key file whose name
            // is B, sixteen hex digits and .-.0.k.
            File made = secret;
            for (String name : new String[] {"robolectric", "2023-11", "DCIM"}) {
                File[] dirs = made.listFiles(File::isDirectory);
                assertEquals(name + " is not made once in " + made.getName(), 1, dirs.length);
                assertFalse(name + " is on the server under its own name", dirs[0].getName().equals(name));
                made = dirs[0];
                assertEquals(name + " has no key file", 1, made.list((dir, n) -> n.matches("B\\p{XDigit}{16}\\.-\\.0\\.k")).length);
            }
            File last = made;
            // The picture may still be uploading, so the test waits for its file, which is any
            // file that is not a key file.
            assertTrue("the picture is not in DCIM", OnlineMain.await(() -> last.listFiles(f -> f.isFile() && !f.getName().endsWith(".-.0.k")).length == 1));
            File data = last.listFiles(f -> f.isFile() && !f.getName().endsWith(".-.0.k"))[0];
            // An encrypted file ends in .0.d and has a key file beside it with the same stem
            // ending in .-.0.k; for example, X.0.d pairs with X.-.0.k.
            assertTrue("the picture is on the server under " + data.getName(), data.getName().endsWith(".0.d")
                    && new File(last, data.getName().replaceFirst("\\.0\\.d$", ".-.0.k")).isFile());
            // Its bytes must differ from the picture's text, which shows the content was stored
            // encrypted.
            assertFalse("the picture is plain on the server", "a picture of the hills".equals(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)));
            // the Files tab lists the folders and the picture under their own names
            for (String name : new String[] {"Secret", "robolectric", "2023-11", "DCIM"}) {
                // Opens Secret and then each made folder by its plain name, ending inside the
                // chosen folder, where the picture must be listed under its own name.
                assertTrue(name + " is not listed", OnlineMain.await(() -> OnlineMain.row(main, name) != null));
                Thread.sleep(1100); // the Files tab takes one tap a second
                OnlineMain.row(main, name).performClick();
            }
            assertTrue("the picture is not listed under its name", OnlineMain.await(() -> OnlineMain.row(main, "IMG_0002.jpg") != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** Folders chosen with the camera upload settings' Add, in the system's folder picker: each is listed there. */
    @Test
    @Config(instrumentedPackages = "androidx.webkit", shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
    public void theChosenFoldersAreListedInTheCameraUploadSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            MainActivity main = OnlineMain.open(server);
            // the system's documents provider and its folder picker
            Robolectric.setupContentProvider(ChosenFolder.class, "com.android.externalstorage.documents");
            // A ResolveInfo for the documents UI makes ACTION_OPEN_DOCUMENT_TREE resolve to an
            // activity, so the intent can be started.
            ResolveInfo documentsUi = new ResolveInfo();
            documentsUi.activityInfo = new ActivityInfo();
            documentsUi.activityInfo.packageName = "com.android.documentsui";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), documentsUi);
            // Goes from the side panel to settings, then to camera upload settings, then to its
            // folder selection, waiting for each screen before the next click.
            OnlineMain.clickPanelItem(main, R.string.settings);
            assertTrue("the preference screen is not shown", OnlineMain.await(() -> OnlineMain.preferences(main.getSupportFragmentManager()) != null));
            OnlineMain.preferences(main.getSupportFragmentManager()).findPreference(app.getString(R.string.camera_upload_settings_key)).performClick();
            assertTrue("the camera upload settings are not shown", OnlineMain.await(() -> OnlineMain.shown(main, app.getString(R.string.preference_folderlist_for_upload)) != null));
            OnlineMain.preferences(main.getSupportFragmentManager()).findPreference(app.getString(R.string.preference_camera_upload_select_folder)).performClick();
            OnlineMain.pump();
            for (String name : new String[] {"DCIM", "Pictures"}) {
                // Each round presses Add, waits for the picker's intent, then answers it with a
                // tree URI for the folder name and the persistable grant flag, as the picker
                // would.
                OnlineMain.clickAction(main, ActionType.ADD);
                ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
                assertTrue("the folder picker did not open", OnlineMain.await(() -> {
                    // Drains every intent started for a result and keeps the last
                    // OPEN_DOCUMENT_TREE one, so other launches queued earlier do not hide the
                    // picker.
                    for (ShadowActivity.IntentForResult next; (next = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
                        if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(next.intent.getAction())) picker[0] = next;
                    }
                    return picker[0] != null;
                }));
                // The result is delivered against the picker's own intent, so it reaches the
                // request that opened the picker.
                shadowOf(main).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent().addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                        .setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", name)));
                OnlineMain.pump();
            }
            // Both folders must be shown once both rounds are done, so the second pick must add to
            // the list rather than replace the first.
            for (String name : new String[] {"DCIM", "Pictures"}) {
                assertTrue(name + " is not listed", OnlineMain.await(() -> OnlineMain.shown(main, name) != null));
            }
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The folder chosen for automatic upload (DCIM) with its picture, on Wi-Fi with the media permissions granted. */
    private static Uri chosenFolderOnWifi(Application app) throws IOException {
        // Grants the media, storage, location and notification permissions that a scan or upload
        // may check, across API levels.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_MEDIA_LOCATION",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.POST_NOTIFICATIONS");
        // on Wi-Fi: camera upload waits for it unless uploading on mobile data is allowed
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The picture's content is a short text whose bytes are compared after the upload.
        picture = new File(app.getCacheDir(), "IMG_0002.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write("a picture of the hills".getBytes(StandardCharsets.UTF_8));
        }
        // Registers ChosenFolder so that queries and file opens on the tree URI reach it.
        Robolectric.setupContentProvider(ChosenFolder.class, AUTHORITY);
        Uri folder = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "DCIM");
        // The shadow resolver also serves the picture's document URI as a stream read from the
        // same file, for reads that use openInputStream rather than openFile.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(folder, "DCIM/IMG_0002.jpg"), () -> {
            try {
                return new FileInputStream(picture);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        ChecksumTracker.getInstance().reset(); // camera upload passes over the files it saw last (an earlier test's: it outlives the app)
        return folder;
    }

    /** The folder chosen and camera upload switched on, as the settings' camera upload screen does it. */
    public static void switchCameraUploadOn(Application app, Uri folder) throws Exception {
        // The app's injection graph; its database provider and its switch method are both reached
        // by reflection.
        Object graph = injection.Injector.component(app);
        EvmelixDatabase database = ((Provider<EvmelixDatabase>) ReflectionHelpers.getField(graph, "provideEvmelixDatabaseProvider")).get();
        // Saves DCIM as an enabled source folder with its tree URI and the current time;
        // blockingAwait on the io scheduler makes the write finish before the switch is turned on.
        new DatabaseAutoUploadRepository(database.autoUploadFolderDao(), new InMemoryAutoUploadRepository())
                .saveFiles(Collections.singletonList(new AutoUploadSourceFolder(folder.toString(), "DCIM", System.currentTimeMillis(), true)))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // cameraUploadSwitch is looked up by name on the graph's own class and made accessible,
        // because it is not public.
        Method cameraUploadSwitch = graph.getClass().getDeclaredMethod("cameraUploadSwitch");
        cameraUploadSwitch.setAccessible(true);
        ((CameraUploadActivationController) cameraUploadSwitch.invoke(graph)).requestPermissionsAndActivate(false);
        // Runs any work the activation queued on the main looper, so camera upload is on before
        // the caller checks it or runs the workers.
        ShadowLooper.idleMainLooper();
    }
}
