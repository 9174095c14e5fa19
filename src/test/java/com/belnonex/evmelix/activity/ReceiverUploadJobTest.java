/*
 * Checks sharing into the app: an ACTION_SEND intent for a local file starts
 * EvmelixReceiverActivity, a cloud and a folder are chosen, and the file's bytes must arrive in
 * that folder under the StandInServer's root. Each test logs in, grants the notification
 * permission, and registers a ProgressDisplayViewService binder with the shadow application, since
 * the upload binds that service. The first test picks docs in my files through
 * OnlineMain.chooseFolder. The second goes through RemoteChooserActivity and
 * RemoteTargetOperationsActivity itself, passing each result back to the receiver with
 * OnlineMain.giveResult.
 */
package com.belnonex.evmelix.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import app.ui.views.IconTextView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import session.AccountManager;

/**
 * Sharing to the app from another app: a file sent with ACTION_SEND reaches EvmelixReceiverActivity,
 * which asks for the cloud (my files, or the team folders) and a folder in it, and the transfer service
 * uploads the file there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class ReceiverUploadJobTest {
    // JUnit builds a new instance for each test, so this field holds the application of the test
    // that is running.
    private final Application app = RuntimeEnvironment.getApplication();

    // Runs after each test, even one that failed, so the session never carries over to the next
    // test.
    @After
    public void logOut() {
        AccountManager.getInstance().getSession().cancel();
    }

    @Test
    public void aSharedFileIsUploadedToTheChosenFolder() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File docs = new File(server.root, "files/root/users/demo/docs");
            docs.mkdirs();
            OnlineMain.logIn(server);
            // as OnlineMain.open: the notification permission given, so no onboarding is due
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            // Robolectric hands a bound service no binder by itself: the upload binds the transfer service's
            ProgressDisplayViewService service = Robolectric.buildService(ProgressDisplayViewService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ProgressDisplayViewService.class),
                    service.onBind(new Intent(app, ProgressDisplayViewService.class)));

            // another app's share of a local file: the manifest's SEND filter picks the receiver
            byte[] bytes = "shared from elsewhere".getBytes(StandardCharsets.UTF_8);
            File local = new File(app.getCacheDir(), "note.txt");
            Files.write(local.toPath(), bytes);
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(local));
            // Resolving through the package manager checks that the manifest routes the intent to
            // EvmelixReceiverActivity before that activity is built directly.
            ResolveInfo target = app.getPackageManager().resolveActivity(send, 0);
            assertEquals(EvmelixReceiverActivity.class.getName(), target.activityInfo.name);
            // setClass makes the shared intent explicit, and setup takes the activity through to
            // resume.
            ActivityController<EvmelixReceiverActivity> receiver = Robolectric.buildActivity(EvmelixReceiverActivity.class,
                    new Intent(send).setClass(app, EvmelixReceiverActivity.class)).setup();

            // the cloud chooser: my files; the folder picker: docs opened, then the insert button
            OnlineMain.chooseFolder(receiver.get(), "docs");

            File uploaded = new File(docs, "note.txt");
            // The length is compared first, since the file may still be partly written. The full
            // bytes are compared after it.
            assertTrue("the file did not reach the server", OnlineMain.await(() -> uploaded.length() == bytes.length));
            assertArrayEquals(bytes, Files.readAllBytes(uploaded.toPath()));
            // The receiver must finish once the upload has been handed on.
            assertTrue(OnlineMain.await(() -> receiver.get().isFinishing()));
        }
    }

    @Test
    public void aSharedFileIsUploadedToTheChosenTeamFolder() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            new File(server.root, "files/root/users/demo").mkdirs();
            // Garden and Archive sit under files/root, where the picker is expected to list them
            // as team folders.
            File garden = new File(server.root, "files/root/Garden");
            garden.mkdirs();
            new File(server.root, "files/root/Archive").mkdirs();
            OnlineMain.logIn(server);
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            ProgressDisplayViewService service = Robolectric.buildService(ProgressDisplayViewService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ProgressDisplayViewService.class),
                    service.onBind(new Intent(app, ProgressDisplayViewService.class)));

            byte[] bytes = "seeds to sow".getBytes(StandardCharsets.UTF_8);
            File local = new File(app.getCacheDir(), "seeds.txt");
            Files.write(local.toPath(), bytes);
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(local));
            ActivityController<EvmelixReceiverActivity> receiver = Robolectric.buildActivity(EvmelixReceiverActivity.class,
                    new Intent(send).setClass(app, EvmelixReceiverActivity.class)).setup();

            // the cloud chooser: the team folders
            Activity chooser = OnlineMain.startedForResult(receiver.get(), RemoteChooserActivity.class);
            String teamFolders = chooser.getString(R.string.team_folders_title);
            assertTrue("the chooser does not offer the team folders", OnlineMain.await(() -> OnlineMain.shown(chooser, teamFolders) != null));
            View row = OnlineMain.shown(chooser, teamFolders);
            while (!(row instanceof IconTextView)) row = (View) row.getParent();
            row.performClick();
            OnlineMain.giveResult(receiver.get(), chooser);

            // the folder picker: the team folders listed, Garden opened, then the insert button
            Activity picker = OnlineMain.startedForResult(receiver.get(), RemoteTargetOperationsActivity.class);
            // Both team folders must be listed before Garden is opened.
            assertTrue("the picker does not list the team folders", OnlineMain.await(() -> OnlineMain.row(picker, "Garden") != null && OnlineMain.row(picker, "Archive") != null));
            OnlineMain.row(picker, "Garden").performClick();
            View ok = picker.findViewById(R.id.ok_btn);
            // OK becoming enabled and Garden's own row disappearing together mean the picker now
            // shows the inside of Garden.
            assertTrue("the picker's OK stays off in Garden", OnlineMain.await(() -> ok.isEnabled() && OnlineMain.row(picker, "Garden") == null));
            ok.performClick();
            OnlineMain.giveResult(receiver.get(), picker);

            // The file keeps its local name, seeds.txt, in the chosen team folder.
            File uploaded = new File(garden, "seeds.txt");
            assertTrue("the file did not reach the team folder on the server", OnlineMain.await(() -> uploaded.length() == bytes.length));
            assertArrayEquals(bytes, Files.readAllBytes(uploaded.toPath()));
        }
    }
}
