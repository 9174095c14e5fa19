package com.belnonex.evmelix.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.model.FileInfo2;
import app.search2.RemoteFileMenuFragment;
import app.storage3.FileStorage;
import app.timerange.TimeRangeDialog;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.RangeDateSelector;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.entity_view.screen.search.query.SearchQueryObserver;
import com.belnonex.evmelix.views.entity_view.screen.search.query.Source;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFolderScreen;
import com.belnonex.evmelix.views.filemanager.screen.search.SearchPresenter2;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Search: the Files tab's search action opens SearchActivity, where a typed pattern lists the
 * matching file from a sub-folder on the server, and opening that result opens its path; a result's
 * more button shows the file's menu; a long-pressed result's menu in the search bar keeps it as a
 * favourite; the time chip's sheet narrows the results to the last week or to custom dates picked in
 * the date range picker; the file views' search screen (presentation.SearchActivity) lists the
 * matching file too, and a pattern submitted there is listed in the next such screen's history.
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
            com.belnonex.evmelix.search.presentation.SearchActivity searchActivity = openFilesViewsSearch(main);
            ((EditText) searchActivity.findViewById(R.id.fragmentBrowseDrawer_search_field)).setText("report");
            assertTrue("the search does not list report.txt", OnlineMain.await(() -> result(searchActivity, "report.txt") != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aSubmittedPatternIsListedInTheNextSearchScreensHistory() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Docs").mkdirs();
            Files.write(new File(home, "Docs/report.txt").toPath(), "inner".getBytes());
            MainActivity main = OnlineMain.open(server);
            com.belnonex.evmelix.search.presentation.SearchActivity searchActivity = openFilesViewsSearch(main);
            EditText field = searchActivity.findViewById(R.id.fragmentBrowseDrawer_search_field);
            OnlineMain.type(field, "report");
            // the keyboard's search key
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue("the search does not list report.txt", OnlineMain.await(() -> result(searchActivity, "report.txt") != null));

            // the next search screen, its field empty, shows the recent searches
            com.belnonex.evmelix.search.presentation.SearchActivity next = openFilesViewsSearch(main);
            assertTrue("the next search screen's history does not list report", OnlineMain.await(() -> OnlineMain.shown(next, "report") != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The file views' search action (DefaultRemoteFilesView, PagedRemoteFilesView) on the user's folder: the search screen it opens. */
    private static com.belnonex.evmelix.search.presentation.SearchActivity openFilesViewsSearch(MainActivity main) throws Exception {
        com.belnonex.evmelix.search.presentation.SearchActivity searchActivity = Robolectric.buildActivity(
                com.belnonex.evmelix.search.presentation.SearchActivity.class,
                com.belnonex.evmelix.search.presentation.SearchActivity.createSearchActivityIntent(main,
                        new Source(Source.Type.FILES, "root/users/demo"))).setup().get();
        // typed once the screen shows its search view, as a user sees it: a query rendered before goes nowhere
        assertTrue("the search screen shows no search view", OnlineMain.await(() -> ReflectionHelpers.<Object>callInstanceMethod(
                ReflectionHelpers.getField(searchActivity, "contentWrapper"), "findCurrentLeafNavigationView") instanceof SearchQueryObserver));
        return searchActivity;
    }

    @Test
    public void theTimeFilterNarrowsTheResultsToTheChosenDates() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Docs").mkdirs();
            Files.write(new File(home, "hello.txt").toPath(), "hello".getBytes());
            Files.write(new File(home, "Docs/report-new.txt").toPath(), "this week".getBytes());
            File old = new File(home, "Docs/report-2019.txt");
            Files.write(old.toPath(), "june 2019".getBytes());
            assertTrue(old.setLastModified(utc(2019, 6, 15)));
            MainActivity main = OnlineMain.open(server);
            SearchActivity searchActivity = openSearch(main);
            ((EditText) searchActivity.findViewById(R.id.fragmentBrowseDrawer_search_field)).setText("report");
            assertTrue("the search does not list both reports", OnlineMain.await(() -> result(searchActivity, "report-new.txt") != null
                    && result(searchActivity, "report-2019.txt") != null));

            // the time chip's sheet, first closed with its icon: nothing changes
            TimeRangeDialog sheet = openTimeSheet(searchActivity);
            sheet.getView().findViewById(R.id.icon).performClick();
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            assertTrue("closing the sheet changed the results", result(searchActivity, "report-new.txt") != null
                    && result(searchActivity, "report-2019.txt") != null);

            // last week: only the new report
            text(openTimeSheet(searchActivity).getView(), searchActivity.getString(R.string.search_filter_last_week)).performClick();
            assertTrue("last week still lists the 2019 report", OnlineMain.await(() -> result(searchActivity, "report-2019.txt") == null
                    && result(searchActivity, "report-new.txt") != null));

            // custom dates: the sheet's title opens the date range picker; June 2019 picked
            text(openTimeSheet(searchActivity).getView(), searchActivity.getString(R.string.date_range_picker_title)).performClick();
            MaterialDatePicker<?>[] picker = new MaterialDatePicker<?>[1];
            assertTrue("no date range picker", OnlineMain.await(() -> (picker[0] = find(searchActivity, MaterialDatePicker.class)) != null
                    && picker[0].getView() != null));
            // the days tapped in its calendar
            RangeDateSelector days = ReflectionHelpers.getField(picker[0], "dateSelector");
            days.select(utc(2019, 6, 1));
            days.select(utc(2019, 6, 30));
            picker[0].getView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            assertTrue("June 2019 does not list just the 2019 report", OnlineMain.await(() -> result(searchActivity, "report-new.txt") == null
                    && result(searchActivity, "report-2019.txt") != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aSelectedResultIsKeptAsAFavoriteThroughTheSearchBarsMenu() throws Exception {
        // Robolectric's external storage is not mounted and has no free space; a download checks both first
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Docs").mkdirs();
            Files.write(new File(home, "hello.txt").toPath(), "hello".getBytes());
            Files.write(new File(home, "Docs/report.txt").toPath(), "inner".getBytes());
            Files.write(new File(home, "Docs/report-draft.txt").toPath(), "draft".getBytes());
            MainActivity main = OnlineMain.open(server);
            SearchActivity searchActivity = openSearch(main);
            ((EditText) searchActivity.findViewById(R.id.fragmentBrowseDrawer_search_field)).setText("report");
            assertTrue("the search does not list both reports", OnlineMain.await(() -> result(searchActivity, "report.txt") != null
                    && result(searchActivity, "report-draft.txt") != null));

            // a long press selects a result; the search bar shows the selection's menu, whose FAVORITE keeps it
            result(searchActivity, "report.txt").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.clickAction(searchActivity, ActionType.FAVORITE);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            SearchPresenter2 results = OnlineMain.find(searchActivity.getWindow().getDecorView(), SearchPresenter2.class);
            FileInfo2 report = (FileInfo2) results.getItemsView().getItems().stream()
                    .filter(f -> ((FileInfo2) f).getName().equals("report.txt")).findFirst().get();
            FileStorage storage = ReflectionHelpers.callInstanceMethod(ApplicationComponent.from(RuntimeEnvironment.getApplication()), "fileStorage");
            File local = storage.getFile(report);
            assertTrue("report.txt was not kept on the device", OnlineMain.await(() -> local.exists() && local.length() == 5));
            FileInfo2 draft = (FileInfo2) results.getItemsView().getItems().stream()
                    .filter(f -> ((FileInfo2) f).getName().equals("report-draft.txt")).findFirst().get();
            assertTrue("the unselected report-draft.txt was kept too", !storage.getFile(draft).exists());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The Files tab's search action, and the SearchActivity it starts for a result. */
    private static SearchActivity openSearch(MainActivity main) throws Exception {
        OnlineMain.clickAction(main, ActionType.SEARCH);
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the search action started nothing", search);
        SearchActivity searchActivity = Robolectric.buildActivity(SearchActivity.class, search.intent).setup().get();
        OnlineMain.pump();
        return searchActivity;
    }

    /** The filter row's time chip tapped (its third: folders, category, time, size), and the sheet it shows. */
    private static TimeRangeDialog openTimeSheet(SearchActivity searchActivity) throws Exception {
        ChipGroup chips = searchActivity.findViewById(R.id.search_filter_chip_group);
        chips.getChildAt(2).performClick();
        TimeRangeDialog[] sheet = new TimeRangeDialog[1];
        assertTrue("the time chip shows no sheet", OnlineMain.await(() -> (sheet[0] = find(searchActivity, TimeRangeDialog.class)) != null
                && sheet[0].getView() != null && sheet[0].getDialog() != null && sheet[0].getDialog().isShowing()));
        return sheet[0];
    }

    /** The view under the given one showing the text. */
    private static View text(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text, !found.isEmpty());
        return found.get(0);
    }

    private static long utc(int year, int month, int day) {
        return java.time.LocalDate.of(year, month, day).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /** The activity's shown fragment of the given type, looked for among the fragments and their children, or null. */
    private static <T> T find(SearchActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && !fragment.isRemoving()) return type.cast(fragment);
            T found = find(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown more menu of a result, looked for among the fragments and their children, or null. */
    private static Fragment moreMenu(List<Fragment> fragments) {
        return find(fragments, RemoteFileMenuFragment.class);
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
