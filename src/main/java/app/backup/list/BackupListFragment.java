package app.backup.list;

import app.backup2.BackupColorIds;
import app.backup2.BackupSettingsLayout;
import app.backup2.DeviceIcons;
import app.backup2.ResourceIds;
import app.backup5.BackupSummary;
import app.builder.RequestBuilderProvider;
import app.checkbox.ButtonPairDialog;
import app.display2.ContextUtils;
import app.display2.DateFormatter;
import app.display2.TimeFormatter;
import app.log.Log2;
import app.model3.Item;
import app.screen.deps.ComponentBuilderProvider;
import app.screen.deps.ScreenComponentBuilder;
import app.sync.state.SyncController;
import app.ui.progress2.ProgressDialogHelper;
import backups.BackupRepository;
import injection.ComponentProvider;
import popup.TextPopupWindow;
import task.runner.SafeTaskRunner;
import analytics.Tracker;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.belnonex.evmelix.backup.view.BackupBaseFragment;
import com.belnonex.evmelix.backup.view.BackupFragmentListener;
import com.belnonex.evmelix.backup.view.preferences.PreferenceWithMoreButton;

import de.belnonex.backupsdk.Backup.Models.Backup;

import java.util.List;
import java.util.Locale;

/**
 * Settings screen that lists backups as preferences; it owns the presenter, starting it once the
 * view exists and stopping it in j4.
 */
public class BackupListFragment extends BackupBaseFragment implements BackupListView, BackupFragmentListener {

    SafeTaskRunner dialogManager;
    private final ProgressDialogHelper loadingIndicator = new ProgressDialogHelper();
    DateFormatter dateFormatter;
    BackupRepository errorMapper;
    private TextPopupWindow popupMenu;
    ComponentBuilderProvider quotaProvider;
    private PreferenceCategory backupCategory;
    RequestBuilderProvider notifier;
    SyncController backupManager;
    TimeFormatter sizeFormatter;
    Tracker tracker;
    private BackupListPresenter presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The quota item and the backup category must exist before the presenter starts, because
        // loading can call showBackups straight away.
        super.onViewCreated(view, savedInstanceState);
        showStorageQuota();
        bindBackupCategory();
        presenter = new BackupListPresenterImpl(this, backupManager, tracker);
        presenter.start();
    }

    private void bindBackupCategory() {
        backupCategory = B1(A3(ResourceIds.backupsCategoryKey));
    }

    private void showStorageQuota() {
        final ScreenComponentBuilder quotaBuilder = quotaProvider.getBuilder();
        Item quotaItem = new Item(A3(ResourceIds.quotaItemTitle), quotaBuilder.build(), false);
        getHostListener().showItem(quotaItem, false);
    }

    public static BackupBaseFragment newInstance() {
        return new BackupListFragment();
    }

    @Override
    public void confirmDelete(final BackupSummary backupSummary) {
        // The dialog needs a live activity; with none, or one finishing or destroyed, the
        // confirmation is dropped without a message.
        if (T2() == null || T2().isFinishing() || T2().isDestroyed()) {
            return;
        }

        String messageFormat = Z2().getString(ResourceIds.deleteConfirmationMessage);
        String message = String.format(messageFormat, backupSummary.backup.name);
        ButtonPairDialog confirmationDialog = new ButtonPairDialog(Z2(),
                dialogManager,
                Z2().getString(ResourceIds.deleteConfirmationTitle),
                message,
                ResourceIds.confirmButtonText, ResourceIds.cancelButtonText,
                () -> selectBackup(backupSummary),
                BackupListFragment::doNothing);

        confirmationDialog.show();
    }

    private void dismissPopupMenu() {
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }

    @Override
    public void refreshStorageInfo() {
        showStorageQuota();
    }

    @Override
    public void showBackups(List backupSummaries) {
        // The popup is anchored to a row that is about to be removed, so it is dismissed before
        // the rebuild.
        dismissPopupMenu();
        // The category is cleared before refilling, so repeated state emissions replace the list
        // rather than append to it.
        backupCategory.a1();
        for (BackupSummary curSummary : (List<BackupSummary>)backupSummaries) {
            addBackupPreference(curSummary);
        }
    }

    @Override
    public void openBackupDetails(BackupSummary backupSummary) {
        getHostListener().openBackupDetails(backupSummary);
    }

    private void addBackupPreference(BackupSummary summary) {
        PreferenceWithMoreButton prefGroup = new PreferenceWithMoreButton(Z2());
        prefGroup.K0(summary.backup.name);
        prefGroup.H0(buildSummary(summary));
        prefGroup.x0(getDeviceIconRes(summary.backup));
        // Returning true from onRestoreClicked marks the click as handled.
        prefGroup.E0(preference -> onRestoreClicked(summary, preference));
        backupCategory.S0(prefGroup);
        prefGroup.setOnMoreButtonClickListener(v -> showPopupMenu(summary, v));
    }

    @Override
    protected int getPreferencesResId() {
        return BackupSettingsLayout.main;
    }

    @Override
    public void onContextReady(Context context) {
        ComponentProvider.get(context).inject(this);
    }

    private int getDeviceIconRes(Backup backup) {
        switch (backup.deviceType) {
            case tablet:
                return DeviceIcons.tablet;
            case phone:
                return DeviceIcons.phone;
            case pc:
                // Only a pc looks at osFamily: Windows gets its own icon, any other family the
                // generic pc icon.
                return backup.osFamily == Backup.DeviceFamily.windows ? DeviceIcons.windowsPc : DeviceIcons.otherPc;
            default:
                return DeviceIcons.unknown;
        }
    }

    @Override
    public void showLoading() {
        // Skipped when M3() is false, and never stacks a second progress dialog.
        if (M3() && !loadingIndicator.isProgressShowing()) {
            loadingIndicator.showProgressMessage(T2(), A3(ResourceIds.loadingMessage));
        }
    }

    @Override
    public void hideLoading() {
        if (M3()) {
            loadingIndicator.dismissProgress();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        final String errorMessage = errorMapper.getErrorMessage(throwable);
        showMessage(errorMessage);
    }

    public void showMessage(String msg) {
        notifier.get().setMessage(msg).setActivity(T2()).show();
    }

    @Override
    public void onHostPaused() {
    }

    @Override
    public void j4() {
        // The presenter is stopped before super.j4() so subscriptions end and loading is hidden
        // while the fragment is still usable.
        presenter.stop();
        super.j4();
    }

    private Spannable buildSummary(BackupSummary summary) {
        Backup backup = summary.backup;
        // A backup with no finishDate counts as still in progress.
        boolean finished = backup.finishDate != null;
        // Locale.ENGLISH fixes only the "%s (%s)" pattern; the date and size text come from their
        // own formatters.
        String completed = String.format(Locale.ENGLISH, "%s (%s)",
                dateFormatter.format2(backup.modificationDate),
                sizeFormatter.format(summary.totalBytes()));
        if (!finished) {
            String inProgress = A3(ResourceIds.backupInProgress);
            completed = completed + " " + inProgress;
        }

        SpannableString spannable = new SpannableString(completed);
        // The whole text, the appended in-progress note included, is coloured for unfinished
        // backups.
        if (!finished) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(Z2(), BackupColorIds.unfinished)), 0, spannable.length(), 0);
        }
        return spannable;
    }

    private static void doNothing() {
    }

    private boolean onRestoreClicked(BackupSummary summary, Preference preference) {
        presenter.onRestoreRequested(summary);
        return true;
    }

    private void deleteBackup(BackupSummary backup) {
        presenter.onDeleteRequested(backup);
        dismissPopupMenu();
    }

    private void selectBackup(BackupSummary backupSummary) {
        presenter.onBackupSelected(backupSummary);
    }

    private void showPopupMenu(BackupSummary backup, View anchor) {
        try {
            // A new popup replaces the reference to the old one without dismissing it; any failure
            // is logged instead of thrown.
            popupMenu = new TextPopupWindow(Z2(), ResourceIds.deleteMenuText, () -> deleteBackup(backup));
            if (!ContextUtils.isActivityFinishing(Z2())) {
                popupMenu.show(anchor);
            }
        }
        catch (Exception e) {
            Log2.errorWithException(this.getClass().getSimpleName(), e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The popup is dismissed on configuration change, since its anchor may no longer be laid
        // out.
        dismissPopupMenu();
    }

    @Override
    public void restoreBackup(BackupSummary selectedBackup) {
        getHostListener().restoreBackup(selectedBackup);
    }

}
