package com.belnonex.evmelix.loading.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.CheckBox;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.files.share.OpenFileJobTest;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.entity_view.screen.remote.EncryptedFolderJobTest;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Downloading from the Files tab: a file selected with a long press and downloaded from the action
 * bar to a device folder picked in the system's folder picker holds the server's bytes; a folder
 * lands there as a ZIP of its files and sub-folders. Files selected together land too, a name the
 * folder holds is asked about, and a file of an encrypted folder lands under the name the list shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class DownloadJobTest {
    private static final String DEVICE = "com.android.externalstorage.documents";

    /**
     * The device's storage as the system's documents provider serves the picked folder to the app (a plain
     * provider: Robolectric's resolver queries in the pre-O form, which DocumentsProvider refuses).
     */
    public static class DeviceStorage extends ContentProvider {
        static File root;
        /** The type each document was made with, by its id. */
        static final Map<String, String> types = new HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String id = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            File[] children = uri.getPath().endsWith("/children") ? new File(root, id).listFiles() : null;
            if (children != null) for (File child : children) cursor.addRow(row(projection, child, id + "/" + child.getName()));
            else if (new File(root, id).exists()) cursor.addRow(row(projection, new File(root, id), id));
            return cursor;
        }

        @Override public Bundle call(String method, String arg, Bundle extras) {
            Uri parent = extras.getParcelable("uri");
            if ("android:deleteDocument".equals(method)) {
                new File(root, DocumentsContract.getDocumentId(parent)).delete();
                return null;
            }
            String id = DocumentsContract.getDocumentId(parent) + "/" + extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            Bundle out = new Bundle();
            try {
                if ("android:createDocument".equals(method) && new File(root, id).createNewFile()) {
                    types.put(id, extras.getString(DocumentsContract.Document.COLUMN_MIME_TYPE));
                    out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, id));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(root, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override public String getType(Uri uri) { return null; }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        private static Object[] row(String[] projection, File file, String id) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[i] = id; break;
                    case DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[i] = file.getName(); break;
                    case DocumentsContract.Document.COLUMN_MIME_TYPE: row[i] = file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "text/plain"; break;
                    case DocumentsContract.Document.COLUMN_SIZE: row[i] = file.length(); break;
                    case DocumentsContract.Document.COLUMN_LAST_MODIFIED: row[i] = file.lastModified(); break;
                    default: row[i] = 0;
                }
            }
            return row;
        }
    }

    @Test
    public void aFileDownloadedFromTheActionBarLandsInThePickedDeviceFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File report = new File(server.root, "files/root/users/demo/report.txt");
            report.getParentFile().mkdirs();
            Files.write(report.toPath(), "quarterly numbers".getBytes());
            deviceWithFolderPicker(app);
            File other = new File(DeviceStorage.root, "Download/notes.txt");
            Files.write(other.toPath(), "notes".getBytes());

            MainActivity main = OnlineMain.open(server);
            assertTrue("the Files tab does not list report.txt", OnlineMain.await(() -> OnlineMain.row(main, "report.txt") != null));
            select(main, "report.txt");
            downloadSelectedFile(main);
            File downloaded = new File(DeviceStorage.root, "Download/report.txt");
            assertTrue("report.txt is not in the picked folder", OnlineMain.await(() -> downloaded.length() == 17));
            assertEquals("quarterly numbers", new String(Files.readAllBytes(downloaded.toPath())));
            assertEquals("text/plain", DeviceStorage.types.get("Download/report.txt"));
            assertEquals("notes", new String(Files.readAllBytes(other.toPath())));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aFolderDownloadedFromTheActionBarLandsAsAZipInThePickedDeviceFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            File receipts = new File(home, "Receipts");
            new File(receipts, "2026").mkdirs();
            Files.write(new File(receipts, "march.txt").toPath(), "march: 12.50".getBytes());
            Files.write(new File(receipts, "2026/april.txt").toPath(), "april: 7.20".getBytes());
            Files.write(new File(home, "report.txt").toPath(), "quarterly numbers".getBytes());
            deviceWithFolderPicker(app);

            MainActivity main = OnlineMain.open(server);
            assertTrue("the Files tab does not list Receipts", OnlineMain.await(() -> OnlineMain.row(main, "Receipts") != null));
            OnlineMain.row(main, "Receipts").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            // report.txt tapped into the selection by mistake and tapped out again (the screen takes one tap a second)
            OnlineMain.row(main, "report.txt").performClick();
            for (int i = 0; i < 12; i++) OnlineMain.pump();
            OnlineMain.row(main, "report.txt").performClick();
            for (int i = 0; i < 12; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.DOWNLOAD);
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            pickDownloadFolder(main);

            File download = new File(DeviceStorage.root, "Download");
            assertTrue("no ZIP of Receipts in the picked folder", OnlineMain.await(() -> zips(download).size() == 1 && entries(zips(download).get(0)).size() == 2));
            File zip = zips(download).get(0);
            assertTrue(zip.getName(), zip.getName().endsWith("-Receipts.zip"));
            assertEquals("march: 12.50", entries(zip).get("march.txt"));
            assertEquals("april: 7.20", entries(zip).get("2026/april.txt"));
            assertFalse("report.txt was downloaded", new File(download, "report.txt").exists());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * Three files selected together and downloaded into a device folder that holds two of their names:
     * a download cancelled in the folder picker saves nothing; then each clash is asked about (with
     * "Apply to all" while another waits) and its answer followed, and the third file lands.
     */
    @Test
    public void filesSelectedTogetherLandAndEachNameClashIsAsked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            Files.write(new File(home, "plan.txt").toPath(), "plan".getBytes());
            Files.write(new File(home, "paddel.txt").toPath(), "paddel neu".getBytes());
            Files.write(new File(home, "leiste.txt").toPath(), "leiste neu".getBytes());
            deviceWithFolderPicker(app);
            File download = new File(DeviceStorage.root, "Download");
            Files.write(new File(download, "paddel.txt").toPath(), "paddel von gestern".getBytes());
            Files.write(new File(download, "leiste.txt").toPath(), "leiste alt".getBytes());

            MainActivity main = OnlineMain.open(server);
            assertTrue("the Files tab does not list leiste.txt", OnlineMain.await(() -> OnlineMain.row(main, "leiste.txt") != null));
            select(main, "plan.txt", "paddel.txt", "leiste.txt");
            OnlineMain.clickAction(main, ActionType.DOWNLOAD);
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            shadowOf(main).receiveResult(folderPicker(main).intent, Activity.RESULT_CANCELED, null);
            for (int i = 0; i < 20; i++) OnlineMain.pump();
            assertEquals("a cancelled download saved files", 2, download.list().length);

            OnlineMain.clickAction(main, ActionType.DOWNLOAD);
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            pickDownloadFolder(main);
            answerClash(main, "paddel.txt", true, DialogInterface.BUTTON_POSITIVE);
            answerClash(main, "leiste.txt", false, DialogInterface.BUTTON_NEGATIVE);
            assertTrue("plan.txt is not saved", OnlineMain.await(() -> new File(download, "plan.txt").length() == 4));
            assertTrue("paddel.txt is not replaced", OnlineMain.await(() -> new File(download, "paddel.txt").length() == 10));
            assertEquals("paddel neu", new String(Files.readAllBytes(new File(download, "paddel.txt").toPath())));
            assertEquals("leiste alt", new String(Files.readAllBytes(new File(download, "leiste.txt").toPath())));
            assertEquals(3, download.list().length);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * Files of two encrypted folders are saved under the names the list shows, with their content and
     * those names' types: one downloaded from the server, one copied from the copy the app keeps once it
     * was opened; the first downloaded again asks about the clash under its name.
     */
    @Test
    public void filesOfEncryptedFoldersLandUnderTheirListedNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            EncryptedFolderJobTest.logInWithKey(server);
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            deviceWithFolderPicker(app);
            File download = new File(DeviceStorage.root, "Download");

            EncryptedFolderJobTest.newEncryptedFolder(main, "Rezepte");
            assertTrue("Rezepte is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Rezepte") != null));
            Thread.sleep(1100); // the Files tab takes one tap a second
            EncryptedFolderJobTest.newEncryptedFolder(main, "Notizen");
            assertTrue("Notizen is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Notizen") != null));
            EncryptedFolderJobTest.open(main, "Rezepte");
            EncryptedFolderJobTest.upload(main, "rezept.txt");
            assertTrue("rezept.txt is not listed", OnlineMain.await(() -> OnlineMain.row(main, "rezept.txt") != null, 30));
            EncryptedFolderJobTest.awaitLoaded(main);
            downloadSavesUnderItsName(main, "rezept.txt", "text/plain");

            // downloaded again, its clash is asked about under its name, and Overwrite replaces it
            File rezept = new File(download, "rezept.txt");
            Files.write(rezept.toPath(), "Mehl".getBytes());
            Thread.sleep(1100); // the Files tab takes one tap a second
            select(main, "rezept.txt");
            downloadSelectedFile(main);
            answerClash(main, "rezept.txt", false, DialogInterface.BUTTON_POSITIVE);
            assertTrue("rezept.txt is not replaced", OnlineMain.await(() -> rezept.length() == EncryptedFolderJobTest.NOTES.length));

            // in a second encrypted folder, a file opened (its copy kept on the device) is saved from that copy
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue("Notizen is not listed again", OnlineMain.await(() -> OnlineMain.row(main, "Notizen") != null));
            EncryptedFolderJobTest.open(main, "Notizen");
            EncryptedFolderJobTest.upload(main, "notiz.md");
            OpenFileJobTest.deviceWithAViewer(app, "md", "text/markdown", "org.example.mdviewer");
            Thread.sleep(1100);
            OnlineMain.tapOpen(main, "notiz.md");
            assertNotNull("notiz.md does not open", OpenFileJobTest.awaitView(app));
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue("notiz.md is not listed again", OnlineMain.await(() -> OnlineMain.row(main, "notiz.md") != null));
            EncryptedFolderJobTest.awaitLoaded(main);
            Thread.sleep(1100);
            downloadSavesUnderItsName(main, "notiz.md", "text/markdown");
            assertEquals(2, download.list().length);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The named files selected: the first with a long press, the others tapped. */
    private static void select(MainActivity main, String... names) throws Exception {
        OnlineMain.row(main, names[0]).performLongClick();
        for (int i = 0; i < 30; i++) OnlineMain.pump();
        for (int n = 1; n < names.length; n++) {
            Thread.sleep(1100); // the Files tab takes one tap a second
            OnlineMain.row(main, names[n]).performClick();
            for (int i = 0; i < 12; i++) OnlineMain.pump();
        }
    }

    /** The selected file downloaded from the action bar with the sheet's "save to the device" into the device folder Download. */
    private static void downloadSelectedFile(MainActivity main) throws Exception {
        OnlineMain.clickAction(main, ActionType.DOWNLOAD);
        for (int i = 0; i < 10; i++) OnlineMain.pump();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("bottomSheetDialogFragment");
        assertNotNull("no download sheet", sheet);
        // its first entry: save to the device
        OnlineMain.find(sheet.getDialog().getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        for (int i = 0; i < 10; i++) OnlineMain.pump();
        pickDownloadFolder(main);
    }

    /** The file of the given name (uploaded with EncryptedFolderJobTest.upload) downloaded into Download, where it lands under that name with its content and the given type. */
    private static void downloadSavesUnderItsName(MainActivity main, String name, String type) throws Exception {
        select(main, name);
        downloadSelectedFile(main);
        File saved = new File(DeviceStorage.root, "Download/" + name);
        assertTrue(name + " is not saved under its name", OnlineMain.await(() -> saved.length() == EncryptedFolderJobTest.NOTES.length));
        assertEquals(new String(EncryptedFolderJobTest.NOTES), new String(Files.readAllBytes(saved.toPath())));
        assertEquals(type, DeviceStorage.types.get("Download/" + name));
    }

    /** The question about the named file's clash, with or without its "Apply to all" tick box, answered with the button. */
    private static void answerClash(MainActivity main, String name, boolean applyToAll, int button) throws Exception {
        String question = name + " already exists. Do you want to replace it?";
        ArrayList<View> found = new ArrayList<>();
        assertTrue("no question about " + name, OnlineMain.await(() -> {
            found.clear();
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, question, View.FIND_VIEWS_WITH_TEXT);
            }
            return !found.isEmpty();
        }));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox all = OnlineMain.find(dialog.getWindow().getDecorView(), CheckBox.class);
        assertEquals("the tick box for " + name, applyToAll, all != null && all.isShown());
        if (applyToAll) assertEquals("Apply to all", all.getText().toString());
        dialog.getButton(button).performClick();
        for (int i = 0; i < 10; i++) OnlineMain.pump();
    }

    /** A device folder Download served by the system's documents provider, and the system's folder picker. */
    private static void deviceWithFolderPicker(Application app) throws IOException {
        DeviceStorage.root = Files.createTempDirectory("device").toFile();
        new File(DeviceStorage.root, "Download").mkdirs();
        Robolectric.setupContentProvider(DeviceStorage.class, DEVICE);
        // the download checks the device's free space; the test host's storage reports none
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        // the system's folder picker: the test host has none (MainActivity would show a message instead)
        ComponentName documentsUi = new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(documentsUi);
        IntentFilter pickFolder = new IntentFilter(Intent.ACTION_OPEN_DOCUMENT_TREE);
        pickFolder.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(documentsUi, pickFolder);
    }

    /** The folder picker the download opened, answered with the device folder Download. */
    private static void pickDownloadFolder(MainActivity main) throws Exception {
        shadowOf(main).receiveResult(folderPicker(main).intent, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildTreeDocumentUri(DEVICE, "Download")));
    }

    /** The folder picker the download opened. */
    private static ShadowActivity.IntentForResult folderPicker(MainActivity main) throws Exception {
        ShadowActivity.IntentForResult picker;
        do picker = shadowOf(main).getNextStartedActivityForResult();
        while (picker != null && !Intent.ACTION_OPEN_DOCUMENT_TREE.equals(picker.intent.getAction()));
        assertNotNull("the folder picker was not opened", picker);
        return picker;
    }

    private static List<File> zips(File folder) {
        List<File> zips = new ArrayList<>();
        for (File file : folder.listFiles()) if (file.getName().endsWith(".zip")) zips.add(file);
        return zips;
    }

    /** The files in the ZIP file and their texts, or none while it is incomplete. */
    private static Map<String, String> entries(File zip) {
        Map<String, String> texts = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (!entry.isDirectory()) texts.put(entry.getName().replaceFirst("^Receipts/", ""), new String(in.readAllBytes()));
            }
        } catch (IOException e) {
            return new HashMap<>();
        }
        return texts;
    }
}
