/*
 * Hosts the backup screens as fragments in R.id.backup_view_container, each pushed with a back
 * stack entry named after its tag. The presenter decides what to show and calls the navigate
 * methods here. Root screens (backup and restore, placeholders) clear the stack first, and pushed
 * screens are skipped when the same tag is already on top. Between doOnStart and doOnStop the view
 * listens for upload progress, and the top fragment is told when it appears and disappears. Back
 * presses and toolbar clicks are offered to the top fragment before this view handles them.
 */
package com.belnonex.evmelix.views.backup;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.view.LeafNavigationView;
import com.syvera.backup_details.BackupInformation;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModel;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException;
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NavigateBackClickListener;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.views.backup.available_backups.AvailableBackupsFragment;
import com.belnonex.evmelix.views.backup.backup_details.BackupDetailsFragment;
import com.belnonex.evmelix.views.backup.backup_details.BackupDetailsOtherFamilyFragment;
import com.belnonex.evmelix.views.backup.container_screen.BackupScreen;
import com.belnonex.evmelix.views.backup.container_screen.BackupScreenModel;
import com.belnonex.evmelix.views.backup.container_screen.BackupScreenPresenter;
import com.belnonex.evmelix.views.backup.main_backup_screen.BackupFragment;
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderFragmentFactory;
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderType;
import com.belnonex.evmelix.views.backup.settings.BackupSettingsFragment;
import com.belnonex.evmelix.views.backup.tracking.BackupViewEventTracker;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import de.belnonex.backupsdk.Backup.Models.Backup;

import java.io.StringWriter;

/**
 * The BACKUP screen of the main menu: a navigation leaf that shows the backup screens (backup and
 * restore, settings, available backups, backup details, placeholders) as fragments in its
 * container, in a back stack whose entry names are the screen tags. BackupScreenPresenter picks the
 * first screen from BackupScreenModel. Its container must be a BaseSpyableActivity and a
 * BackupContainer.
 */
public class BackupView extends LeafNavigationView implements BackupScreen.View, BackupPermissions,
        NavigateBackClickListener, ToolbarItemClickListener {

    /**
     * Each tag names both the fragment and its back stack entry. getTopEntryName and
     * isNavigationStackFirstEntryBackupAndRestoreScreen compare entry names against these strings,
     * so changing one changes which screen is recognised.
     */
    private static final String BACKUP_AND_RESTORE_TAG = "BackupAndRestoreFragment";
    private static final String BACKUP_SETTINGS_TAG = "BackupSettingsFragment";
    private static final String AVAILABLE_BACKUPS_TAG = "AvailableBackupsFragment";
    private static final String BACKUP_DETAILS_TAG = "BackupDetailsFragment";
    private static final String PLACEHOLDER_TAG = "BackupPlaceholderFragment";

    /**
     * These fields are filled by the ApplicationComponent injection in the constructor and are
     * null before that call.
     */
    BackupScreenModel backupScreenModel;
    MainBackupScreenModel backupAndRestoreSettingsModel;
    MessageBuilderFactory messageBuilderFactory;
    UploadMessageManager uploadMessageManager;
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    BackupViewEventTracker eventTracker;

    private BaseSpyableActivity activity;
    private BackupContainer backupContainer;
    private BackupScreen.Presenter presenter;
    private View progressView;

    /**
     * Created once per view. A tap on the upload notification asks the container to show the
     * upload screen.
     */
    private final Action onUploadNotificationClickAction = () -> backupContainer.showUploadScreen();

    public BackupView(Context context, Object screen, NavigationViewContainer container, NavigationView initializer) {
        super(context, screen, container, initializer);
        // The presenter below reads backupScreenModel, so injection comes first.
        ApplicationComponent.from(context).inject(this);
        // Checking the container here fails construction before any layout is inflated when the
        // host lacks either interface.
        initContainer();
        // Inflates into this view itself, so backup_view_container and the progress view become
        // its children.
        inflate(getContext(), R.layout.view_backup, this);
        progressView = findViewById(R.id.backup_view_progress);
        presenter = new BackupScreenPresenter(backupScreenModel, this);
    }

    private void initContainer() {
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        activity = (BaseSpyableActivity) getContainer();
        if (!(getContainer() instanceof BackupContainer)) {
            throw new InterfaceNotImplementedException(getContainer(), BackupContainer.class);
        }
        backupContainer = (BackupContainer) getContainer();
    }

    @Override
    protected void doOnStart() {
        super.doOnStart();
        // The presenter starts before the top fragment is looked up. A screen committed during
        // onViewCreated is not yet in the container here, because showScreen commits
        // asynchronously.
        presenter.onViewCreated();
        subscribeOnMessageManager();
        notifyTopFragmentAppeared(true);
    }

    @Override
    protected void doOnStop() {
        // Stop runs in reverse order of start. The top fragment is told it disappears while still
        // shown, then the listeners are removed and the presenter is released.
        notifyTopFragmentAppeared(false);
        unsubscribeFromMessageManager();
        presenter.onViewDestroyed();
        super.doOnStop();
    }

    private void subscribeOnMessageManager() {
        uploadMessageManager.setActivity(activity);
        uploadMessageManager.setOnUploadClickAction(onUploadNotificationClickAction);
        filesLoadingModel.execute(service -> service.addListener(uploadMessageManager));
    }

    private void unsubscribeFromMessageManager() {
        uploadMessageManager.releaseActivity();
        uploadMessageManager.releaseOnUploadClickAction();
        filesLoadingModel.execute(service -> service.removeListener(uploadMessageManager));
    }

    private FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    private Fragment getTopFragment() {
        return getFragmentManager().findFragmentById(R.id.backup_view_container);
    }

    /**
     * Only fragments implementing FragmentLifecycleListener are told; others are left alone.
     */
    private void notifyTopFragmentAppeared(boolean appeared) {
        Fragment fragment = getTopFragment();
        if (fragment instanceof FragmentLifecycleListener) {
            if (appeared) {
                ((FragmentLifecycleListener) fragment).onViewAppear();
            } else {
                ((FragmentLifecycleListener) fragment).onViewDisappear();
            }
        }
    }

    /**
     * Returns null for an empty stack, which matches no tag, so the navigate methods then always
     * push.
     */
    private String getTopEntryName() {
        FragmentManager manager = getFragmentManager();
        int count = manager.getBackStackEntryCount();
        return count > 0 ? manager.getBackStackEntryAt(count - 1).getName() : null;
    }

    /**
     * Pops, inclusively, back to the most recent entry carrying the bottom entry's name. When that
     * name occurs only once, as for a root screen pushed after a clear, the stack ends empty. With
     * no entries, nothing is popped.
     */
    private void clearStack() {
        FragmentManager manager = getFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getName(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * The back stack entry is named like the fragment's tag, so the top screen can be told by its
     * entry name.
     */
    private void showScreen(Fragment fragment, String tag) {
        // The commit runs later on the main thread and does not throw after the activity has saved
        // its state. A screen shown that way may be missing after the state is restored.
        getFragmentManager().beginTransaction()
                .replace(R.id.backup_view_container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    private Fragment createDetailsFragment(BackupInformation backupInformation) {
        StringWriter writer = new StringWriter();
        // The backup reaches the fragment as its serialized text, not as the object itself.
        backupInformation.backup.serialize(writer);
        // Only backups of this device family can be restored; the others get the read-only screen.
        if (backupInformation.backup.osFamily == Backup.DeviceFamily.android) {
            return BackupDetailsFragment.createInstance(writer.toString());
        }
        return BackupDetailsOtherFamilyFragment.createInstance(writer.toString());
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(GONE);
    }

    @Override
    public boolean isNavigationStackFirstEntryBackupAndRestoreScreen() {
        FragmentManager manager = getFragmentManager();
        // True only when the bottom entry, not the top one, is the backup-and-restore screen. An
        // empty stack gives false.
        return manager.getBackStackEntryCount() > 0
                && BACKUP_AND_RESTORE_TAG.equals(manager.getBackStackEntryAt(0).getName());
    }

    @Override
    public void showCantLoadBackupSettingsError() {
        messageBuilderFactory.create()
                .setText(R.string.common_error)
                .build(getContext())
                .show();
    }

    /**
     * The backup-and-restore screen is the root: the stack is cleared before it is shown.
     */
    @Override
    public void navigateToBackupAndRestoreScreen() {
        clearStack();
        showScreen(BackupFragment.createInstance(), BACKUP_AND_RESTORE_TAG);
    }

    @Override
    public void navigateToBackupSettingsScreen() {
        // Skipping the push when the same screen is on top keeps repeated calls from stacking
        // duplicates of it.
        if (!BACKUP_SETTINGS_TAG.equals(getTopEntryName())) {
            showScreen(BackupSettingsFragment.createInstance(), BACKUP_SETTINGS_TAG);
        }
    }

    @Override
    public void navigateToAvailableBackupsScreen() {
        if (!AVAILABLE_BACKUPS_TAG.equals(getTopEntryName())) {
            showScreen(AvailableBackupsFragment.createInstance(), AVAILABLE_BACKUPS_TAG);
        }
    }

    @Override
    public void navigateToBackupDetailsScreen(BackupInformation backupInformation) {
        // Unlike the forced variant, any details screen on top blocks this call, even one showing
        // another backup.
        if (!BACKUP_DETAILS_TAG.equals(getTopEntryName())) {
            showScreen(createDetailsFragment(backupInformation), BACKUP_DETAILS_TAG);
        }
    }

    /**
     * Shows the details even when a details screen is on top (it may be another backup's).
     */
    @Override
    public void forceNavigateToBackupDetailsScreen(BackupInformation backupInformation) {
        showScreen(createDetailsFragment(backupInformation), BACKUP_DETAILS_TAG);
    }

    /**
     * A placeholder replaces the whole stack.
     */
    @Override
    public void navigateToPlaceholderScreen(BackupPlaceholderType placeholderType) {
        clearStack();
        // Every placeholder shares PLACEHOLDER_TAG, so placeholders of different types cannot be
        // told apart by their entry name.
        showScreen(new BackupPlaceholderFragmentFactory().createFragment(placeholderType), PLACEHOLDER_TAG);
    }

    @Override
    public void navigateToRestoreSection(BackupInformation backupInformation) {
        // Restore is shown as a placeholder carrying the chosen backup, so it also clears the
        // stack.
        navigateToPlaceholderScreen(new BackupPlaceholderType.RestoreDeviceBackup(backupInformation));
    }

    @Override
    public void permissionsDenied() {
        backupContainer.onPermissionDenied();
    }

    /**
     * The top screen handles back first; otherwise one screen is popped, and from the last one the
     * container navigates back.
     */
    @Override
    public boolean onNavigateBackClicked() {
        Fragment fragment = getTopFragment();
        if (fragment instanceof NavigateBackClickListener
                && ((NavigateBackClickListener) fragment).onNavigateBackClicked()) {
            return true;
        }
        // With one entry left, popping would empty the container, so the container navigates back
        // instead. For example, [BackupAndRestore, BackupSettings] pops to BackupAndRestore, while
        // [BackupAndRestore] alone leaves the screen.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            // This pop is asynchronous, unlike the immediate pop in clearStack.
            getFragmentManager().popBackStack();
        } else {
            backupContainer.onBackupViewNavigateBack();
        }
        // Back is always reported as handled, whichever branch ran.
        return true;
    }

    @Override
    public boolean onToolbarItemClick(ToolbarItem toolbarItem) {
        // Every click is tracked, including clicks that no fragment handles.
        eventTracker.trackToolbarItemClick(toolbarItem);
        Fragment fragment = getTopFragment();
        // Returns false when the top fragment does not implement the listener or declines the
        // item.
        return fragment instanceof ToolbarItemClickListener
                && ((ToolbarItemClickListener) fragment).onToolbarItemClick(toolbarItem);
    }
}
