package com.belnonex.evmelix.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.DocumentsContract;
import androidx.work.Data;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.oauth.SignOutJobTest;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlinx.coroutines.Dispatchers;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.FilesTabJobTest;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadWorker;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadJobTest;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import session.AccountManager;

/**
 * A data migration that fails shows its notification, and the notification's retry runs it again to
 * success: the camera upload's first run moves the old "mobile upload" folder's pictures into the
 * dated camera upload folders.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationRetryJobTest {
    @Test
    public void aFailedMigrationIsRetriedFromItsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            File old = putOldUploads(home);
            // a file where the migration puts this device's folder: the first run fails
            File blocker = new File(home, "Camera/robolectric");
            Files.write(blocker.toPath(), "in the way".getBytes());

            OnlineMain.logIn(server);
            PreferenceSettingsManager settings = switchCameraUploadOn(app);

            // the camera upload's first run: the old uploads' folder found, the migration starts and fails
            startWorker(app, AutomaticUploadWorker.class);
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Action[] retry = new Notification.Action[1];
            assertTrue("no failed migration's notification", OnlineMain.await(() -> {
                for (Notification shown : shadowOf(notifications).getAllNotifications()) {
                    if (shown.actions != null && shown.actions.length == 1) retry[0] = shown.actions[0];
                }
                return retry[0] != null;
            }));
            assertEquals(app.getString(R.string.notification_migration_idle_try_again), String.valueOf(retry[0].title));
            assertTrue(old.isFile());
            assertFalse(settings.cameraUploadStructureMigrated());

            // the file out of the way, the notification's retry runs the migration again, to its end
            assertTrue(blocker.delete());
            retry[0].actionIntent.send();
            assertTrue("the retried migration did not finish", OnlineMain.await(settings::cameraUploadStructureMigrated));
            assertMigrated(home, old);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * A sign-out from the side panel's account (SignOutJobTest) stops the app's migrations; signed in
     * again in the same process, the camera upload's first run still migrates the old uploads.
     */
    @Test
    @Config(instrumentedPackages = {"androidx.webkit", "com.belnonex.evrimex"},
            shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class, FilesTabJobTest.NoNativeCrypto.class})
    public void afterASignOutAndInAgainTheFirstRunMigratesTheOldUploads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            File old = putOldUploads(home);
            MainActivity main = OnlineMain.open(server);
            String token = AccountManager.getInstance().getSession().getToken().getAccessToken();
            SignOutJobTest.chooseLogOut(main);
            SignOutJobTest.awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue("the sign-out did not end", OnlineMain.await(() -> !server.accepts(token)));

            OnlineMain.logIn(server);
            PreferenceSettingsManager settings = switchCameraUploadOn(app);
            startWorker(app, AutomaticUploadWorker.class);
            assertTrue("the migration did not run", OnlineMain.await(settings::cameraUploadStructureMigrated));
            assertMigrated(home, old);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The older version's uploads: a picture in "mobile upload", which is returned, and one in the camera upload folder. */
    private static File putOldUploads(File home) throws Exception {
        File old = new File(home, "mobile upload/IMG_0001.jpg");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), "a picture of the sea".getBytes());
        File camera = new File(home, "Camera");
        camera.mkdirs();
        Files.write(new File(camera, "IMG_0000.jpg").toPath(), "a picture of the hills".getBytes());
        return old;
    }

    /** The old picture moved into this device's one dated folder under the camera upload folder. */
    private static void assertMigrated(File home, File old) throws Exception {
        File[] months = new File(home, "Camera/robolectric").listFiles();
        assertEquals(1, months.length);
        assertEquals("a picture of the sea", new String(Files.readAllBytes(new File(months[0], "IMG_0001.jpg").toPath())));
        assertFalse(old.exists());
    }

    /**
     * Camera upload switched on for a folder, as the settings' camera upload screen does it, on wifi and
     * with the permissions it asks for granted.
     */
    private static PreferenceSettingsManager switchCameraUploadOn(Application app) throws Exception {
        PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
        settings.setCameraUploadInterstitialCompleted(true);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_MEDIA_LOCATION",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.POST_NOTIFICATIONS");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        OnlineMain.bind(app, MigrationService.class);
        AutomaticUploadJobTest.switchCameraUploadOn(app, DocumentsContract.buildTreeDocumentUri("test.documents", "DCIM"));
        return settings;
    }

    /** Starts the worker as WorkManager would (made by the app's WorkManager configuration), without waiting for it. */
    private static ListenableFuture<ListenableWorker.Result> startWorker(Application app, Class<? extends ListenableWorker> worker) {
        WorkerFactory factory = ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(executor), factory, null, null);
        return factory.createWorker(app, worker.getName(), parameters).startWork();
    }
}
