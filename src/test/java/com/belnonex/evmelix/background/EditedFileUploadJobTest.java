/*
 * Three Robolectric tests, each against its own server. Each test logs in, opens MainActivity on a
 * listing and, in finally, cancels the AccountManager session. The favourite test first finds the
 * offline copy's path through the app's FileStorage. It then builds FileObserverService from the
 * intent MainActivity started and raises CLOSE_WRITE on that service's watcher for the copy's
 * folder. The two PDF tests use openedInViewer, which taps a row, waits for the SoldeBexActivity
 * start and returns the local file named in that intent. Each time the edited copy is opened
 * again, the test then compares the server's bytes with what was written.
 */
package com.belnonex.evmelix.background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.FileObserver;
import androidx.appcompat.app.AlertDialog;
import app.model.FileInfo2;
import app.storage3.FileStorage;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexActivity;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFolderScreen;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Local edits go back to the cloud: the favourite hello.txt's local copy, changed by another app,
 * is uploaded over the server's file by the FileObserverService the main screen starts. A PDF whose
 * viewed copy changed since it was opened goes up to the server when opened again, unless its folder
 * is a read-only team folder, which refuses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class EditedFileUploadJobTest {
    @Test
    public void anEditedFavoriteCopyIsUploadedBack() throws Exception {
        // registerStats takes a path, a block count, free blocks and available blocks. It gives
        // the external storage 100000 blocks, half of them free, so space checks see room for the
        // offline copy.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File hello = new File(server.root, "files/root/users/demo/hello.txt");
            MainActivity main = OnlineMain.openListingHello(server, hello.getParentFile());
            RemoteFolderScreen files = OnlineMain.find(main.getWindow().getDecorView(), RemoteFolderScreen.class);
            // get() throws if the listing has no hello.txt, which fails the test before any
            // favourite step.
            FileInfo2 item = (FileInfo2) files.getItemsView().getItems().stream()
                    .filter(f -> ((FileInfo2) f).getName().equals("hello.txt")).findFirst().get();
            // fileStorage is called by reflection on the application's component, so getFile
            // resolves the same offline path the app writes to.
            FileStorage storage = ReflectionHelpers.callInstanceMethod(ApplicationComponent.from(app), "fileStorage");
            File local = storage.getFile(item);

            // kept offline: FAVORITE on the selected file, confirmed
            OnlineMain.row(main, "hello.txt").performLongClick();
            // The thirty pumps let the long click's selection take effect before FAVORITE is
            // clicked on it.
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.FAVORITE);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Both existence and a length of 5 are required, so a copy that is still being written
            // does not pass the check.
            assertTrue("hello.txt was not kept offline at " + local, OnlineMain.await(() -> local.exists() && local.length() == 5));

            // the main screen started the observer service; the system runs it
            Intent started = null;
            // The loop drains every started service intent, keeping the last one aimed at
            // FileObserverService and dropping the rest.
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (FileObserverService.class.getName().equals(next.getComponent().getClassName())) started = next;
            }
            assertNotNull("the main screen did not start FileObserverService", started);
            // The service is created and then given startCommand with flags 0 and startId 1, which
            // runs onCreate and onStartCommand the way the system would run them for that intent.
            FileObserverService service = Robolectric.buildService(FileObserverService.class, started).create().startCommand(0, 1).get();

            // another app writes the local copy; the system reports the closed write (CLOSE_WRITE),
            // which Robolectric's FileObserver does not raise by itself
            Files.write(local.toPath(), "hello, edited".getBytes());
            // The watchers map is keyed by folder path, hence the lookup by local.getParent(). A
            // missing key gives null, and the assertion message then lists the folders that are
            // watched.
            Map<String, FileObserver> watchers = ReflectionHelpers.getField(service, "watchers");
            FileObserver watcher = watchers.get(local.getParent());
            assertNotNull("the local copy's folder is not watched: " + watchers.keySet(), watcher);
            // The event carries the file name relative to the watched folder, which is the form
            // FileObserver reports names in.
            watcher.onEvent(FileObserver.CLOSE_WRITE, local.getName());

            // The lambda re-reads the server file on each poll.
            assertTrue("the server's hello.txt did not get the edited bytes", OnlineMain.await(() -> {
                try {
                    return new String(Files.readAllBytes(hello.toPath())).equals("hello, edited");
                } catch (java.io.IOException e) {
                    // A read that fails while the file is being replaced counts as "not yet", so
                    // await keeps polling instead of the test failing.
                    return false;
                }
            }));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void anEditedPdfCopyIsUploadedBackWhenOpenedAgain() throws Exception {
        deviceForThePdfViewer();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            // mkdirs is needed because the user's folder may not exist before the listing is
            // opened, and the PDFs must be written first to appear in it.
            home.mkdirs();
            Files.write(new File(home, "report.pdf").toPath(), PDF);
            Files.write(new File(home, "plan.pdf").toPath(), PDF);
            MainActivity main = OnlineMain.openListingHello(server, home);

            // both PDFs opened once: each is downloaded and shown in the viewer
            File report = openedInViewer(main, "report.pdf");
            File plan = openedInViewer(main, "plan.pdf");

            // the viewed copy of report.pdf is changed afterwards (annotated); opened again, it goes
            // up to the server first and then opens; the unchanged plan.pdf just opens again
            byte[] annotated = (new String(PDF, StandardCharsets.US_ASCII) + "% annotated\n").getBytes(StandardCharsets.US_ASCII);
            // annotated is the PDF text with one comment line appended, so its bytes differ from
            // PDF and the two server outcomes can be told apart.
            Files.write(report.toPath(), annotated);
            // The last-modified time is pushed 60 000 ms ahead, so the copy is strictly newer than
            // when it was opened even if the write falls within the file system's timestamp
            // resolution.
            report.setLastModified(System.currentTimeMillis() + 60_000);
            // plan.pdf is reopened first to show that an unchanged copy is not uploaded, before
            // report.pdf's upload could touch the server.
            openedInViewer(main, "plan.pdf");
            assertArrayEquals("the unchanged plan.pdf was changed on the server", PDF, Files.readAllBytes(new File(home, "plan.pdf").toPath()));
            openedInViewer(main, "report.pdf");
            assertArrayEquals("the server's report.pdf did not get the edited copy", annotated, Files.readAllBytes(new File(home, "report.pdf").toPath()));
            // The sorted listing must be exactly these three names, so the edited report.pdf
            // replaced the server file instead of being stored beside it under another name.
            assertArrayEquals("the server lists other files", new String[] {"hello.txt", "plan.pdf", "report.pdf"},
                    java.util.Arrays.stream(home.list()).sorted().toArray());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void anEditedPdfOfAReadOnlyTeamFolderIsNotUploaded() throws Exception {
        deviceForThePdfViewer();
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File archive = new File(server.root, "files/root/Archive");
            archive.mkdirs();
            Files.write(new File(archive, "plan.pdf").toPath(), PDF);
            Files.write(new File(archive, "notes.txt").toPath(), "notes".getBytes());
            // setWritable(false, false) removes write permission for every user on the server's
            // Archive folder; the assertion fails if the file system does not allow the change.
            assertTrue(archive.setWritable(false, false));
            MainActivity main = OnlineMain.openListingHello(server, new File(server.root, "files/root/users/demo"));
            OnlineMain.clickPanelItem(main, R.string.team_folders_title);
            assertTrue("the Team folders tab does not list Archive", OnlineMain.await(() -> OnlineMain.row(main, "Archive") != null));
            OnlineMain.row(main, "Archive").performClick();

            // the viewed copy changed, opened again: the read-only team folder takes no edited file
            File plan = openedInViewer(main, "plan.pdf");
            Files.write(plan.toPath(), "%PDF-1.4\n% annotated\n".getBytes(StandardCharsets.US_ASCII));
            // As in the other PDF test, the later timestamp marks the copy as changed since it was
            // opened.
            plan.setLastModified(System.currentTimeMillis() + 60_000);
            // The wait keeps the next tap out of the one-second window in which the listing
            // ignores taps.
            Thread.sleep(1100);
            OnlineMain.tapOpen(main, "plan.pdf");
            // The expected text is read from resources, so the check follows whatever the app
            // shows for that string.
            String refused = app.getString(R.string.edited_must_be_saved);
            assertTrue("the refusal is not shown", OnlineMain.await(() -> refused.equals(ShadowToast.getTextOfLatestToast())));
            // The server copy must still equal PDF byte for byte after the refusal.
            assertArrayEquals("the read-only team folder's plan.pdf was changed", PDF, Files.readAllBytes(new File(archive, "plan.pdf").toPath()));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // A minimal one-page PDF in US-ASCII bytes. The same array is written to the server and
    // compared after each reopen.
    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
            + "2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj\n"
            + "3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 200 200]>> endobj\n"
            + "trailer <</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);

    /** The device's external storage mounted, with room, and the camera permission granted. */
    private static void deviceForThePdfViewer() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A thousand blocks, all free and available, give the viewer's storage check room for the
        // downloaded PDF.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Taps the PDF's row and its page's open button; the local file the PDF viewer is started on. */
    private static File openedInViewer(MainActivity main, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every call sleeps first, so successive opens in one test each fall outside the previous
        // tap's one-second window.
        Thread.sleep(1100); // the Files tab takes one tap a second
        OnlineMain.tapOpen(main, name);
        // A one-element array lets the await lambda store the match, since a lambda cannot assign
        // a local variable.
        Intent[] viewer = new Intent[1];
        OnlineMain.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Each poll consumes one started activity; starts that are not SoldeBexActivity, or
            // that have no component, are dropped for good.
            if (next != null && next.getComponent() != null && SoldeBexActivity.class.getName().equals(next.getComponent().getClassName())) viewer[0] = next;
            return viewer[0] != null;
        });
        assertNotNull(name + " is not opened in the viewer", viewer[0]);
        // Going back returns to the listing, so the next tap finds its rows.
        main.onBackPressed();
        OnlineMain.pump();
        // The path is taken from the viewer intent's data Uri, which is the local copy the later
        // tests edit.
        return new File(viewer[0].getData().getPath());
    }
}
