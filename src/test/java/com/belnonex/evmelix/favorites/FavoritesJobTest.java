package com.belnonex.evmelix.favorites;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import androidx.appcompat.app.AlertDialog;
import app.model.FileInfo2;
import app.storage3.FileStorage;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.MainNavigator;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFolderScreen;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Favourites: a Files tab file made a favourite from the action bar is kept on the device (its
 * downloaded local copy) and listed on the Favorites tab; removed from the favourites, it leaves the
 * tab and its copy is dropped. A picture made a favourite is kept on the device too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class FavoritesJobTest {
    @Test
    public void aFavoriteIsKeptOnTheDeviceAndListedUntilRemoved() throws Exception {
        // Robolectric's external storage is not mounted and has no free space; a download checks both first
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        try (StandInServer server = new StandInServer(8765)) {
            File hello = new File(server.root, "files/root/users/demo/hello.txt");
            MainActivity main = OnlineMain.openListingHello(server, hello.getParentFile());
            RemoteFolderScreen files = OnlineMain.find(main.getWindow().getDecorView(), RemoteFolderScreen.class);
            FileInfo2 item = (FileInfo2) files.getItemsView().getItems().stream()
                    .filter(f -> ((FileInfo2) f).getName().equals("hello.txt")).findFirst().get();
            FileStorage storage = ReflectionHelpers.callInstanceMethod(ApplicationComponent.from(RuntimeEnvironment.getApplication()), "fileStorage");
            File local = storage.getFile(item);

            // FAVORITE on the selected file, kept through its confirmation
            OnlineMain.row(main, "hello.txt").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.FAVORITE);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue("hello.txt was not downloaded to " + local, OnlineMain.await(() -> local.exists() && local.length() == 5));
            assertTrue("the local copy is not the server's file", new String(Files.readAllBytes(local.toPath())).equals("hello"));

            MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
            navigator.openMenuItem(MainMenuItems.FAVORITES);
            assertTrue("the Favorites tab does not list hello.txt", OnlineMain.await(() -> OnlineMain.row(main, "hello.txt") != null));

            // REMOVE_FROM_FAVORITE on the Files tab's selected file
            navigator.openMenuItem(MainMenuItems.FILES);
            assertTrue("the Files tab does not list hello.txt again", OnlineMain.await(() -> OnlineMain.row(main, "hello.txt") != null));
            if (files.getItemsView().getSelectedItems().isEmpty()) OnlineMain.row(main, "hello.txt").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.REMOVE_FROM_FAVORITE);
            assertTrue("the local copy of hello.txt was not dropped", OnlineMain.await(() -> !local.exists()));
            navigator.openMenuItem(MainMenuItems.FAVORITES);
            assertTrue("the Favorites tab still lists hello.txt", OnlineMain.await(() -> OnlineMain.row(main, "hello.txt") == null));
            assertTrue("hello.txt left the server", hello.exists());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aFavoritePictureIsKeptOnTheDevice() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            Files.write(new File(home, "photo.png").toPath(), png.toByteArray());
            MainActivity main = OnlineMain.openListingHello(server, home);
            assertTrue("the Files tab does not list photo.png", OnlineMain.await(() -> OnlineMain.row(main, "photo.png") != null));
            RemoteFolderScreen files = OnlineMain.find(main.getWindow().getDecorView(), RemoteFolderScreen.class);
            FileInfo2 item = (FileInfo2) files.getItemsView().getItems().stream()
                    .filter(f -> ((FileInfo2) f).getName().equals("photo.png")).findFirst().get();
            FileStorage storage = ReflectionHelpers.callInstanceMethod(ApplicationComponent.from(RuntimeEnvironment.getApplication()), "fileStorage");
            File local = storage.getFile(item);

            // FAVORITE on the selected picture: its download job also loads its thumbnail
            OnlineMain.row(main, "photo.png").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.FAVORITE);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue("photo.png was not downloaded to " + local, OnlineMain.await(() -> local.exists() && local.length() == png.size()));
            MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
            navigator.openMenuItem(MainMenuItems.FAVORITES);
            assertTrue("the Favorites tab does not list photo.png", OnlineMain.await(() -> OnlineMain.row(main, "photo.png") != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
