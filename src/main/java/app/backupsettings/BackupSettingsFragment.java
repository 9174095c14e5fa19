/*
 * Shows the backup settings screen as a preference list and acts as the view half of a presenter
 * pair. The presenter decides what happens and calls the BackupSettingsView methods here to change
 * preferences, dialogs, snackbars and tooltips, while preference clicks are forwarded back to it.
 * Dependencies arrive in package-private fields when onContextReady runs the injector component.
 * onViewCreated looks up the preferences, builds the presenter and calls its onCreate, and
 * onStart, onStop and onDestroyView pass the lifecycle on. Because showStorageState rebuilds the
 * whole preference screen, the preference fields are looked up again after every rebuild, and most
 * setters check them for null.
 */
package app.backupsettings;

import app.backup2.BackupColorIds;
import app.backup2.BackupSettingsLayout;
import app.backup2.ResourceIds;

import app.backup5.BackupSummary;

import app.backup6.SettingsProvider;

import app.backup7.BackupAction2;

import app.backup12.BackupSizeEstimator;

import app.backup13.SummaryStatusBundle;
import app.backup13.ScoreAggregate;

import app.builder.RequestBuilderProvider;
import app.builder.UiState;

import app.checkbox.ButtonPairDialog;

import app.display2.ContextUtils;
import app.display2.DateFormatter;
import app.display2.TimeFormatter;

import app.functional.impl.EmptyListener;

import app.lifecycle2.Releasable;

import app.log.Log2;

import app.model3.Item;

import app.network2.ConnectionHolder;

import app.permissions.AppSettingsNavigator;
import app.permissions.AppSettingsOpener;

import app.placeholder.PlaceholderType;

import app.playback2.PlaybackState;

import app.screen.deps.ComponentBuilderProvider;
import app.screen.deps.ScreenComponentBuilder;

import app.ui.progress2.ProgressDialogHelper;

import injection.Injector;

import app.backup.errors.BackupRepository;

import backupsettings.BackupPresenter;

import factory.Installer;

import popup.TextPopupWindow;

import settings.NetworkSettings;

import settings2.AppPreferences;

import task.runner.SafeTaskRunner;

import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

import tracking.CoreComponent;

import availability.NetworkAvailability;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException;
import com.belnonex.evmelix.backup.view.BackupBaseFragment;
import com.belnonex.evmelix.backup.view.BackupFragmentListener;
import com.belnonex.evmelix.backup.view.preferences.LoadingBackupStatusPreference;
import com.belnonex.evmelix.backup.view.preferences.PreferenceWithMoreButton;

import de.belnonex.backupsdk.Backup.Models.Backup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BackupSettingsFragment extends BackupBaseFragment implements BackupSettingsView, BackupFragmentListener {
    /**
     * Fields from here to coreComponent are package-private so BackupSettingsInjector, in the same
     * package, can assign them. Most of them are handed to the presenter in createPresenter.
     */
    backup.presenter.BackupPresenter _backupManager;
    BackupRepository backupRepository;
    NetworkSettings networkSettings;
    Installer installer;
    BackupSizeEstimator backupSizeEstimator;
    SettingsProvider settingsProvider;
    NetworkAvailability networkAvailability;
    ConnectionHolder connectionHolder;
    RequestBuilderProvider requestBuilderProvider;
    SafeTaskRunner safeTaskRunner;
    AppPreferences appPreferences;
    TimeFormatter timeFormatter;
    DateFormatter dateFormatter;
    ComponentBuilderProvider componentBuilderProvider;
    AppSettingsNavigator appSettingsNavigator;
    CoreComponent coreComponent;
    /**
     * Assigned in onViewCreated. onStart, onStop and onDestroyView check it for null before use.
     */
    private BackupSettingsPresenter backupPresenter;
    /**
     * Preference references filled by bindPreferences. They go stale when showStorageState clears
     * the screen, which is why it looks them up again.
     */
    private Preference storagePreference;
    private PreferenceCategory backupsCategory;
    private Preference backupNowPreference;
    private PreferenceWithMoreButton accountPreference;
    private PreferenceWithMoreButton lastBackupPreference;
    /**
     * The popup most recently opened by showBackupTooltip or showTooltip. The actions those popups
     * trigger dismiss it.
     */
    private TextPopupWindow tooltip;
    private final UiState actionSnackbarStyle = new UiState.Progress(5);
    private final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
    /**
     * The work that runPendingAction performs, chosen by onSelectionChanged: show one backup's
     * details, open the backup list, or do nothing via EmptyListener.
     */
    private Releasable pendingAction = EmptyListener.INSTANCE;
    /**
     * A dialog kept by showPendingCount or showRetryDialog, so that showStorageState can show it
     * after rebuilding the screen.
     */
    private ButtonPairDialog currentDialog;

    /**
     * Asks the host to show an Item titled with the backup disk string, carrying a component built
     * from a fresh builder. refreshStorageInfo repeats this.
     */
    private void showStorageInfo() {
        ScreenComponentBuilder builder = componentBuilderProvider.getBuilder();
        getHostListener()
                .showMessage(new Item(getResources().getString(ResourceIds.backup_disk_title), builder.build(), false), true);
    }

    public static BackupBaseFragment newInstance() {
        return new BackupSettingsFragment();
    }

    /**
     * A restore entry gets a handler that selects the page given by the aggregate's average
     * weight. Any other entry gets a handler that cancels through the presenter. The aggregate's
     * state is applied after the handler is set.
     */
    private LoadingBackupStatusPreference createBackupPreference(ScoreAggregate scoreAggregate) {
        LoadingBackupStatusPreference loadingBackupStatusPreference = new LoadingBackupStatusPreference(getActivity());
        if (scoreAggregate.metadata instanceof BackupAction2.Restore) {
            loadingBackupStatusPreference.setActionHandler(() -> restoreItem(scoreAggregate));
        } else {
            loadingBackupStatusPreference.setActionHandler(() -> stopBackup());
        }
        loadingBackupStatusPreference.updateState(scoreAggregate);
        return loadingBackupStatusPreference;
    }

    /**
     * Returns without touching the fields when the fragment is not attached, so any earlier
     * references stay. findPreference yields null for a missing key, and the casts assume the
     * keyed preferences have those types.
     */
    private void bindPreferences() {
        if (isDetached() || !isAdded()) {
            return;
        }
        this.storagePreference = findPreference(getString(ResourceIds.home_item_backup));
        this.backupsCategory = (PreferenceCategory) findPreference(getString(ResourceIds.backup2_status_category));
        this.backupNowPreference = findPreference(getString(ResourceIds.backup2_now));
        this.accountPreference = (PreferenceWithMoreButton) findPreference(getString(ResourceIds.backup2_restore_button_key));
        this.lastBackupPreference = (PreferenceWithMoreButton) findPreference(getString(ResourceIds.backup2_last_backup_key));
    }

    /**
     * Labels are always added in a fixed order: documents, videos, call log, contacts, photos. The
     * array length equals countSelectedItems for the same state, which formatSelection relies on
     * so that every template slot is filled.
     */
    private Object[] getSelectedLabels(BackupSettingsView.SelectionState selectionState) {
        List arrayList = new ArrayList();
        if (selectionState.hasDocuments) {
            arrayList.add(getString(ResourceIds.backup_documents));
        }
        if (selectionState.hasVideos) {
            arrayList.add(getString(ResourceIds.backup_videos));
        }
        if (selectionState.hasCallLog) {
            arrayList.add(getString(ResourceIds.backup_call_log));
        }
        if (selectionState.hasContacts) {
            arrayList.add(getString(ResourceIds.backup_contacts));
        }
        if (selectionState.hasPhotos) {
            arrayList.add(getString(ResourceIds.backup_photos));
        }
        return arrayList.toArray();
    }

    /**
     * The count picks a template with the same number of slots. For example, the documents and photos
     * slots give "Photos and calendars". A count of 0 returns an empty string.
     */
    private String formatSelection(BackupSettingsView.SelectionState selectionState) {
        // With documents and photos selected the count is 2. The two-slot template then yields the
        // documents label, a space, the backup_and string, a space, and the photos label. The
        // joining word comes from resources; only the comma positions are fixed here.
        String twoItemsFormat = "%s " + getString(ResourceIds.backup_and) + " %s";
        String threeItemsFormat = "%s, %s " + getString(ResourceIds.backup_and) + " %s";
        String fourItemsFormat = "%s, %s, %s " + getString(ResourceIds.backup_and) + " %s";
        String fiveItemsFormat = "%s, %s, %s, %s " + getString(ResourceIds.backup_and) + " %s";
        int count = countSelectedItems(selectionState);
        if (count == 1) {
            // The label array is spread as format arguments, so the single label fills the one
            // slot.
            return String.format("%s", getSelectedLabels(selectionState));
        }
        if (count != 2) {
            if (count != 3) {
                if (count != 4) {
                    if (count != 5) {
                        return "";
                    }
                    return String.format(fiveItemsFormat, getSelectedLabels(selectionState));
                }
                return String.format(fourItemsFormat, getSelectedLabels(selectionState));
            }
            return String.format(threeItemsFormat, getSelectedLabels(selectionState));
        }
        return String.format(twoItemsFormat, getSelectedLabels(selectionState));
    }

    /**
     * Counts the same five flags that getSelectedLabels turns into labels, giving a value from 0
     * to 5. totalSize plays no part.
     */
    private int countSelectedItems(BackupSettingsView.SelectionState selectionState) {
        int count = selectionState.hasCallLog ? 1 : 0;
        if (selectionState.hasContacts) {
            count++;
        }
        if (selectionState.hasDocuments) {
            count++;
        }
        if (selectionState.hasVideos) {
            count++;
        }
        return selectionState.hasPhotos ? count + 1 : count;
    }

    /**
     * Reuses an existing presenter. Otherwise it builds a BackupPresenter with this fragment as
     * its view and the injected collaborators in constructor order. The result is returned rather
     * than stored, so onViewCreated assigns it.
     */
    private BackupSettingsPresenter createPresenter() {
        if (backupPresenter == null) {
            return new BackupPresenter(requireContext(), this, this._backupManager, this.backupRepository, this.networkSettings, this.installer,
                    this.backupSizeEstimator, this.settingsProvider, this.appPreferences, this.timeFormatter, this.dateFormatter,
                    this.networkAvailability, this.connectionHolder, this.coreComponent);
        }
        return this.backupPresenter;
    }

    /**
     * Produces an optional available prefix, then the last backup date, a space, and the error
     * string on failure. For example, an available and successful backup gives the available
     * label, a space, the date, and a trailing space.
     */
    private String formatBackupTitle(SummaryStatusBundle bundle) {
        return String.format(Locale.ENGLISH, "%s%s %s", bundle.isLastBackupAvailable() ? getString(ResourceIds.storage_available) + " " : "", bundle.getLastBackupDate(),
                bundle.isWasSuccess() ? "" : getString(ResourceIds.push_substitute_error));
    }

    /**
     * Adds the byte counts of contacts, videos, audios and images, treating missing metadata as 0.
     * For example, contacts 100, videos null, audios 50 and images 200 give 350.
     */
    private long totalBytes(Backup backup) {
        long imagesBytes = 0;
        long contactsBytes = backup.contactsMetaData != null ? backup.contactsMetaData.bytes : 0L;
        long videosBytes = backup.videosMetaData != null ? backup.videosMetaData.bytes : 0L;
        long audiosBytes = backup.audiosMetaData != null ? backup.audiosMetaData.bytes : 0L;
        if (backup.imagesMetaData != null) {
            imagesBytes = backup.imagesMetaData.bytes;
        }
        return contactsBytes + videosBytes + audiosBytes + imagesBytes;
    }

    private void setLastBackupEnabled(boolean enabled) {
        if (lastBackupPreference != null) {
            this.lastBackupPreference.setEnabled(enabled);
        }
    }

    /**
     * Opens one backup's details in the host. It serves as the pending action when exactly one
     * backup is listed.
     */
    private void restoreBackup(Backup backup) {
        getHostListener().showBackupDetails(new BackupSummary(backup));
    }

    /**
     * Runs when the popup opened by showBackupTooltip is tapped. The presenter receives the backup
     * through onRestoreRequested, and then the popup is closed.
     */
    private void deleteBackup(Backup backup) {
        this.backupPresenter.onRestoreRequested(new BackupSummary(backup));
        this.tooltip.dismiss();
    }

    /**
     * The popup is created before the finishing check, so the field is replaced even when nothing
     * is shown. Any exception from creating or showing the popup is logged under the class name
     * and swallowed.
     */
    private void showBackupTooltip(Backup backup, View view) {
        try {
            this.tooltip = new TextPopupWindow(requireContext(), ResourceIds.backup_item_popup_label, () -> {
                deleteBackup(backup);
            });
            if (ContextUtils.isActivityFinishing(this.requireContext())) {
                return;
            }
            this.tooltip.show(view);
        } catch (Exception e) {
            Log2.errorWithException(this.getClass().getSimpleName(), e);
        }
    }

    private void openBackupList() {
        this.getHostListener().showAvailableBackups();
    }

    private void restoreItem(ScoreAggregate scoreAggregate) {
        this.backupPresenter.selectPage(scoreAggregate.getAverageWeight());
    }

    private void stopBackup() {
        this.backupPresenter.onCancel();
    }

    /**
     * Returning true marks the preference click as handled; the other click handlers that return a
     * boolean do the same.
     */
    private boolean onDismissClicked(Preference preference) {
        this.backupPresenter.onDismiss();
        return true;
    }

    private boolean onConfirmClicked(Preference preference) {
        this.backupPresenter.onConfirm();
        return true;
    }

    private void onTooltipClicked(View view) {
        this.backupPresenter.onTooltipRequested(view);
    }

    private boolean onAddBackupClicked(Preference preference) {
        this.backupPresenter.onAddBackupClicked();
        return true;
    }

    /**
     * The popup action for showTooltip. It notifies the presenter, then closes that popup.
     */
    private void resetTooltip() {
        this.backupPresenter.onReset();
        this.tooltip.dismiss();
    }

    private void closeDialog() {
        this.backupPresenter.onClose();
    }

    /**
     * Empty static callbacks like this one fill dialog buttons that need no action.
     */
    private static void ignoreClick() {
    }

    private void onDeleteAll() {
        this.backupPresenter.onDeleteAll();
    }

    private static void ignoreStart() {
    }

    private void deleteSelectedItem(BackupSummary backupSummary) {
        this.backupPresenter.onDeleteBackup(backupSummary.backup);
    }

    private static void ignoreAction() {
    }

    private void disableAutoBackup() {
        this.backupPresenter.setAutoBackup(false);
    }

    /**
     * Skips when the fragment is not attached. Otherwise it shows the message in the idle style
     * through a new request builder.
     */
    private void showSnackbar(String message) {
        if (isDetached() || !isAdded()) {
            return;
        }
        this.requestBuilderProvider.newBuilder().setMessage(message).setStyle(UiState.idle).setContext(requireContext()).show();
    }

    private void retryBackup() {
        this.backupPresenter.onRetry();
    }

    private static void ignoreStop() {
    }

    private static void ignoreCancel() {
    }

    private static void ignoreRemove() {
    }

    private void showPermissionPrompt() {
        this.appSettingsNavigator.accept(this.requireContext());
    }

    private static void ignoreSkip() {
    }

    private static void ignoreLogout() {
    }

    private static void ignoreEncrypt() {
    }

    private static void ignoreReset() {
    }

    private void enableAutoBackup() {
        this.backupPresenter.setAutoBackup(true);
    }

    private void retryRestore() {
        this.backupPresenter.onRetry();
    }

    /**
     * Each listener is attached only if its preference was found. Clicks on backup-now, account
     * and last-backup go to the presenter's onDismiss, onConfirm and onAddBackupClicked, and the
     * account's more-button asks for a tooltip on the tapped view. This runs on start and after
     * each screen rebuild, because rebuilt preferences carry no listeners.
     */
    private void bindClickListeners() {
        if (backupNowPreference != null) {
            this.backupNowPreference.setOnPreferenceClickListener(preference -> {
                return onDismissClicked(preference);
            });
        }
        if (accountPreference != null) {
            this.accountPreference.setOnPreferenceClickListener(preference -> {
                return onConfirmClicked(preference);
            });
            this.accountPreference.setClickHandler(view -> {
                onTooltipClicked((View) view);
            });
        }
        if (lastBackupPreference != null) {
            this.lastBackupPreference.setOnPreferenceClickListener(preference -> onAddBackupClicked(preference));
        }
    }

    private void setLastBackupSummary(String summary) {
        if (lastBackupPreference != null) {
            this.lastBackupPreference.setSummary(summary);
        }
    }

    private void setLastBackupTitle(String title) {
        if (lastBackupPreference != null) {
            this.lastBackupPreference.setTitle(title);
        }
    }

    /**
     * Colors the last-backup summary with the primary color to flag a failed backup.
     */
    private void tintLastBackupButton() {
        int color = getResources().getColor(BackupColorIds.primary);
        if (lastBackupPreference != null) {
            this.lastBackupPreference.setSummaryColor(color);
        }
    }

    /**
     * Wraps the current storage title in a span covering every character, so the whole title shows
     * in the primary color. It reads the title it finds, so it must run after the title is set, as
     * showStorageState does.
     */
    private void tintStorageTitle() {
        if (storagePreference == null) {
            return;
        }
        int color = getResources().getColor(BackupColorIds.primary);
        SpannableString spannableString = new SpannableString(storagePreference.getTitle());
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
        this.storagePreference.setTitle(spannableString);
    }

    /**
     * Works like showSnackbar, but uses the stored progress style and adds a settings action that
     * opens the app settings. It has no attachment check of its own.
     */
    private void showActionSnackbar(String message) {
        this.requestBuilderProvider.newBuilder().setMessage(message).setStyle(this.actionSnackbarStyle)
                .setAction(getString(ResourceIds.settings), new AppSettingsOpener(requireContext())).setContext(requireContext()).show();
    }

    /**
     * The error snackbar needs an attached fragment, but the host is asked to show loading either
     * way.
     */
    @Override
    public void onLoadFailed() {
        if (this.getActivity() != null && this.isAdded()) {
            this.showActionSnackbar(this.getString(ResourceIds.backup_loading_error));
        }
        this.getHostListener().showLoading2();
    }

    /**
     * Runs whatever onSelectionChanged last stored. Before any selection it does nothing.
     */
    @Override
    public void runPendingAction() {
        this.pendingAction.release();
    }

    @Override
    public void onHostPaused() {
    }

    /**
     * The presenter stays null if the view was never created, hence the check.
     */
    @Override
    public void onStop() {
        BackupSettingsPresenter backupSettingsPresenter = this.backupPresenter;
        if (backupSettingsPresenter != null) {
            backupSettingsPresenter.onStop();
        }
        super.onStop();
    }

    /**
     * Order matters here. Preferences are found before anything can update them, and the presenter
     * is created and started last, so its first calls into the view find them in place.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindPreferences();
        showStorageInfo();
        this.backupPresenter = createPresenter();
        this.backupPresenter.onCreate();
    }

    /**
     * The title is the restore title string with the backup name in its slot. Confirm deletes that
     * backup through the presenter, and the other button does nothing.
     */
    @Override
    public void showRestoreDialog(BackupSummary backupSummary) {
        String format = String.format(getString(ResourceIds.backup_restore_title), backupSummary.backup.name);

        new ButtonPairDialog(requireContext(), this.safeTaskRunner, getString(ResourceIds.backup_restore_confirmation), format,
                ResourceIds.backup_delete_title, ResourceIds.cancel, () -> {
                    deleteSelectedItem(backupSummary);
                },
                () -> ignoreAction()).show();
    }

    /**
     * Handles three cases by backup count. With one backup, it shows the more-button and the
     * backup name, and a tap opens the tooltip while the pending action shows the details. With
     * more than one, it shows the count with the available label, and the pending action opens the
     * list. With none, it shows a no-items summary, disables the preference and empties the
     * pending action.
     */
    @Override
    public void onSelectionChanged(backup.presenter.BackupPresenter.ViewState viewState) {
        if (viewState.backups.size() == 1) {
            lastBackupPreference.setMoreButtonVisible(true);
            Backup backup = viewState.backups.get(0);
            setLastBackupTitle(String.format(Locale.ENGLISH, "%s %s",
                    getString(ResourceIds.backup_from), backup.name));
            // The error string and tint are skipped only for a successful Progress state or an
            // error caused by no internet.
            boolean success = (viewState.backupState instanceof PlaybackState.Progress)
                    && ((PlaybackState.Progress) viewState.backupState).outcome == PlaybackState.Progress.Outcome.SUCCESS;
            boolean noInternet = (viewState instanceof backup.presenter.BackupPresenter.ErrorState)
                    && ((backup.presenter.BackupPresenter.ErrorState) viewState).error instanceof NoInternetAvailableBackupException;
            // Example: a 350-byte backup that failed for another reason shows the formatted date,
            // then the size from timeFormatter in parentheses, then the error string.
            setLastBackupSummary(String.format(Locale.ENGLISH, "%s (%s) %s", dateFormatter.format2(backup.modificationDate),
                    timeFormatter.format(totalBytes(backup)), (!success && !noInternet) ? getString(ResourceIds.push_substitute_error) : ""));
            if (!success && !noInternet) {
                tintLastBackupButton();
            }
            setLastBackupEnabled(true);
            pendingAction = () -> restoreBackup(backup);
            this.lastBackupPreference.setClickHandler((view) -> showBackupTooltip(backup, (View) view));
        } else if (viewState.backups.size() > 1) {
            lastBackupPreference.setMoreButtonVisible(false);
            setLastBackupTitle(getString(ResourceIds.backup_loading));
            setLastBackupSummary(String.format(Locale.ENGLISH, "%d %s", viewState.backups.size(),
                    getString(ResourceIds.backup_available)));
            setLastBackupEnabled(true);
            pendingAction = this::openBackupList;
        } else {
            lastBackupPreference.setMoreButtonVisible(false);
            setLastBackupTitle(getString(ResourceIds.backup_loading));
            setLastBackupSummary(getString(ResourceIds.backup_message_no_items));
            setLastBackupEnabled(false);
            pendingAction = EmptyListener.INSTANCE;
        }
    }

    @Override
    public void refreshStorageInfo() {
        showStorageInfo();
    }

    /**
     * Unlike setBackupNowSummary, this method and hideBackupNow use the preference without a null
     * check, so bindPreferences must already have found it.
     */
    @Override
    public void showBackupNow() {
        this.backupNowPreference.setEnabled(true);
    }

    @Override
    public void setBackupNowSummary(String summary) {
        if (this.backupNowPreference != null) {
            this.backupNowPreference.setSummary(summary);
        }
    }

    /**
     * Runs only while the activity is alive. The message template is singular for one item and
     * plural otherwise. The selection text gets its first character upper-cased in the default
     * locale, which needs at least one item selected. Confirm turns auto backup off, and the other
     * button asks the presenter to retry.
     */
    @Override
    public void showConfirmation(BackupSettingsView.SelectionState selectionState) {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            String formatSelection = formatSelection(selectionState);
            new ButtonPairDialog(requireContext(), this.safeTaskRunner, getString(ResourceIds.backup_confirm_title),
                    String.format(getString(countSelectedItems(selectionState) == 1 ? ResourceIds.backup_confirm_message : ResourceIds.backup_confirm_message_plural), formatSelection.substring(0, 1).toUpperCase(Locale.getDefault()) + formatSelection.substring(1)),
                    ResourceIds.backup_cancel, ResourceIds.cancel, () -> {
                        disableAutoBackup();
                    }, () -> retryBackup()).show();
        }
    }

    @Override
    public void showDetails(PlaceholderType placeholderType) {
        getHostListener().showBackupSetup(placeholderType);
    }

    @Override
    public void setRestoreSummary(String summary) {
        if (this.accountPreference != null) {
            this.accountPreference.setSummary(summary);
        }
    }

    @Override
    protected int getThemeResId() {
        return BackupSettingsLayout.preferences;
    }

    /**
     * Replaces the status category's contents with a single entry for the given aggregate.
     */
    @Override
    public void showBackupStatus(ScoreAggregate scoreAggregate) {
        this.backupsCategory.removeAll();
        this.backupsCategory.addPreference(createBackupPreference(scoreAggregate));
    }

    /**
     * Clears the screen and re-inflates it from getThemeResId, then finds the preferences again
     * and reattaches listeners, since the old objects are gone. The storage title shows the backup
     * title and the summary shows the next backup date; a failed last backup tints the title. Any
     * dialog saved in currentDialog is shown again afterwards.
     */
    @Override
    public void showStorageState(SummaryStatusBundle bundle) {
        getPreferenceScreen().removeAll();
        addPreferencesFromResource(getThemeResId());
        bindPreferences();
        bindClickListeners();
        Preference preference = storagePreference;
        if (preference != null) {
            preference.setTitle(formatBackupTitle(bundle));
            preference.setSummary(bundle.getNextBackupDate());
            if (!bundle.isWasSuccess()) {
                tintStorageTitle();
            }
        }
        ButtonPairDialog buttonPairDialog = currentDialog;
        if (buttonPairDialog != null) {
            buttonPairDialog.show();
        }
    }

    /**
     * Fills the injected fields, which must happen before onViewCreated passes them to the
     * presenter.
     */
    @Override
    public void onContextReady(Context context) {
        Injector.component(context).inject(this);
    }

    /**
     * Shows the tip only when attached and when no progress message is already up, so repeated
     * calls do not stack.
     */
    @Override
    public void showHelpTooltip() {
        if (!isDetached() && isAdded() && !this.progressDialogHelper.isProgressShowing()) {
            this.progressDialogHelper.showProgressMessage(getActivity(), getString(ResourceIds.backup_help_tip));
        }
    }

    @Override
    public void showClearBackupsDialog() {
        new ButtonPairDialog(requireContext(), this.safeTaskRunner, ResourceIds.backup_clear_title, ResourceIds.backup_clear_message,
                ResourceIds.backup_delete_title, ResourceIds.mode_ok_button_text, () -> ignoreRemove(), () -> ignoreSkip()).show();
    }

    @Override
    public void hideHelpTooltip() {
        this.progressDialogHelper.dismissProgress();
    }

    /**
     * Follows the same pattern as showBackupTooltip, but this popup's action resets through the
     * presenter.
     */
    @Override
    public void showTooltip(View view) {
        try {
            this.tooltip = new TextPopupWindow(requireContext(), ResourceIds.backup_nothing_selected, () -> {
                resetTooltip();
            });
            if (ContextUtils.isActivityFinishing(this.requireContext())) {
                return;
            }
            this.tooltip.show(view);
        } catch (Exception e) {
            Log2.errorWithException(this.getClass().getSimpleName(), e);
        }
    }

    /**
     * Builds the clear-backups dialog with the count in its message and dismisses it at once. It
     * is kept in currentDialog so that showStorageState can show it later, and its confirm button
     * deletes all backups.
     */
    @Override
    public void showPendingCount(int count) {
        currentDialog = new ButtonPairDialog(requireContext(), this.safeTaskRunner, getString(ResourceIds.backup_clear_backups_title),
                String.format(getString(ResourceIds.backup_clear_backups_message), count),
                ResourceIds.backup_delete_title, ResourceIds.cancel, () -> onDeleteAll(), () -> ignoreStart());
        this.currentDialog.dismiss();
    }

    /**
     * A burger-menu event opens the drawer but still goes on to the base class, whose answer is
     * returned.
     */
    @Override
    public boolean accepts(BackupEvent backupEvent) {
        if (backupEvent.getType() == ActionType.BURGER_MENU) {
            this.coreComponent.openDrawer();
        }
        return super.accepts(backupEvent);
    }

    /**
     * Confirm turns auto backup on, and the other button retries through the presenter.
     */
    @Override
    public void showSwitchDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            new ButtonPairDialog(requireContext(), this.safeTaskRunner, ResourceIds.backup_settings_title, ResourceIds.backup_please_choose_title,
                    ResourceIds.backup_logout_title, ResourceIds.cancel, () -> enableAutoBackup(), () -> retryRestore()).show();
        }
    }

    @Override
    public void showDeleteAllDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            new ButtonPairDialog(requireContext(), this.safeTaskRunner, ResourceIds.backup_delete_all_message, ResourceIds.backup_delete_all_message_plural,
                    ResourceIds.mode_ok_button_text, ResourceIds.cancel, () -> ignoreStop(), () -> ignoreCancel()).show();
        }
    }

    @Override
    public void showLogoutDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            new ButtonPairDialog(requireContext(), this.safeTaskRunner, ResourceIds.backup_dialog_title, ResourceIds.backup_reset_message,
                    ResourceIds.mode_ok_button_text, ResourceIds.cancel, () -> ignoreEncrypt(), () -> ignoreReset()).show();
        }
    }

    @Override
    public void hideRestoreButton() {
        accountPreference.setMoreButtonVisible(false);
    }

    /**
     * Tells the presenter before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        BackupSettingsPresenter backupSettingsPresenter = backupPresenter;
        if (backupSettingsPresenter != null) {
            backupSettingsPresenter.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void showEncryptionDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            new ButtonPairDialog(requireContext(), this.safeTaskRunner, ResourceIds.backup_dialog_title, ResourceIds.backup_enable_encryption_message,
                    ResourceIds.backup_enable_title, ResourceIds.cancel, () -> showPermissionPrompt(), () -> ignoreLogout()).show();
        }
    }

    @Override
    public void reloadBackups() {
        getHostListener().showBackupSettings();
    }

    @Override
    public void showNoBackupsMessage() {
        showMessage(getString(ResourceIds.backup_message_default));
    }

    @Override
    public void hideBackupNow() {
        this.backupNowPreference.setEnabled(false);
    }

    /**
     * Works like showPendingCount: the retry dialog is built, dismissed and held for
     * showStorageState. Its confirm button closes through the presenter.
     */
    @Override
    public void showRetryDialog() {
        this.currentDialog = new ButtonPairDialog(requireContext(), this.safeTaskRunner, ResourceIds.backup_retry_title, ResourceIds.backup_retry_message,
                ResourceIds.backup_delete_title, ResourceIds.cancel, () -> {
                    closeDialog();
                }, () -> ignoreClick());
        this.currentDialog.dismiss();
    }

    @Override
    public void showRestoreButton() {
        accountPreference.setMoreButtonVisible(true);
    }

    @Override
    public void showMessage(String message) {
        showSnackbar(message);
    }

    /**
     * Listeners are reattached on every start, after the base class runs and before the presenter
     * is told.
     */
    @Override
    public void onStart() {
        super.onStart();
        bindClickListeners();
        BackupSettingsPresenter backupSettingsPresenter = this.backupPresenter;
        if (backupSettingsPresenter != null) {
            backupSettingsPresenter.onStart();
        }
    }
}
