package com.belnonex.evmelix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.ui.views.IconTextView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity;
import com.belnonex.evmelix.backup.BackupAndRestoreService;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.filesystem.delete.DeleteWorker;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.inject.Provider;
import kotlinx.coroutines.Dispatchers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * The tests' way into the online app: logged in on the stand-in server as LoginActivity and
 * OnboardingActivity leave it, StartActivity opens MainActivity on the Files tab. Tests that use it
 * run with StartRouteTest's shadows and cancel the session when done.
 */
public final class OnlineMain {
    private OnlineMain() {
    }

    /** Logs in as user demo and starts the app: the MainActivity that StartActivity opens. */
    public static MainActivity open(StandInServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        logIn(server);
        new PreferenceSettingsManager(app).setCameraUploadInterstitialCompleted(true);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // MainActivity binds the backup service and the file commands the transfer service; Robolectric
        // hands a bound service no binder by itself
        bind(app, BackupAndRestoreService.class);
        bind(app, ProgressDisplayViewService.class);

        Robolectric.buildActivity(StartActivity.class).create();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("StartActivity did not open MainActivity: " + next);
        }
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** hello.txt in the user's folder (home) on the server, and the online MainActivity listing it. */
    public static MainActivity openListingHello(StandInServer server, File home) throws Exception {
        home.mkdirs();
        Files.write(new File(home, "hello.txt").toPath(), "hello".getBytes());
        MainActivity main = open(server);
        assertTrue("the Files tab does not list hello.txt", await(() -> row(main, "hello.txt") != null));
        return main;
    }

    /**
     * Logged in as user demo, as LoginActivity and OnboardingActivity leave it: the tokens (the private
     * folder's too), the user name and the privacy choice made.
     */
    @SuppressWarnings("unchecked")
    public static void logIn(StandInServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = server.logIn();
        Object graph = ApplicationComponent.from(app);
        OAuthPreferenceManager tokens = ((Provider<OAuthPreferenceManager>) ReflectionHelpers.getField(graph, "provideOAuthPreferenceManagerProvider")).get();
        tokens.saveTokens(token, server.refreshToken, "demo");
        tokens.saveAccessTokenForPrivateFolder(token);
        AccountManager.getInstance().getSession().setToken(new TokenEntity(token, "bearer", 3600, server.refreshToken, "all", "demo", "user"));
        PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
        settings.setLoggedIn(true);
        settings.setUserName("demo");
        settings.setTermsAccepted(true);
        settings.setOnboardingCompleted(true);
    }

    /** Hands the app a bound service, as the system would (Robolectric hands a bound service no binder by itself). */
    public static void bind(Application app, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    /** The row of this name long-pressed, deleted from the action bar, the delete confirmed and its worker run to success. */
    public static void deleteFromActionBar(MainActivity main, String name) throws Exception {
        row(main, name).performLongClick();
        for (int i = 0; i < 30; i++) pump();
        clickAction(main, ActionType.DELETE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 10; i++) pump();
        assertTrue("the delete failed", runWorker(DeleteWorker.class, "DELETE_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
    }

    /** Clicks the action bar's item of the given type: its icon, or its entry in the "more" menu. */
    public static void clickAction(Activity main, ActionType type) throws Exception {
        ViewGroup bar = main.findViewById(R.id.context_action_bar);
        // the bar gets its items once the shown screen has set it up, which a busy machine may not have done yet, and
        // after a selection only a moment (150 ms) later: the user taps the action once the bar shows it, and not while
        // it is dimmed (a folder's sort is until the bar has counted the listed items)
        assertTrue("no " + type + " in the action bar", await(() -> ReflectionHelpers.getField(bar, "strategy") != null
                && ((List<?>) ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(bar, "strategy"), "getToolbarItems")).stream()
                        .anyMatch(item -> type.name().equals("" + ReflectionHelpers.callInstanceMethod(item, "getType"))
                                && (Boolean) ReflectionHelpers.callInstanceMethod(item, "isActive"))));
        List<?> items = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(bar, "strategy"), "getToolbarItems");
        int shown = 0;
        for (Object item : items) {
            String position = "" + ReflectionHelpers.callInstanceMethod(item, "getPosition");
            boolean match = type.name().equals("" + ReflectionHelpers.callInstanceMethod(item, "getType"));
            if ("TOOLBAR".equals(position)) {
                if (match) {
                    bar.getChildAt(shown).performClick();
                    pump();
                    return;
                }
                shown++;
            } else if ("POPUP".equals(position)) {
                if (match) {
                    bar.getChildAt(bar.getChildCount() - 1).performClick();
                    pump();
                    ListView list = ((ListPopupWindow) ReflectionHelpers.getField(bar, "popup")).getListView();
                    // the entry with the item's title, as the user picks it: the menu is rebuilt while it is
                    // open (a transfer's end adds entries), so the items read above may no longer be its rows
                    int text = ReflectionHelpers.callInstanceMethod(item, "getTextResId");
                    String title = text != 0 ? main.getString(text) : type.name();
                    int at = 0;
                    while (at < list.getCount() && !title.equals(String.valueOf(list.getAdapter().getItem(at)))) at++;
                    assertTrue("no " + title + " in the more menu", at < list.getCount());
                    list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
                    pump();
                    return;
                }
            }
        }
        throw new AssertionError("no " + type + " in the action bar");
    }

    /**
     * The queued works runWorker ran, with the app of the test that ran them: WorkManager's instance
     * outlives a test's app, so an earlier test's work of the tag may still be queued; it is passed over.
     */
    private static final Map<UUID, Application> RAN = new HashMap<>();

    /** The queued work of the tag that runWorker runs next: the first that no earlier test ran. */
    public static WorkInfo queued(String tag) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return WorkManager.getInstance(app).getWorkInfosByTag(tag).get().stream()
                .filter(work -> RAN.getOrDefault(work.getId(), app) == app).findFirst().get();
    }

    /**
     * Runs a queued worker as a device's job scheduler would (Robolectric runs none), with the queued
     * request's input and tags, and records its end.
     */
    public static ListenableWorker.Result runWorker(Class<? extends ListenableWorker> worker, String tag) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkInfo queued = queued(tag);
        RAN.put(queued.getId(), app);
        String id = queued.getId().toString();
        WorkSpecDao specs = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao();
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(() -> specs.getWorkSpec(id)).get();
        ListenableWorker.Result result = runWorker(worker, spec.input, queued.getTags());
        // its end in WorkManager's records, as WorkManager records a run's (which the app's observers of
        // the work wait for); a periodic work and one to retry stay queued
        if (!spec.isPeriodic() && !(result instanceof ListenableWorker.Result.Retry)) {
            Executors.newSingleThreadExecutor().submit(() -> {
                specs.setOutput(id, result.getOutputData());
                specs.setState(result instanceof ListenableWorker.Result.Success ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED, id);
            }).get();
        }
        return result;
    }

    /** Runs the worker as WorkManager would: made by the app's WorkManager configuration, with the given input and tags. */
    public static ListenableWorker.Result runWorker(Class<? extends ListenableWorker> worker, Data input, Collection<String> tags) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkerFactory factory = ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // the workers' setForeground: the test host has no foreground service to start
        ForegroundUpdater foreground = (context, id, info) -> {
            SettableFuture<Void> done = SettableFuture.create();
            done.set(null);
            return done;
        };
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, tags,
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(executor), factory, null, foreground);
        ListenableFuture<ListenableWorker.Result> result = factory.createWorker(app, worker.getName(), parameters).startWork();
        for (int i = 0; i < 1200 && !result.isDone(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return result.get();
    }

    /** The row of the activity's shown file lists whose name is the given one, or null. */
    public static View row(Activity main, String name) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() != R.id.entity_item_name_text_view || !view.isShown()) continue;
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        return null;
    }

    /** Opens the side panel with its menu button and clicks its row with the given title, as a user picks a screen there. */
    public static void clickPanelItem(MainActivity main, int title) throws Exception {
        main.findViewById(R.id.navigation_panel_menu_button).performClick();
        RecyclerView panel = main.findViewById(R.id.navigation_panel_recycler_view);
        String text = main.getString(title);
        ArrayList<View> found = new ArrayList<>();
        // the drawer slides open as frames are drawn (Robolectric draws none by itself)
        View decor = main.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        assertTrue("no " + text + " in the opened side panel", await(() -> {
            decor.draw(new Canvas(frame));
            found.clear();
            panel.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty() && found.get(0).isShown();
        }));
        View row = found.get(0);
        while (row.getParent() != panel) row = (View) row.getParent();
        row.performClick();
        pump();
    }

    /** The Files tab's upload: the system picker it opens (the test host has no document picker app of its own to resolve it). */
    public static Intent openUploadPicker(MainActivity main) throws Exception {
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.documentsui";
        picker.activityInfo.name = "PickerActivity";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(FileProcessingManager.getIntentForUploadWithInternalBrowser(), picker);

        clickAction(main, ActionType.UPLOAD);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.getAction());
        return started;
    }

    /** The activity of the given type that the given one started for a result, built from that intent. */
    public static Activity startedForResult(Activity from, Class<? extends Activity> type) throws Exception {
        pump();
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            started = shadowOf(from).getNextStartedActivityForResult();
            if (started == null) pump();
        }
        assertNotNull("nothing started after " + from.getClass().getSimpleName(), started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** The finished activity's result, handed back to the activity that asked for it (Robolectric delivers none by itself). */
    public static void giveResult(Activity to, Activity finished) throws Exception {
        assertTrue(finished.getClass().getSimpleName() + " did not finish", await(finished::isFinishing));
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        pump();
    }

    /**
     * The cloud chooser the activity started: my files picked there, then the folder of the given name in
     * the folder picker it leads to, and that picker's OK; their results handed back to the activity.
     */
    public static void chooseFolder(Activity asker, String folder) throws Exception {
        Activity chooser = startedForResult(asker, RemoteChooserActivity.class);
        String myFiles = chooser.getString(R.string.all_files);
        assertTrue("the chooser does not offer my files", await(() -> shown(chooser, myFiles) != null));
        View row = shown(chooser, myFiles);
        while (!(row instanceof IconTextView)) row = (View) row.getParent();
        row.performClick();
        giveResult(asker, chooser);
        Activity picker = startedForResult(asker, RemoteTargetOperationsActivity.class);
        assertTrue("the picker does not list " + folder, await(() -> shown(picker, folder) != null));
        View folderRow = shown(picker, folder);
        while (!(folderRow.getParent() instanceof RecyclerView)) folderRow = (View) folderRow.getParent();
        folderRow.performClick();
        pump();
        picker.findViewById(R.id.ok_btn).performClick();
        giveResult(asker, picker);
    }

    /** The shown view of the activity with the given text, or null. */
    public static View shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (view.isShown()) return view;
        return null;
    }

    /** Lets the app's threads and the main looper run until the condition holds (at most ten seconds). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        return await(condition, 10);
    }

    /** Lets the app's threads and the main looper run until the condition holds (at most the given seconds). */
    public static boolean await(BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) pump();
        return condition.getAsBoolean();
    }

    public static void pump() throws InterruptedException {
        Thread.sleep(100);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Types the keys one at a time over what the field has selected, as a keyboard does: each passes the field's input filters. */
    public static void type(TextView field, String keys) throws InterruptedException {
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        for (char key : keys.toCharArray()) keyboard.commitText(String.valueOf(key), 1);
        pump();
    }

    /** The first view of the given type under the view. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the view is the parent or one of its children's. */
    public static boolean isUnder(View view, View parent) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) if (at == parent) return true;
        return false;
    }
    /** The preference screen shown in the fragments (or their children), or null. */
    public static PreferenceFragmentCompat preferences(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof PreferenceFragmentCompat) return (PreferenceFragmentCompat) fragment;
            PreferenceFragmentCompat child = preferences(fragment.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }

    /** The shown open button of the file's pre-open page, or null. */
    public static View openButton(MainActivity main) {
        View button = main.findViewById(R.id.action_button);
        return button != null && button.isShown() ? button : null;
    }

    /** Taps the listed file in the Files tab, then its pre-open page's open button, as the user does. */
    public static void tapOpen(MainActivity main, String name) throws InterruptedException {
        assertTrue("the Files tab does not list " + name, await(() -> row(main, name) != null));
        row(main, name).performClick();
        assertTrue(name + "'s page has no open button", await(() -> openButton(main) != null));
        openButton(main).performClick();
    }
}
