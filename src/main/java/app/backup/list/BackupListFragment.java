/*
 * Shows backups as preference rows under a storage quota message, and passes user actions to a
 * presenter that answers through the BackupListView methods. AppComponent fills the
 * package-private fields in onContextReady. onViewCreated then shows the quota, finds the backups
 * category, and creates and starts the presenter. Tapping a row goes through the presenter to
 * restoreBackup and then to the host. A row's more button opens a delete popup; its choice goes
 * through the presenter to confirmDelete, and confirming the dialog calls the presenter's
 * onBackupSelected. onDestroyView stops the presenter.
 */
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
import app.backup.errors.BackupRepository;
import app.di2.AppComponent;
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
 * view exists and stopping it in onDestroyView.
 */
public class BackupListFragment extends BackupBaseFragment implements BackupListView, BackupFragmentListener {

    /**
     * Passed to every ButtonPairDialog built in confirmDelete.
     */
    SafeTaskRunner dialogManager;
    /**
     * One helper for the fragment's whole life, so showLoading can ask it whether a dialog is
     * already up.
     */
    private final ProgressDialogHelper loadingIndicator = new ProgressDialogHelper();
    /**
     * Formats each backup's modification date for its row summary through format2.
     */
    DateFormatter dateFormatter;
    /**
     * Turns a Throwable from the presenter into the text the user sees.
     */
    BackupRepository errorMapper;
    /**
     * The most recently created row popup; it is replaced on each more-button tap and stays null
     * until the first one.
     */
    private TextPopupWindow popupMenu;
    /**
     * Supplies the builder whose component is shown as the quota message.
     */
    ComponentBuilderProvider quotaProvider;
    /**
     * Stays null until bindBackupCategory runs; showBackups clears and refills it.
     */
    private PreferenceCategory backupCategory;
    /**
     * Its get() starts the message built in showMessage.
     */
    RequestBuilderProvider notifier;
    /**
     * Used only to build the presenter; the fragment makes no calls on it.
     */
    SyncController backupManager;
    /**
     * Formats the summed backup size shown in each row summary.
     */
    TimeFormatter sizeFormatter;
    Tracker tracker;
    /**
     * Created in onViewCreated and stopped in onDestroyView.
     */
    private BackupListPresenter presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The quota message and the category lookup come before presenter.start, so backupCategory
        // is set when the first state reaches showBackups.
        super.onViewCreated(view, savedInstanceState);
        showStorageQuota();
        bindBackupCategory();
        presenter = new BackupListPresenterImpl(this, backupManager, tracker);
        presenter.start();
    }

    private void bindBackupCategory() {
        backupCategory = findPreference(getString(ResourceIds.backupsCategoryKey));
    }

    /**
     * Wraps the built quota component in an Item titled from resources and hands it to the host's
     * showMessage; refreshStorageInfo reuses this.
     */
    private void showStorageQuota() {
        final ScreenComponentBuilder quotaBuilder = quotaProvider.getBuilder();
        Item quotaItem = new Item(getString(ResourceIds.quotaItemTitle), quotaBuilder.build(), false);
        getHostListener().showMessage(quotaItem, false);
    }

    public static BackupBaseFragment newInstance() {
        return new BackupListFragment();
    }

    /**
     * Does nothing when the activity is gone, finishing or destroyed, so no dialog is attached to
     * a dead window. The backup's name is put into the resource format string. Confirming calls
     * the presenter's onBackupSelected, and cancelling runs doNothing.
     */
    @Override
    public void confirmDelete(final BackupSummary backupSummary) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        String messageFormat = requireContext().getString(ResourceIds.deleteConfirmationMessage);
        String message = String.format(messageFormat, backupSummary.backup.name);
        ButtonPairDialog confirmationDialog = new ButtonPairDialog(requireContext(),
                dialogManager,
                requireContext().getString(ResourceIds.deleteConfirmationTitle),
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

    /**
     * The raw list is cast to BackupSummary element by element. The open popup is closed because
     * its row is about to be removed. Rows are rebuilt in list order, and an empty list leaves the
     * category empty.
     */
    @Override
    public void showBackups(List backupSummaries) {
        dismissPopupMenu();
        backupCategory.removeAll();
        for (BackupSummary curSummary : (List<BackupSummary>)backupSummaries) {
            addBackupPreference(curSummary);
        }
    }

    @Override
    public void openBackupDetails(BackupSummary backupSummary) {
        getHostListener().openBackupDetails(backupSummary);
    }

    /**
     * A tap on the row asks the presenter for a restore. The more button opens the delete popup
     * for this same summary.
     */
    private void addBackupPreference(BackupSummary summary) {
        PreferenceWithMoreButton prefGroup = new PreferenceWithMoreButton(requireContext());
        prefGroup.setTitle(summary.backup.name);
        prefGroup.setSummary(buildSummary(summary));
        prefGroup.setIcon(getDeviceIconRes(summary.backup));
        prefGroup.setOnPreferenceClickListener(preference -> onRestoreClicked(summary, preference));
        backupCategory.addPreference(prefGroup);
        prefGroup.setClickHandler(v -> showPopupMenu(summary, (View) v));
    }

    @Override
    protected int getThemeResId() {
        return BackupSettingsLayout.main;
    }

    /**
     * Fills the fields that onViewCreated and later callbacks read, so it has to run before them.
     */
    @Override
    public void onContextReady(Context context) {
        AppComponent.from(context).inject(this);
    }

    /**
     * Tablets and phones each get their own icon. A PC gets the Windows icon only when osFamily is
     * windows, and otherPc otherwise. Any other device type falls back to the unknown icon.
     */
    private int getDeviceIconRes(Backup backup) {
        switch (backup.deviceType) {
            case tablet:
                return DeviceIcons.tablet;
            case phone:
                return DeviceIcons.phone;
            case pc:
                return backup.osFamily == Backup.DeviceFamily.windows ? DeviceIcons.windowsPc : DeviceIcons.otherPc;
            default:
                return DeviceIcons.unknown;
        }
    }

    @Override
    public void showLoading() {
        // Skipped when the fragment is not added, and never stacks a second progress dialog.
        if (isAdded() && !loadingIndicator.isProgressShowing()) {
            loadingIndicator.showProgressMessage(getActivity(), getString(ResourceIds.loadingMessage));
        }
    }

    @Override
    public void hideLoading() {
        if (isAdded()) {
            loadingIndicator.dismissProgress();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // The error mapper decides the wording, and showMessage displays it.
        final String errorMessage = errorMapper.describe(throwable);
        showMessage(errorMessage);
    }

    /**
     * Also used for error text from showError.
     */
    public void showMessage(String msg) {
        notifier.get().setMessage(msg).setActivity(getActivity()).show();
    }

    @Override
    public void onHostPaused() {
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped before super.onDestroyView() so subscriptions end and loading is
        // hidden while the fragment is still usable.
        presenter.stop();
        super.onDestroyView();
    }

    /**
     * Produces "date (size)" with Locale.ENGLISH formatting. When finishDate is null, the backup
     * counts as unfinished: the in-progress text is appended and the whole string, not just the
     * suffix, is colored with the unfinished color.
     */
    private Spannable buildSummary(BackupSummary summary) {
        Backup backup = summary.backup;
        boolean finished = backup.finishDate != null;
        String completed = String.format(Locale.ENGLISH, "%s (%s)",
                dateFormatter.format2(backup.modificationDate),
                sizeFormatter.format(summary.totalBytes()));
        if (!finished) {
            String inProgress = getString(ResourceIds.backupInProgress);
            completed = completed + " " + inProgress;
        }

        SpannableString spannable = new SpannableString(completed);
        if (!finished) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), BackupColorIds.unfinished)), 0, spannable.length(), 0);
        }
        return spannable;
    }

    /**
     * Cancel action for the delete dialog.
     */
    private static void doNothing() {
    }

    /**
     * Returning true tells the preference framework that the click was handled.
     */
    private boolean onRestoreClicked(BackupSummary summary, Preference preference) {
        presenter.onRestoreRequested(summary);
        return true;
    }

    /**
     * The presenter answers with confirmDelete, so the dialog opens while this popup closes.
     */
    private void deleteBackup(BackupSummary backup) {
        presenter.onDeleteRequested(backup);
        dismissPopupMenu();
    }

    private void selectBackup(BackupSummary backupSummary) {
        presenter.onBackupSelected(backupSummary);
    }

    /**
     * Each tap creates a fresh popup that holds this row's summary. The popup is not shown once
     * the activity is finishing. Any exception is logged under the class's simple name and then
     * swallowed.
     */
    private void showPopupMenu(BackupSummary backup, View anchor) {
        try {
            popupMenu = new TextPopupWindow(requireContext(), ResourceIds.deleteMenuText, () -> deleteBackup(backup));
            if (!ContextUtils.isActivityFinishing(requireContext())) {
                popupMenu.show(anchor);
            }
        }
        catch (Exception e) {
            Log2.errorWithException(this.getClass().getSimpleName(), e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Closes any open row popup when the configuration changes.
        super.onConfigurationChanged(newConfig);
        dismissPopupMenu();
    }

    @Override
    public void restoreBackup(BackupSummary selectedBackup) {
        getHostListener().showSelectedBackup(selectedBackup);
    }

}
