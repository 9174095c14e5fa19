package com.belnonex.evmelix.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.search2.RemoteFileMenuFragment;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.entity_view.screen.search.query.SearchQueryObserver;
import com.belnonex.evmelix.views.entity_view.screen.search.query.Source;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFolderScreen;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Search: the Files tab's search action opens SearchActivity, where a typed pattern lists the
 * matching file from a sub-folder on the server, and opening that result opens its path; a result's
 * more button shows the file's menu; the file views' search screen (presentation.SearchActivity) lists
 * the matching file too.
 */
@RunWith(RobolectricTestRunner.class)
// StartRouteTest's host work-arounds: no WebView APK under Robolectric, framework drawables from the sandbox
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class SearchJobTest {
    @Test
    public void aTypedPatternListsTheMatchingFileAndOpeningItOpensItsPath() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Docs").mkdirs();
            Files.write(new File(home, "hello.txt").toPath(), "hello".getBytes());
            Files.write(new File(home, "Docs/report.txt").toPath(), "inner".getBytes());
            MainActivity main = OnlineMain.open(server);
            assertTrue("the Files tab does not list hello.txt", OnlineMain.await(() -> OnlineMain.row(main, "hello.txt") != null));

            OnlineMain.clickAction(main, ActionType.SEARCH);
            ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
            assertNotNull("the search action started nothing", search);
            assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
            assertEquals(MainActivity.RC_SEARCH, search.requestCode);

            SearchActivity searchActivity = Robolectric.buildActivity(SearchActivity.class, search.intent).setup().get();
            OnlineMain.pump();
            ((EditText) searchActivity.findViewById(R.id.fragmentBrowseDrawer_search_field)).setText("report");
            assertTrue("the search does not list report.txt", OnlineMain.await(() -> result(searchActivity, "report.txt") != null));

            // the row's more button opens the file's menu (RemoteFileMenuFragment): its name, then its actions
            result(searchActivity, "report.txt").findViewById(R.id.more_menu_btn).performClick();
            Fragment[] menu = new Fragment[1];
            assertTrue("the more button opened no menu", OnlineMain.await(() ->
                    (menu[0] = moreMenu(searchActivity.getSupportFragmentManager().getFragments())) != null && menu[0].getView() != null));
            RecyclerView actions = OnlineMain.find(menu[0].getView(), RecyclerView.class);
            assertTrue("the menu lists no actions", OnlineMain.await(() -> actions.getAdapter() != null && actions.getAdapter().getItemCount() > 0));
            ArrayList<View> found = new ArrayList<>();
            menu[0].getView().findViewsWithText(found, "report.txt", View.FIND_VIEWS_WITH_TEXT);
            assertEquals("the menu does not show the file's name", 1, found.size());
            actions.measure(1000, 2000);
            actions.layout(0, 0, 1000, 2000);
            actions.findViewsWithText(found, searchActivity.getString(R.string.download), View.FIND_VIEWS_WITH_TEXT);
            assertEquals("the menu has no download action", 2, found.size());

            // SearchActivity opens a result's path in the search's own stack, in place of the results
            result(searchActivity, "report.txt").performClick();
            View root = searchActivity.getWindow().getDecorView();
            assertTrue("opening the result opened nothing", OnlineMain.await(() -> shown(root) != null));
            assertEquals("root/users/demo/Docs/report.txt", shown(root).getPath());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void theFilesViewsSearchScreenListsTheMatchingFile() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Docs").mkdirs();
            Files.write(new File(home, "Docs/report.txt").toPath(), "inner".getBytes());
            MainActivity main = OnlineMain.open(server);

            // the file views' search action (DefaultRemoteFilesView, PagedRemoteFilesView): the user's folder
            com.belnonex.evmelix.search.presentation.SearchActivity searchActivity = Robolectric.buildActivity(
                    com.belnonex.evmelix.search.presentation.SearchActivity.class,
                    com.belnonex.evmelix.search.presentation.SearchActivity.createSearchActivityIntent(main,
                            new Source(Source.Type.FILES, "root/users/demo"))).setup().get();
            // typed once the screen shows its search view, as a user sees it: a query rendered before goes nowhere
            assertTrue("the search screen shows no search view", OnlineMain.await(() -> ReflectionHelpers.<Object>callInstanceMethod(
                    ReflectionHelpers.getField(searchActivity, "contentWrapper"), "findCurrentLeafNavigationView") instanceof SearchQueryObserver));
            ((EditText) searchActivity.findViewById(R.id.fragmentBrowseDrawer_search_field)).setText("report");
            assertTrue("the search does not list report.txt", OnlineMain.await(() -> result(searchActivity, "report.txt") != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The shown more menu of a result, looked for among the fragments and their children, or null. */
    private static Fragment moreMenu(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            Fragment menu = fragment instanceof RemoteFileMenuFragment ? fragment : moreMenu(fragment.getChildFragmentManager().getFragments());
            if (menu != null) return menu;
        }
        return null;
    }

    /** The shown result row whose name is the given one, or null. */
    private static View result(Activity activity, String name) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (!view.isShown()) continue;
            while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        return null;
    }

    private static RemoteFolderScreen shown(View root) {
        RemoteFolderScreen screen = OnlineMain.find(root, RemoteFolderScreen.class);
        return screen != null && screen.isShown() ? screen : null;
    }
}
