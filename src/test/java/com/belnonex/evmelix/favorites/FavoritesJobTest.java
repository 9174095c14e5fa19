package com.belnonex.evmelix.favorites;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.filemanager.FileManagerScreen;
import app.model.FileInfo2;
import app.storage3.FileStorage;
import com.belnonex.evmelix.R;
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
import java.util.ArrayList;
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
 * Favourites: Files tab files made favourites from the action bar, several at once or one at a time,
 * are kept on the device (their downloaded local copies) and all listed on the Favorites tab, opened
 * from the side panel or by its menu item; removed from the favourites, they leave the tab and their
 * copies are dropped. A picture made a favourite is kept on the device too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class FavoritesJobTest {
    @Test
    public void favoritesMarkedTogetherAreKeptOnTheDeviceAndListedUntilRemoved() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            MainActivity main = openTripsFolder(server);
            File plan = local(main, "trip-plan.txt");
            File budget = local(main, "budget-2026.csv");

            // both selected; FAVORITE's confirmation first cancelled (nothing kept), then confirmed
            select(main, "trip-plan.txt", "budget-2026.csv");
            OnlineMain.clickAction(main, ActionType.FAVORITE);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            for (int i = 0; i < 20; i++) OnlineMain.pump();
            assertFalse("a cancelled favourite was downloaded", plan.exists() || budget.exists());
            if (files(main).getItemsView().getSelectedItems().size() != 2) select(main, "trip-plan.txt", "budget-2026.csv");
            OnlineMain.clickAction(main, ActionType.FAVORITE);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertKept(plan, "a plan");
            assertKept(budget, "month,amount");

            OnlineMain.clickPanelItem(main, R.string.favorites_title);
            assertListsOnly(main);

            // REMOVE_FROM_FAVORITE on both of the Files tab's selected files
            MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
            navigator.openMenuItem(MainMenuItems.FILES);
            assertTrue("the Files tab does not list trip-plan.txt again", OnlineMain.await(() -> filesRow(main, "trip-plan.txt") != null));
            // the earlier selection left with back, both selected anew
            if (files(main).getItemsView().isSelectMode()) main.onBackPressed();
            select(main, "trip-plan.txt", "budget-2026.csv");
            OnlineMain.clickAction(main, ActionType.REMOVE_FROM_FAVORITE);
            assertTrue("the local copies were not dropped", OnlineMain.await(() -> !plan.exists() && !budget.exists()));
            navigator.openMenuItem(MainMenuItems.FAVORITES);
            assertTrue("the Favorites tab still lists them", OnlineMain.await(() -> favorites(main) != null
                    && !listed(main, "trip-plan.txt") && !listed(main, "budget-2026.csv")));
            assertTrue("trip-plan.txt left the server", new File(server.root, "files/root/users/demo/Holidays/trip-plan.txt").exists());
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
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void favoritesMarkedOneAtATimeAreAllListed() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            MainActivity main = openTripsFolder(server);
            MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
            for (String name : new String[] {"trip-plan.txt", "budget-2026.csv"}) {
                // the previous selection left with back, as the user does
                if (files(main).getItemsView().isSelectMode()) main.onBackPressed();
                select(main, name);
                OnlineMain.clickAction(main, ActionType.FAVORITE);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                File copy = local(main, name);
                assertTrue(name + " was not downloaded to " + copy, OnlineMain.await(copy::exists));
            }
            navigator.openMenuItem(MainMenuItems.FAVORITES);
            assertListsOnly(main);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** Holidays on the server with a folder and three files, opened in the Files tab. */
    private static MainActivity openTripsFolder(StandInServer server) throws Exception {
        // Robolectric's external storage is not mounted and has no free space; a download checks both first
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        File folder = new File(server.root, "files/root/users/demo/Holidays");
        new File(folder, "Trips").mkdirs();
        Files.write(new File(folder, "trip-plan.txt").toPath(), "a plan".getBytes());
        Files.write(new File(folder, "budget-2026.csv").toPath(), "month,amount".getBytes());
        Files.write(new File(folder, "readme-g3.md").toPath(), "# read me".getBytes());
        MainActivity main = OnlineMain.open(server);
        assertTrue("the Files tab does not list Holidays", OnlineMain.await(() -> OnlineMain.row(main, "Holidays") != null));
        OnlineMain.row(main, "Holidays").performClick();
        assertTrue("Holidays does not list its files", OnlineMain.await(() -> OnlineMain.row(main, "trip-plan.txt") != null
                && OnlineMain.row(main, "budget-2026.csv") != null && OnlineMain.row(main, "readme-g3.md") != null));
        return main;
    }

    /** The Files tab's folder listing trip-plan.txt (the Favorites tab may list it too). */
    private static RemoteFolderScreen files(MainActivity main) {
        View row = filesRow(main, "trip-plan.txt");
        while (row != null && !(row instanceof RemoteFolderScreen)) row = (View) row.getParent();
        return (RemoteFolderScreen) row;
    }

    /** The Files tab's shown row with the given name, or null. */
    private static View filesRow(MainActivity main, String name) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() != R.id.entity_item_name_text_view || !view.isShown()) continue;
            View screen = view;
            while (screen.getParent() instanceof View && !(screen instanceof RemoteFolderScreen)) screen = (View) screen.getParent();
            if (!(screen instanceof RemoteFolderScreen)) continue;
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        return null;
    }

    /** The first shown view of the given type under the view, or null. */
    private static <T extends View> T shown(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = shown(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The named rows selected: a long press on the first, a tap on each other. */
    private static void select(MainActivity main, String first, String... others) throws Exception {
        filesRow(main, first).performLongClick();
        for (int i = 0; i < 30; i++) OnlineMain.pump();
        for (String other : others) {
            filesRow(main, other).performClick();
            for (int i = 0; i < 10; i++) OnlineMain.pump();
        }
    }

    /** The device copy of the Files tab's listed file. */
    private static File local(MainActivity main, String name) {
        FileInfo2 item = (FileInfo2) files(main).getItemsView().getItems().stream()
                .filter(f -> ((FileInfo2) f).getName().equals(name)).findFirst().get();
        FileStorage storage = ReflectionHelpers.callInstanceMethod(ApplicationComponent.from(RuntimeEnvironment.getApplication()), "fileStorage");
        return storage.getFile(item);
    }

    private static void assertKept(File local, String text) throws Exception {
        assertTrue(local.getName() + " was not downloaded to " + local, OnlineMain.await(() -> local.exists() && local.length() == text.length()));
        assertTrue("the local copy is not the server's file", new String(Files.readAllBytes(local.toPath())).equals(text));
    }

    /** The shown Favorites tab lists both favourites, and neither the other file nor the folder. */
    private static void assertListsOnly(MainActivity main) throws Exception {
        assertTrue("the Favorites tab does not show", OnlineMain.await(() -> favorites(main) != null));
        assertTrue("the Favorites tab does not list trip-plan.txt and budget-2026.csv", OnlineMain.await(() ->
                listed(main, "trip-plan.txt") && listed(main, "budget-2026.csv")));
        assertFalse("the Favorites tab lists a file that is no favourite", listed(main, "readme-g3.md") || listed(main, "Trips"));
    }

    /** The shown Favorites tab (the favourites' file manager screen), or null. */
    private static FileManagerScreen favorites(MainActivity main) {
        return shown(main.getWindow().getDecorView(), FileManagerScreen.class);
    }

    /** Whether the shown Favorites tab has a row with the given name. */
    private static boolean listed(MainActivity main, String name) {
        View row = OnlineMain.row(main, name);
        return row != null && favorites(main) != null && row.getParent().getParent() != null && OnlineMain.isUnder(row, favorites(main));
    }
}
