package com.belnonex.evmelix.document_provider.file_picker_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.FilesTabJobTest;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.document_provider.upload.FilePickerBackgroundJobWorker;
import com.belnonex.evmelix.filesystem.copy_move.CopyMoveWorker;
import com.belnonex.evmelix.filesystem.delete.DeleteWorker;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import javax.imageio.ImageIO;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;

/**
 * The cloud storage in the system file picker: the provider the manifest declares, used through a
 * ContentResolver as a documents UI does, gives its roots, lists the user's folder from the server,
 * gives a listed file's row and its bytes from the server, uploads a new document written there,
 * deletes, renames, finds, copies and moves files and shows a picture's thumbnail from the server, and
 * makes a folder there.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePickerProviderTest {
    private static final int PORT = 8765;
    /** A documents UI's calls arrive on the provider's binder threads, not on its main thread. */
    private final ExecutorService binder = Executors.newSingleThreadExecutor();

    @Test
    public void theFilePickerShowsTheRootsTheUsersFolderAndAFilesRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(PORT)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Docs").mkdirs();
            Files.write(new File(home, "hello.txt").toPath(), "hello".getBytes());
            // logged in as demo (no activity needed)
            OnlineMain.logIn(server);
            // created from the manifest's declaration (its authority), as the system does
            Robolectric.buildContentProvider(FilePickerProvider.class).create();
            String authority = app.getString(R.string.authority);

            List<String> roots = query(DocumentsContract.buildRootsUri(authority), Root.COLUMN_SUMMARY, Root.COLUMN_DOCUMENT_ID);
            assertEquals(List.of("My files | root/users/demo", "Shared folders | root"), roots);

            assertEquals(List.of("Docs", "hello.txt"), list(authority, "root/users/demo", "hello.txt"));

            assertEquals(List.of("hello.txt | text/plain | 5"), query(DocumentsContract.buildDocumentUri(authority, "root/users/demo/hello.txt"),
                    Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    @Config(shadows = DeviceStorage.class)
    public void aFileOpenedInThePickerReadsTheServersBytes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(PORT)) {
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            Files.write(new File(home, "notes.txt").toPath(), "notes kept in the cloud".getBytes());
            OnlineMain.logIn(server);
            Robolectric.buildContentProvider(FilePickerProvider.class).create();
            String authority = app.getString(R.string.authority);
            // a documents UI lists the folder before it opens a file of it
            list(authority, "root/users/demo", "notes.txt");

            Uri notes = DocumentsContract.buildDocumentUri(authority, "root/users/demo/notes.txt");
            String read = binder.submit(() -> {
                try (InputStream in = app.getContentResolver().openInputStream(notes)) {
                    return new String(in.readAllBytes());
                }
            }).get();
            assertEquals("notes kept in the cloud", read);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    @Config(shadows = DeviceStorage.class)
    public void aDocumentCreatedAndWrittenInThePickerIsUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(PORT)) {
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            // the folder has a letter.txt: the new one gets a name of its own beside it
            Files.write(new File(home, "letter.txt").toPath(), "the first letter".getBytes());
            OnlineMain.logIn(server);
            Robolectric.buildContentProvider(FilePickerProvider.class).create();
            String authority = app.getString(R.string.authority);
            list(authority, "root/users/demo", "letter.txt");

            Uri folder = DocumentsContract.buildDocumentUri(authority, "root/users/demo");
            String written = binder.submit(() -> {
                Uri created = DocumentsContract.createDocument(app.getContentResolver(), folder, "text/plain", "letter.txt");
                try (OutputStream out = app.getContentResolver().openOutputStream(created)) {
                    out.write("a letter from the picker".getBytes());
                }
                return DocumentsContract.getDocumentId(created);
            }).get();
            assertTrue(written, written.endsWith("root/users/demo/letter (1).txt"));

            // the written local copy's close queued its upload and started the file picker worker, which
            // uploads it into the folder and removes the local copy
            assertTrue(OnlineMain.await(() -> uploadQueued(app)));
            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(FilePickerBackgroundJobWorker.class, FilePickerBackgroundJobWorker.class.getName()));
            assertEquals("a letter from the picker", Files.readString(new File(home, "letter (1).txt").toPath()));
            assertEquals("the first letter", Files.readString(new File(home, "letter.txt").toPath()));
            assertFalse(new File(written).exists());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    @Config(instrumentedPackages = "com.belnonex.evrimex", shadows = FilesTabJobTest.NoNativeCrypto.class)
    public void aFileDeletedInThePickerLeavesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(PORT)) {
            File old = new File(server.root, "files/root/users/demo/old.txt");
            old.getParentFile().mkdirs();
            Files.write(old.toPath(), "old".getBytes());
            OnlineMain.logIn(server);
            // the delete command asks the transfer service which files its jobs hold
            OnlineMain.bind(app, ProgressDisplayViewService.class);
            Robolectric.buildContentProvider(FilePickerProvider.class).create();
            String authority = app.getString(R.string.authority);
            list(authority, "root/users/demo", "old.txt");

            Uri document = DocumentsContract.buildDocumentUri(authority, "root/users/demo/old.txt");
            assertTrue(binder.submit(() -> DocumentsContract.deleteDocument(app.getContentResolver(), document)).get());
            // the deletes are gathered for a moment, then run by the delete command's worker
            assertTrue(OnlineMain.await(() -> queued(app, "DELETE_COMMAND_TAG")));
            assertTrue(OnlineMain.runWorker(DeleteWorker.class, "DELETE_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
            assertFalse(old.exists());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    @Config(shadows = DeviceStorage.class)
    public void aFileIsRenamedFoundAndShownAsAThumbnailAndAFolderMadeOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(PORT)) {
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            Files.write(new File(home, "report.txt").toPath(), "report".getBytes());
            Files.write(new File(home, "notes.txt").toPath(), "notes".getBytes());
            BufferedImage picture = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
            picture.setRGB(10, 10, 0xFF0000);
            ImageIO.write(picture, "png", new File(home, "beach.png"));
            OnlineMain.logIn(server);
            Robolectric.buildContentProvider(FilePickerProvider.class).create();
            String authority = app.getString(R.string.authority);
            list(authority, "root/users/demo", "beach.png");

            // a name the picker refuses leaves the file as it is; a good one renames it on the server
            Uri report = DocumentsContract.buildDocumentUri(authority, "root/users/demo/report.txt");
            assertNull(binder.submit(() -> rename(app, report, "bad/name.txt")).get());
            assertTrue(new File(home, "report.txt").isFile());
            assertEquals("root/users/demo/summary.txt", binder.submit(() -> rename(app, report, "summary.txt")).get());
            assertTrue(new File(home, "summary.txt").isFile());
            assertFalse(new File(home, "report.txt").exists());

            // a search under the user's root finds the server's file (the system picker asks by display name)
            Bundle search = new Bundle();
            search.putString(DocumentsContract.QUERY_ARG_DISPLAY_NAME, "notes");
            assertEquals(List.of("notes.txt"), query(DocumentsContract.buildSearchDocumentsUri(authority, "root/users/demo", "notes"), search,
                    Document.COLUMN_DISPLAY_NAME));

            // a picture's thumbnail, as the system picker asks for it
            Bundle size = new Bundle();
            size.putParcelable(ContentResolver.EXTRA_SIZE, new Point(96, 96));
            Uri beach = DocumentsContract.buildDocumentUri(authority, "root/users/demo/beach.png");
            byte[] thumbnail = onBinder(() -> {
                try (AssetFileDescriptor descriptor = app.getContentResolver().openTypedAssetFileDescriptor(beach, "image/*", size, null);
                     InputStream in = descriptor.createInputStream()) {
                    return in.readAllBytes();
                }
            });
            assertNotNull("no thumbnail", ImageIO.read(new ByteArrayInputStream(thumbnail)));

            // a folder made in the picker is made on the server
            Uri folder = DocumentsContract.buildDocumentUri(authority, "root/users/demo");
            onBinder(() -> DocumentsContract.createDocument(app.getContentResolver(), folder, Document.MIME_TYPE_DIR, "Projects"));
            assertTrue("Projects is not on the server", new File(home, "Projects").isDirectory());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    @Config(instrumentedPackages = "com.belnonex.evrimex", shadows = {DeviceStorage.class, FilesTabJobTest.NoNativeCrypto.class})
    public void aFileCopiedAndAFileMovedInThePickerAreOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(PORT)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Docs").mkdirs();
            new File(home, "Archive").mkdirs();
            Files.write(new File(home, "notes.txt").toPath(), "notes".getBytes());
            Files.write(new File(home, "old.txt").toPath(), "old".getBytes());
            OnlineMain.logIn(server);
            OnlineMain.bind(app, ProgressDisplayViewService.class);
            Robolectric.buildContentProvider(FilePickerProvider.class).create();
            String authority = app.getString(R.string.authority);
            list(authority, "root/users/demo", "old.txt");
            list(authority, "root/users/demo/Docs", null);
            list(authority, "root/users/demo/Archive", null);

            Uri notes = DocumentsContract.buildDocumentUri(authority, "root/users/demo/notes.txt");
            Uri old = DocumentsContract.buildDocumentUri(authority, "root/users/demo/old.txt");
            Uri folder = DocumentsContract.buildDocumentUri(authority, "root/users/demo");
            binder.submit(() -> DocumentsContract.copyDocument(app.getContentResolver(), notes,
                    DocumentsContract.buildDocumentUri(authority, "root/users/demo/Docs"))).get();
            binder.submit(() -> DocumentsContract.moveDocument(app.getContentResolver(), old, folder,
                    DocumentsContract.buildDocumentUri(authority, "root/users/demo/Archive"))).get();
            // the copies and moves are gathered for a moment, then run by the copy/move worker
            assertTrue(OnlineMain.await(() -> queued(app, "COPY_COMMAND_TAG") && queued(app, "MOVE_COMMAND_TAG")));
            assertTrue(OnlineMain.runWorker(CopyMoveWorker.class, "COPY_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
            assertTrue(OnlineMain.runWorker(CopyMoveWorker.class, "MOVE_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
            assertEquals("notes", Files.readString(new File(home, "Docs/notes.txt").toPath()));
            assertTrue(new File(home, "notes.txt").isFile());
            assertEquals("old", Files.readString(new File(home, "Archive/old.txt").toPath()));
            assertFalse(new File(home, "old.txt").exists());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The system picker's rename: the new document id, or null when the provider refuses it. */
    private static String rename(Application app, Uri document, String name) {
        try {
            Uri renamed = DocumentsContract.renameDocument(app.getContentResolver(), document, name);
            return renamed == null ? null : DocumentsContract.getDocumentId(renamed);
        } catch (Exception refused) {
            return null;
        }
    }

    private static boolean queued(Application app, String tag) {
        try {
            return !WorkManager.getInstance(app).getWorkInfosByTag(tag).get().isEmpty();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean uploadQueued(Application app) {
        try {
            return !WorkManager.getInstance(app).getWorkInfosByTag(FilePickerBackgroundJobWorker.class.getName()).get().isEmpty();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The folder's names as a documents UI gets them: the first listing is partial (marked loading)
     * and starts the server's; it queries again on the change notice (until the name shows, if given).
     */
    private List<String> list(String authority, String folder, String name) throws Exception {
        Uri children = DocumentsContract.buildChildDocumentsUri(authority, folder);
        List<String> names = query(children, Document.COLUMN_DISPLAY_NAME);
        for (int i = 0; i < 50 && (name == null ? i < 5 : !names.contains(name)); i++) {
            OnlineMain.pump();
            names = query(children, Document.COLUMN_DISPLAY_NAME);
        }
        return names;
    }

    /** The device's storage, which the test host lacks. */
    @Implements(StorageManager.class)
    public static class DeviceStorage extends ShadowStorageManager {
        /** The host has no volumes: the app's files are on the default (data) volume. */
        @Implementation
        protected UUID getUuidForPath(File path) {
            return StorageManager.UUID_DEFAULT;
        }

        /** A device serves a proxy descriptor's reads through its FUSE bridge: here they fill a file the descriptor opens. */
        @Implementation
        protected ParcelFileDescriptor openProxyFileDescriptor(int mode, ProxyFileDescriptorCallback callback, Handler handler) throws Exception {
            File file = File.createTempFile("proxy", null);
            long size = callback.onGetSize();
            byte[] chunk = new byte[64 << 10];
            try (FileOutputStream out = new FileOutputStream(file)) {
                for (long offset = 0, read; offset < size; offset += read) {
                    read = callback.onRead(offset, (int) Math.min(chunk.length, size - offset), chunk);
                    out.write(chunk, 0, (int) read);
                }
            }
            callback.onRelease();
            return ParcelFileDescriptor.open(file, mode);
        }
    }

    /** The call on a binder thread, the app's main thread running meanwhile (its results arrive there). */
    private <T> T onBinder(Callable<T> call) throws Exception {
        Future<T> result = binder.submit(call);
        for (int i = 0; i < 300 && !result.isDone(); i++) OnlineMain.pump();
        return result.get();
    }

    /** The rows of the query, on a binder thread: each row's columns joined with " | ". */
    private List<String> query(Uri uri, String... columns) throws Exception {
        return query(uri, (Bundle) null, columns);
    }

    /** The rows of the query with the given arguments, on a binder thread: each row's columns joined with " | ". */
    private List<String> query(Uri uri, Bundle arguments, String... columns) throws Exception {
        return onBinder(() -> {
            List<String> rows = new ArrayList<>();
            try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, arguments, null)) {
                while (cursor.moveToNext()) {
                    List<String> values = new ArrayList<>();
                    for (String column : columns) values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
                    rows.add(String.join(" | ", values));
                }
            }
            return rows;
        });
    }
}
