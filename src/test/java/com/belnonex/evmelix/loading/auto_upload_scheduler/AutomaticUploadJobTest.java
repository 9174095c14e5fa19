package com.belnonex.evmelix.loading.auto_upload_scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import app.camera.upload2.CameraUploadActivationController;
import app.domain.repository.AutoUploadSourceFolder;
import app.domain.repository.DatabaseAutoUploadRepository;
import app.domain.repository.InMemoryAutoUploadRepository;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.loading.camera_upload.worker.CameraUploadBackgroundJobWorker;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;

/**
 * Automatic camera upload switched on: the worker finds the new picture of the chosen folder and
 * queues it, and the camera upload makes the dated folders and puts the picture on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AutomaticUploadJobTest {
    private static final String AUTHORITY = "test.documents";
    private static File picture;

    /** A provider of the device's pictures, as the tests' stand-ins for the system's serve them: it takes no writes. */
    public abstract static class PictureProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The folder chosen for automatic upload (DCIM) as the system's documents provider shows it, with one picture. */
    public static class ChosenFolder extends PictureProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"document_id", "_display_name", "mime_type", "_size", "last_modified",
                    "date_modified", "_data", "is_pending", "_id", "flags"});
            if (!uri.getPath().endsWith("/children") && uri.getLastPathSegment().equals("DCIM")) {
                cursor.addRow(new Object[] {"DCIM", "DCIM", DocumentsContract.Document.MIME_TYPE_DIR, 0, 1700000000000L, 1700000000L, null, 0, 1, 0});
            } else {
                cursor.addRow(new Object[] {"DCIM/IMG_0002.jpg", "IMG_0002.jpg", "image/jpeg", picture.length(), 1700000000000L, 1700000000L,
                        picture.getPath(), 0, 2, 0});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Test
    public void aNewPictureOfTheChosenFolderIsUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            new File(server.root, "files/root/users/demo").mkdirs();
            AccountManager.getInstance().getSession().setToken(new TokenEntity(server.logIn(), "bearer", 3600, "refresh", "all", "demo", "user"));
            PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
            settings.setLoggedIn(true);
            settings.setUserName("demo");
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_MEDIA_LOCATION",
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.POST_NOTIFICATIONS");
            // on Wi-Fi: camera upload waits for it unless uploading on mobile data is allowed
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            picture = new File(app.getCacheDir(), "IMG_0002.jpg");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                out.write("a picture of the hills".getBytes(StandardCharsets.UTF_8));
            }
            Robolectric.setupContentProvider(ChosenFolder.class, AUTHORITY);
            Uri folder = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "DCIM");
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(folder, "DCIM/IMG_0002.jpg"), () -> {
                try {
                    return new FileInputStream(picture);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            // the folder chosen and camera upload switched on, as the settings' camera upload screen does it
            switchCameraUploadOn(app, folder);
            assertTrue(settings.isCameraUploadEnabled());

            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(AutomaticUploadWorker.class, Data.EMPTY, Collections.emptyList()));
            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(CameraUploadBackgroundJobWorker.class, Data.EMPTY, Collections.emptyList()));
            File uploaded = new File(server.root, "files/root/users/demo/Camera/robolectric/2023-11/DCIM/IMG_0002.jpg");
            assertEquals("a picture of the hills", new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
    /** The folder chosen and camera upload switched on, as the settings' camera upload screen does it. */
    public static void switchCameraUploadOn(Application app, Uri folder) throws Exception {
        Object graph = injection.Injector.component(app);
        EvmelixDatabase database = ((Provider<EvmelixDatabase>) ReflectionHelpers.getField(graph, "provideEvmelixDatabaseProvider")).get();
        new DatabaseAutoUploadRepository(database.autoUploadFolderDao(), new InMemoryAutoUploadRepository())
                .saveFiles(Collections.singletonList(new AutoUploadSourceFolder(folder.toString(), "DCIM", System.currentTimeMillis(), true)))
                .subscribeOn(Schedulers.io()).blockingAwait();
        Method cameraUploadSwitch = graph.getClass().getDeclaredMethod("cameraUploadSwitch");
        cameraUploadSwitch.setAccessible(true);
        ((CameraUploadActivationController) cameraUploadSwitch.invoke(graph)).requestPermissionsAndActivate(false);
        ShadowLooper.idleMainLooper();
    }
}
