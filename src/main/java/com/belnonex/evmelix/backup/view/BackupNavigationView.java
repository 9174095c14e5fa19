/*
 * Hosts the backup screens as child fragments of the host fragment and switches between them:
 * backup-and-restore, the available-backups list, details, settings and the setup placeholder.
 * Every switch goes through replaceContent, which replaces the content container and pushes a
 * back-stack entry named after the tag. currentScreenTag records the last requested screen, so a
 * repeated request is ignored. A request that arrives before the view starts is parked in
 * pendingAction and run in onViewStarted. A back press pops one entry, shows the empty state when
 * the stack runs out and resyncs currentScreenTag from the new top fragment, while start and stop
 * drive the permission flow, the auto-backup controller and the top fragment's hooks.
 */
package com.belnonex.evmelix.backup.view;

import backup.settings.BackupSettingsFragment;

import com.annimon.stream.Stream;

import app.backup2.AttrIds;
import app.backup2.IdResources;
import app.backup2.LayoutResources;
import app.backup2.ResourceIds;

import app.backup5.BackupSummary;

import app.backup14.Lifecycle;
import app.backup14.BackupViewController;
import app.backup14.BackupPresenter;
import app.backup14.BackupScreen;

import app.backup.list.BackupListFragment;
import app.backup.settings.BackupDetailsFragment;

import app.builder.RequestBuilderProvider;

import app.functional.impl.EmptyListener;

import app.inject.helpers.BackupPlaceholderFragment;

import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;

import app.model3.Item;

import app.permission.PermissionFlow;

import app.placeholder.PlaceholderFragmentFactory;
import app.placeholder.PlaceholderType;

import app.screen.deps.ComponentBuilderProvider;
import app.screen.deps.ScreenComponentBuilder;

import app.toolbar2.ToolbarItemFilter;

import app.ui.progress2.ProgressDialogHelper;

import app.util3.TypeCasts;

import navigation.ViewContainer;

import app.di2.AppComponent;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belnonex.evmelix.common_ui.view.navigation_view.BaseNavigationView;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import de.belnonex.backupsdk.Backup.Models.Backup;

import back.BackHandler;

import flags.Flag;

import toolbar.items.BackupEvent;

import java.io.StringWriter;

public class BackupNavigationView extends BaseNavigationView
        implements Flag, BackupScreen, ToolbarItemFilter,
        BackupSelectionListener, BackupAndRestoreOpener, BackHandler {
    /**
     * These are package-private so BackupViewInjector can assign them; the constructor reads
     * backupManager right after injectBackupNavigationView, so injection must fill it.
     */
    BackupPresenter backupManager;
    RequestBuilderProvider snackbarBuilder;
    PermissionFlow lifecycleHelper;

    ComponentBuilderProvider settingsProvider;
    /**
     * Holds at most one action waiting for start: a newer request replaces an older one, and
     * onViewStarted runs it, then resets it to the EmptyListener no-op.
     */
    private Releasable pendingAction = EmptyListener.INSTANCE;

    /**
     * Tag of the last requested screen, checked by the show methods to skip repeats; it is cleared
     * by popAllFragments and resynced by isActive.
     */
    private String currentScreenTag = "";

    private final BackupView backupView;
    private final PlaceholderFragmentFactory settingsFragmentFactory;
    /**
     * A single dialog helper per view: showLoading checks it to avoid stacking dialogs, and
     * hideLoading dismisses it on stop.
     */
    private final ProgressDialogHelper progressDialog = new ProgressDialogHelper();
    private final Lifecycle autoBackupController;

    BackupNavigationView(Context context,
                         Object host,
                         ViewContainer container, NavigationView parent) {

        super(context, host, container, parent);
        AppComponent.from(context).injectBackupNavigationView(this);
        // The container doubles as the BackupView used for the empty state, messages and
        // permission requests.
        backupView = (BackupView) TypeCasts.castOrThrow(getContainer(), BackupView.class);
        settingsFragmentFactory = new PlaceholderFragmentFactory();
        // Built after injection because it needs backupManager; onViewStarted starts it and
        // onViewStopped stops it.
        autoBackupController = new BackupViewController(backupManager, this);
    }

    /**
     * True when no placeholder entry sits anywhere on the stack and neither settings nor details
     * is on top; an empty stack counts as root.
     */
    private boolean isRootScreenShown() {
        return !hasPlaceholderFragment(getChildFragmentManager()) &&
                !isTopEntryNamed("BackupSettingsFragment") &&
                !isTopEntryNamed("BackupDetailsFragment");
    }

    /**
     * Pops inclusively back to the bottom entry's name and clears currentScreenTag; the pop is
     * queued, so a replaceContent right after runs behind it, and an empty stack leaves the tag
     * untouched.
     */
    private void popAllFragments() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack(
                    getChildFragmentManager().getBackStackEntryAt(0).getName(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
            currentScreenTag = "";
        }
    }

    /**
     * Runs the action now when started; otherwise it stores the action, replacing any action
     * already waiting.
     */
    private void runWhenStarted(Releasable action) {
        if (isStarted()) {
            action.release();
        } else {
            pendingAction = action;
        }
    }

    /**
     * Finds the top fragment by the top entry's name, which works because replaceContent uses one
     * string as both tag and entry name; it then hands the fragment to castAndConsume with
     * BackupFragmentListener as the wanted type, and an empty stack does nothing.
     */
    private void runOnTopFragment(ValueConsumer<BackupFragmentListener> operation) {
        if (getChildFragmentManager().getBackStackEntryCount() != 0) {
            FragmentManager.BackStackEntry entry = getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount() - 1);
            Fragment fragment = getChildFragmentManager().findFragmentByTag(entry.getName());
            TypeCasts.castAndConsume(fragment, BackupFragmentListener.class, operation);
        }
    }

    /**
     * Serializes the backup into a string for the fragment; Windows backups get
     * BackupDetailsFragment, and every other family gets the settings-package
     * BackupSettingsFragment, yet showBackupDetails pushes both under the BackupDetailsFragment
     * tag.
     */
    private BackupBaseFragment createDetailsFragment(BackupSummary summary) {
        StringWriter writer = new StringWriter();
        summary.backup.serialize(writer);
        if (summary.backup.osFamily == Backup.DeviceFamily.windows) {
            return BackupDetailsFragment.newInstance(writer.toString());
        } else {
            return app.backup.settings.BackupSettingsFragment.newInstance(writer.toString());
        }
    }

    /**
     * True only when exactly one entry exists and it is BACKUP_AND_RESTORE_FRAGMENT, in which case
     * showBackupAndRestore keeps the existing fragment instead of rebuilding it.
     */
    private boolean isBackupAndRestoreOnlyShown() {
        return getChildFragmentManager().getBackStackEntryCount() == 1 &&
                getChildFragmentManager().getBackStackEntryAt(0).getName().equals("BACKUP_AND_RESTORE_FRAGMENT");
    }

    /**
     * Checks only the top entry's name; an empty stack gives false.
     */
    private boolean isTopEntryNamed(String tag) {
        FragmentManager manager = getChildFragmentManager();
        int count = manager.getBackStackEntryCount();
        return count > 0 && manager.getBackStackEntryAt(count - 1).getName().equals(tag);
    }

    /**
     * Scans every entry, not just the top one, for the placeholder tag; count() > 0 means at least
     * one match.
     */
    private boolean hasPlaceholderFragment(FragmentManager manager) {
        return Stream.range(0, manager.getBackStackEntryCount())
                .filter(index -> isBackupFragmentAt(manager, index))
                .count() > 0;
    }

    private static boolean isBackupFragmentAt(FragmentManager manager, Integer index) {
        return BackupPlaceholderFragment.Companion.getTag().equals(manager.getBackStackEntryAt(index).getName());
    }

    /**
     * Repeats the showBackupDetails guard, but inside the deferred action, so currentScreenTag is
     * read when the action runs rather than when it is queued.
     */
    private void showDetailsIfNotCurrent(BackupSummary summary) {
        if (!currentScreenTag.equals("BackupDetailsFragment")) {
            showBackupDetails(summary);
        }
    }

    /**
     * Pushes the backup.settings fragment without checking currentScreenTag, so each call adds
     * another entry.
     */
    private void showSettings() {
        replaceContent(new BackupSettingsFragment(), "BackupSettingsFragment");
        currentScreenTag = "BackupSettingsFragment";
    }

    /**
     * Pops synchronously so the count read right after reflects the pop; it returns false when the
     * stack is now empty, including when it was already empty.
     */
    private boolean popFragmentHasRemaining() {
        getChildFragmentManager().popBackStackImmediate();
        return getChildFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * The tag serves as both fragment tag and back-stack name, and the lookups by name rely on
     * that. The commit is asynchronous, so a count read right afterwards does not include the new
     * entry yet.
     */
    private void replaceContent(Fragment fragment, String tag) {
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(AttrIds.attrMain, AttrIds.attrAlt, AttrIds.attrSmall, AttrIds.attrLarge)
                .replace(IdResources.contentContainer, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    private FragmentManager getChildFragmentManager() {
        return hostFragment.getChildFragmentManager();
    }

    /**
     * Returns null for an empty stack, otherwise the last entry.
     */
    private FragmentManager.BackStackEntry getTopBackStackEntry() {
        FragmentManager manager = getChildFragmentManager();
        return manager.getBackStackEntryCount() > 0 ? manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1) : null;
    }

    /**
     * Returns null for an empty stack, an unnamed top entry or no fragment with that tag.
     */
    private Fragment getTopFragmentInBackStack() {
        FragmentManager.BackStackEntry entry = getTopBackStackEntry();
        return entry != null && entry.getName() != null ?
                getChildFragmentManager().findFragmentByTag(entry.getName()) :
                null;
    }


    /**
     * Deferred through runWhenStarted, so a call before start takes effect in onViewStarted.
     */
    @Override
    public void openBackupAndRestore() {
        runWhenStarted(this::showBackupAndRestore);
    }

    /**
     * True when the bottom entry is backup-and-restore, whatever lies above it.
     */
    @Override
    public boolean isConfirmed() {
        return getChildFragmentManager().getBackStackEntryCount() > 0 &&
                getChildFragmentManager().getBackStackEntryAt(0).getName().equals("BACKUP_AND_RESTORE_FRAGMENT");
    }

    @Override
    protected Fragment createContentFragment() {
        return new BackupFragment();
    }

    /**
     * Asks the container for backup-and-restore right away, while the details push waits for start
     * and checks the tag only then.
     */
    @Override
    public void openBackupDetails(BackupSummary summary) {
        backupView.showBackupAndRestore();
        runWhenStarted(() -> showDetailsIfNotCurrent(summary));
    }

    /**
     * Pushes the placeholder only from a root state, after clearing the stack. From settings or
     * details the tag is still recorded without a push, so later setup calls are ignored until
     * currentScreenTag changes.
     */
    @Override
    public void showBackupSetup(PlaceholderType placeholder) {
        if (!currentScreenTag.equals(BackupPlaceholderFragment.Companion.getTag())) {
            if (isRootScreenShown()) {
                popAllFragments();
                replaceContent(
                        settingsFragmentFactory.createFragment(placeholder),
                        BackupPlaceholderFragment.Companion.getTag());
            }
            currentScreenTag = BackupPlaceholderFragment.Companion.getTag();
        }
    }

    /**
     * Skips when there is no activity, when it is finishing or destroyed, or when a dialog already
     * shows, so repeated calls keep a single dialog.
     */
    @Override
    public void showLoading() {
        if (hostActivity != null && !hostActivity.isDestroyed() && !hostActivity.isFinishing() &&
                !progressDialog.isProgressShowing()) {
            progressDialog.showProgressMessage(hostActivity, hostActivity.getString(ResourceIds.loadingMessage));
        }
    }

    @Override
    public void showAvailableBackups() {
        if (!currentScreenTag.equals("AvailableBackupsFragment")) {
            replaceContent(BackupListFragment.newInstance(), "AvailableBackupsFragment");
            currentScreenTag = "AvailableBackupsFragment";
        }
    }

    @Override
    public void hideLoading() {
        progressDialog.dismissProgress();
    }

    /**
     * Leaves the toolbar event decision to the top fragment; the result is false for an empty
     * stack or when that fragment is not a ToolbarItemFilter.
     */
    @Override
    public boolean accepts(BackupEvent event) {
        Fragment topFragment = getTopFragmentInBackStack();
        return topFragment != null && topFragment instanceof ToolbarItemFilter &&
                ((ToolbarItemFilter) topFragment).accepts(event);

    }

    @Override
    protected int getContainerViewId() {
        return IdResources.backupContainer;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutResources.backupLayout;
    }

    @Override
    public void showError() {
        snackbarBuilder.getBuilder()
                .withId(ResourceIds.errorMessage)
                .withContext(getContext())
                .build();
    }

    /**
     * Same split as openBackupDetails: the container switches now and the settings push waits for
     * start.
     */
    @Override
    public void showBackupSettings() {
        backupView.showBackupAndRestore();
        runWhenStarted(this::showSettings);
    }


    @Override
    public void showBackupDetails(BackupSummary summary) {
        if (!currentScreenTag.equals("BackupDetailsFragment")) {
            replaceContent(createDetailsFragment(summary), "BackupDetailsFragment");
            currentScreenTag = "BackupDetailsFragment";
        }
    }

    /**
     * Unless the stack holds only this screen, clears everything and pushes a fresh fragment;
     * example: a stack of [backup-and-restore, details] is popped fully, then a new
     * backup-and-restore is pushed. In both cases the tag is recorded.
     */
    @Override
    public void showBackupAndRestore() {
        if (!currentScreenTag.equals("BACKUP_AND_RESTORE_FRAGMENT")) {
            if (!isBackupAndRestoreOnlyShown()) {
                popAllFragments();
                replaceContent(app.backupsettings.BackupSettingsFragment.newInstance(), "BACKUP_AND_RESTORE_FRAGMENT");
            }
            currentScreenTag = "BACKUP_AND_RESTORE_FRAGMENT";
        }
    }

    /**
     * A null summary means nothing is selected, so the list is shown instead of details.
     */
    @Override
    public void showSelectedBackup(BackupSummary summary) {
        if (summary != null) {
            showBackupDetails(summary);
        } else {
            showAvailableBackups();
        }
    }

    /**
     * The back key reaches the tab through BackHandler; it is answered by isActive.
     */
    @Override
    public boolean handleBack() {
        return isActive();
    }

    /**
     * Handles one back step: pops synchronously, shows the empty state once nothing remains, and
     * resets currentScreenTag from the new top fragment so the guards match what is visible. It
     * always returns true, so back is consumed even on an empty stack.
     */
    @Override
    public boolean isActive() {
        if (!popFragmentHasRemaining()) {
            backupView.showEmptyState();
        }
        Fragment topFragment = getTopFragmentInBackStack();
        currentScreenTag = topFragment != null ? topFragment.getTag() : "";
        return true;
    }


    @Override
    protected void onViewStarted() {
        super.onViewStarted();
        // Permission request runs first on each start and is dismissed again in onViewStopped.
        lifecycleHelper.requestPermission(hostActivity, backupView);

        ScreenComponentBuilder viewSettings = settingsProvider.getBuilder();

        backupView.showMessage(
                new Item(getResources().getString(ResourceIds.backupTitle),
                        viewSettings.build(),
                        false),
                true);
        // Refreshes only the top fragment; entries below it are not notified.
        runOnTopFragment((fragment) -> fragment.refreshStorageInfo());
        // Auto-backup starts only when no screen has been pushed yet.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            autoBackupController.start();
        }
        // Runs after the empty-stack check, so a deferred push does not change this start's
        // decision; the reset stops it from running again on the next start.
        pendingAction.release();
        pendingAction = EmptyListener.INSTANCE;
    }

    /**
     * Tears down what onViewStarted set up: dismisses the permission flow, pauses the top
     * fragment, stops auto-backup and closes any loading dialog before the base class stops.
     */
    @Override
    protected void onViewStopped() {
        lifecycleHelper.dismiss();
        runOnTopFragment(BackupFragmentListener::onHostPaused);
        autoBackupController.stop();
        hideLoading();
        super.onViewStopped();
    }
}
