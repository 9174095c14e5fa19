/*
 * A preference-based backup screen and the view side of a presenter: it shows the last or running
 * backup, lets the user start a manual backup, open backup settings and open restore, and it
 * renders whatever the presenter sends back. The presenter is created lazily from the injected
 * fields, then started and stopped from the fragment lifecycle and from the container's appear and
 * disappear callbacks. Two flags gate this work: isAppearedOnTheScreen decides whether start calls
 * reach the presenter, and shouldRefresh makes the backup list reload once per appearance. Screen
 * state is swapped between a single loading row and a freshly re-inflated summary, so preference
 * references are looked up again after each rebuild. Clicks on the restore row go through
 * restoreSectionClickedAction, which configureRestoreSection replaces depending on how many
 * backups exist.
 */
package com.belnonex.evmelix.views.backup.main_backup_screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.syvera.backup_details.BackupInformation;
import com.syvera.backup_settings.BackupSettingsProvider;
import com.syvera.general.backup_sdk_model.OperationType;
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException;
import com.syvera.general_settings_model.pojo.BackupStatus;
import com.syvera.utils.BackupCalculator;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModel;
import com.belnonex.evmelix.core.dexter.MultiPermissionsListener;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.dexter.PermissionsController;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.intent.IntentBuilder;
import com.belnonex.evmelix.core.intent.OpenSettingsAction;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.AndroidHelper;
import com.belnonex.evmelix.core.utils.LocaleUtils;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.DateUtils;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;
import com.belnonex.evmelix.views.LockProgressDialog;
import com.belnonex.evmelix.views.backup.BaseBackupFragment;
import com.belnonex.evmelix.views.backup.FragmentLifecycleListener;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;
import com.belnonex.evmelix.views.backup.bundle.LoadingStatusBundle;
import com.belnonex.evmelix.views.backup.bundle.SummaryStatusBundle;
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderType;
import com.belnonex.evmelix.views.backup.popup_window.BackupPopupWindowWrapper;
import com.belnonex.evmelix.views.backup.preferences.LoadingBackupStatusPreference;
import com.belnonex.evmelix.views.backup.preferences.PreferenceWithMoreButton;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;

import de.belnonex.backupsdk.Backup.Models.Backup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements the presenter's view contract and the container's appear and disappear callbacks;
 * most public methods below are called by the presenter, not by the fragment itself.
 */
public class BackupFragment extends BaseBackupFragment implements MainBackupScreen.View, FragmentLifecycleListener {
    public static final String TAG = "BACKUP_AND_RESTORE_FRAGMENT";

    /**
     * These preference references come from findPreferences and can be null before the view
     * exists; after the screen is re-inflated they must be looked up again, because the old
     * objects are no longer on screen.
     */
    private PreferenceCategory backupSetupCategory;
    private Preference backupStatusPreference;
    private Preference createBackupPreference;
    private PreferenceWithMoreButton backupSettingsPreference;
    private PreferenceWithMoreButton restoreBackupPreference;

    @Inject
    BackupExceptionMessageFactory backupExceptionMessageFactory;
    @Inject
    AutomaticBackupSettingsProvider manualBackupSettingsProvider;
    @Inject
    PermissionQuery permissionQuery;
    @Inject
    BackupCalculator backupCalculator;
    @Inject
    BackupSettingsProvider backupSettingsProvider;
    @Inject
    @Network
    Availability networkAvailability;
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;
    @Inject
    @SnackBarMessage
    MessageBuilderFactory messageBuilderFactory;

    @Inject
    PreferenceSettingsManager preferenceSettingsManager;

    @Inject
    MainBackupScreenModel model;

    /**
     * Five-second snackbar duration used only for the missing-permissions message, which also
     * carries an open-settings action.
     */
    private final Duration noPermissionsMessageDuration = new Duration.Seconds(5);
    /**
     * A single dialog instance is reused for the whole fragment; showProgress checks isShowing so
     * that repeated calls do not start it twice.
     */
    private final LockProgressDialog lockProgressDialog = new LockProgressDialog();

    private BackupPopupWindowWrapper popupWindowWrapper;
    private SingleMessageDialogWrapper cancelConfirmationDialogWrapper;
    private MainBackupScreen.Presenter presenter;
    /**
     * Executed by openRestoreBackupScreen; configureRestoreSection replaces it with navigation to
     * backup details (one backup) or to the backup list (several), and resets it to NullAction
     * when there are none.
     */
    private Action restoreSectionClickedAction = NullAction.INSTANCE;

    /**
     * Set true by onAttach and onViewAppear and false by onViewDisappear; onStart and onResume
     * return early while it is false, so a hidden fragment does not start the presenter.
     */
    private boolean isAppearedOnTheScreen = false;
    /**
     * Set true on attach, pause and disappear, and cleared after one refresh, so the backup list
     * reloads once each time the screen comes back rather than on every start call.
     */
    private boolean shouldRefresh = true;

    /**
     * Creates the fragment with no arguments; the presenter and preferences are set up later in
     * the lifecycle.
     */
    public static BaseBackupFragment createInstance() {
        BackupFragment backupFragment = new BackupFragment();

        return backupFragment;
    }

    @Override
    protected int getPreferencesResId() {
        // The same XML is re-inflated by displaySummaryBackupStatus to rebuild the screen after a
        // loading row replaced part of it.
        return R.xml.view_main_backup_screen;
    }

    @Override
    public void inject(ApplicationComponent applicationComponent) {
        // Fills the @Inject fields; this must happen before getOrCreatePresenter, which passes
        // those fields to the presenter's constructor.
        applicationComponent.inject(this);
    }

    @Override
    public void onResume() {
        // Listeners are attached again here because the setListeners call in onAttach runs before
        // onViewCreated, when the preference fields are still null and every branch is skipped.
        super.onResume();
        if (!isAppearedOnTheScreen) {
            return;
        }
        presenter.onStart();
        configureCAB();
        setListeners();
    }

    @Override
    public void onPause() {
        // Marks a refresh as needed for the next start; the null check covers a pause on a
        // fragment that never appeared, where no presenter was created.
        shouldRefresh = true;
        if (isAppearedOnTheScreen) {
            if (presenter != null) {
                presenter.onStop();
            }
        }
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        // Attaching counts as appearing, so the following onStart creates and starts the presenter
        // and performs one refresh.
        super.onAttach(context);
        shouldRefresh = true;
        isAppearedOnTheScreen = true;
        setListeners();
    }

    @Override
    public void onDetach() {
        // Stops the presenter before the fragment loses its context; the presenter may never have
        // been created, hence the null check.
        if (presenter != null) {
            presenter.onStop();
        }
        super.onDetach();
    }

    @Override
    public void onViewAppear() {
        isAppearedOnTheScreen = true;
        presenter = getOrCreatePresenter();
        presenter.onStart();
        refreshAvailableBackupsAndPreviewIfShould();
        configureCAB();
    }

    @Override
    public void onViewDisappear() {
        isAppearedOnTheScreen = false;
        shouldRefresh = true;
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isAppearedOnTheScreen) {
            return;
        }
        presenter = getOrCreatePresenter();
        presenter.onStart();
        refreshAvailableBackupsAndPreviewIfShould();
    }

    private MainBackupScreen.Presenter getOrCreatePresenter() {
        // Returns the existing presenter when there is one, so a presenter and its state survive
        // stop and start; a new one gets the current context and the injected collaborators.
        return presenter != null ? presenter : new MainBackupScreenPresenter(
                getContext(),
                this,
                model,
                backupExceptionMessageFactory,
                manualBackupSettingsProvider,
                permissionQuery,
                backupCalculator,
                backupSettingsProvider,
                preferenceSettingsManager,
                networkAvailability);
    }

    private void refreshAvailableBackupsAndPreviewIfShould() {
        // For example, after onPause sets the flag, the next onStart reloads backups and clears
        // the flag, and a following onViewAppear in the same cycle does not reload again.
        if (shouldRefresh) {
            presenter.refreshAvailableBackupsAndPreview();
            shouldRefresh = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The preference screen exists only after the superclass has created the view, so the
        // lookup must come after the super call.
        super.onViewCreated(view, savedInstanceState);
        findPreferences();
        configureCAB();
    }

    private void configureCAB() {
        // Pushes the backup title and the top navigation bar strategy to the hosting container
        // each time the screen is shown or resumed.
        getBackupContainer().onBackupContentChanged(new EntityViewDisplayBundle(getResources()
                .getString(R.string.navigation_panel_backup_title),
                CABConfigurationStrategy.backupTopNavigationBarStrategy(), false), true);
    }

    private void setListeners() {
        // Every branch is null-checked because this runs from onAttach before the preferences are
        // found; each click listener returns true to mark the click as handled.
        if (createBackupPreference != null) {
            createBackupPreference.setOnPreferenceClickListener(v -> {
                presenter.onStartManualBackupClicked();
                return true;
            });
        }
        if (backupSettingsPreference != null) {
            backupSettingsPreference.setOnPreferenceClickListener(v -> {
                presenter.onOpenBackupSettingsScreenClicked();
                return true;
            });
            // The clicked view is forwarded to the presenter; showBackupSettingsPopup takes a view
            // to anchor its drop-down.
            backupSettingsPreference.setOnMoreButtonClickAction(v -> presenter.onBackupSettingsMoreButtonClicked(v));
        }
        if (restoreBackupPreference != null) {
            restoreBackupPreference.setOnPreferenceClickListener(v -> {
                presenter.onOpenRestoreBackupScreenClicked();
                return true;
            });
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onStop();
        }
        super.onDestroy();
    }

    private void findPreferences() {
        // findPreference needs an attached fragment with a preference screen; without the guard a
        // detached fragment would fail while reading resources.
        if (isDetached() || !isAdded()) {
            return;
        }
        backupStatusPreference = findPreference(getString(R.string.backup_status_item_key));
        // The casts require the XML to declare these keys with these preference classes; a
        // different type there would throw ClassCastException here.
        backupSetupCategory = (PreferenceCategory) findPreference(getString(R.string.backup_setup_category_key));
        createBackupPreference = findPreference(getString(R.string.backup_create_item_key));
        backupSettingsPreference = (PreferenceWithMoreButton) findPreference(getString(R.string.backup_settings_item_key));
        restoreBackupPreference = (PreferenceWithMoreButton) findPreference(getString(R.string.backup_restore_item_key));
    }

    @Override
    public void showError(String errorMessage) {
        showMessage(errorMessage);
    }

    private void showMessage(String text) {
        // The snackbar needs a context, so messages sent after the fragment is detached or not yet
        // added are dropped.
        if (isDetached() || !isAdded()) {
            return;
        }
        messageBuilderFactory.create()
                .setText(text)
                .setDuration(Duration.LONG)
                .build(getContext())
                .show();
    }

    private void showNoPermissionsMessage(String text) {
        // Has no attachment guard of its own; permissionsDenied checks the activity and isAdded
        // before calling it.
        messageBuilderFactory.create()
                .setText(text)
                .setDuration(noPermissionsMessageDuration)
                .setAction(getString(R.string.open_settings), new OpenSettingsAction(getContext()))
                .build(getContext())
                .show();
    }

    @Override
    public void showNoInternetError() {
        showError(getString(R.string.err_no_internet));
    }

    @Override
    public void setNoneSyncedDataMessage(String message) {
        // Shown as the summary under the create-backup row; the null check drops the text when the
        // row is not on screen.
        if (createBackupPreference != null) {
            createBackupPreference.setSummary(message);
        }
    }

    @Override
    public void showProgress() {
        // Returns when the fragment is not added or a dialog is already showing, so overlapping
        // progress requests produce one dialog.
        if ((isDetached() || !isAdded()) || lockProgressDialog.isShowing()) {
            return;
        }
        lockProgressDialog.start(getActivity(), getString(R.string.loading));
    }

    @Override
    public void hideProgress() {
        lockProgressDialog.stop();
    }

    @Override
    public void displayLoadingBackupStatus(LoadingStatusBundle loadingStatusBundle) {
        // Replaces everything in the setup category with one loading row; the summary view is
        // restored only by displaySummaryBackupStatus re-inflating the whole screen.
        backupSetupCategory.removeAll();
        backupSetupCategory.addPreference(createLoadingBackupStatusPreference(loadingStatusBundle));
    }

    @Override
    public void lockButtons() {
        createBackupPreference.setEnabled(false);
    }

    @Override
    public void unlockButtons() {
        createBackupPreference.setEnabled(true);
    }

    private LoadingBackupStatusPreference createLoadingBackupStatusPreference(LoadingStatusBundle loadingStatusBundle) {
        // The cancel button depends on the operation: for a restore it passes the bundle's
        // processed-file count, read at click time, to the presenter; for any other type it calls
        // onCancelBackupClicked with no count.
        LoadingBackupStatusPreference preference = new LoadingBackupStatusPreference(getActivity());
        if (loadingStatusBundle.backupStatusType instanceof OperationType.Restore) {
            preference.setOnCancelClickListener(() -> {
                presenter.onCancelRestoreClicked(loadingStatusBundle.getProceedFilesCount());
            });
        } else {
            preference.setOnCancelClickListener(() -> {
                presenter.onCancelBackupClicked();
            });
        }
        preference.setStatus(loadingStatusBundle);
        return preference;
    }

    @Override
    public void displaySummaryBackupStatus(SummaryStatusBundle summaryStatusBundle) {
        // Clears and re-inflates the whole screen, which drops any loading row; findPreferences
        // must run before setListeners, or the listeners would be attached to the removed
        // preference objects.
        getPreferenceScreen().removeAll();
        addPreferencesFromResource(getPreferencesResId());
        findPreferences();
        setListeners();

        if (backupStatusPreference != null) {
            backupStatusPreference.setTitle(getStatusTitle(summaryStatusBundle));
            // The summary line shows the next backup date taken from the bundle.
            backupStatusPreference.setSummary(summaryStatusBundle.getNextBackupDate());

            // The red colouring must come after setTitle, because setStatusUncompleted wraps the
            // title already set; a later setTitle would drop the span.
            if (!summaryStatusBundle.getWasSuccess()) {
                setStatusUncompleted();
            }
        }

        // A finished operation leaves nothing to cancel, so an open cancel confirmation is closed.
        if (cancelConfirmationDialogWrapper != null) {
            cancelConfirmationDialogWrapper.hide();
        }
    }

    private void setStatusUncompleted() {
        // Wraps the current title in one colour span from index 0 to its full length with no span
        // flags.
        if (backupStatusPreference == null) {
            return;
        }
        int color = getResources().getColor(R.color.backup_not_completed_summary_color);
        Spannable spannableTitle = new SpannableString(backupStatusPreference.getTitle());
        spannableTitle.setSpan(new ForegroundColorSpan(color), 0, spannableTitle.length(), 0);
        backupStatusPreference.setTitle(spannableTitle);

    }

    private String getStatusTitle(SummaryStatusBundle status) {
        // With last-backup title L, date D and not-completed text N, an available but failed
        // backup gives "L D N"; an available, successful one gives "L D " with a trailing space; a
        // missing last backup drops "L ".
        return String.format(Locale.ENGLISH, "%s%s %s",
                status.getLastBackupAvailable() ? getString(R.string.last_backup_title) + " " : "",
                status.getLastBackupDate(),
                !status.getWasSuccess() ? getString(R.string.not_completed_title) : "");
    }

    @Override
    public void showBackupIsProcessingMessage() {
        showMessage(getString(R.string.backup_is_already_running));
    }

    @Override
    public void showDialogAboutStartingOfBackup(BackupCreationConfirmationBundle bundle) {
        // Returns when the activity is gone or finishing, so no dialog is attached to a dead
        // window.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        String messageText = getIncludedDataTypesText(bundle);
        // Capitalises the first character with the default locale, since the joined list starts
        // with a lowercase type name.
        String messageTextFirstUppercase = messageText.substring(0, 1).toUpperCase(LocaleUtils.getDefault()) + messageText.substring(1);
        // The singular message is used when exactly one type is included. Confirming calls
        // onStartManualBackupConfirmed(false), whereas the mobile-network dialog's continue button
        // passes true.
        SingleMessageDialogWrapper singleMessageDialogWrapper = new SingleMessageDialogWrapper(
                getContext(),
                tryCatchExceptionHandler,
                getString(R.string.create_backup_dialog_title),
                String.format(getString(getIncludedTypesCount(bundle) == 1 ? R.string.create_backup_dialog_message_single : R.string.create_backup_dialog_message), messageTextFirstUppercase),
                R.string.start_backup_dialog_ok_btn,
                R.string.cancel_btn_title,
                () -> presenter.onStartManualBackupConfirmed(false),
                () -> {
                });
        singleMessageDialogWrapper.show();
    }

    private String getIncludedDataTypesText(BackupCreationConfirmationBundle bundle) {
        // Joins the included type names with commas and a localised "and". For example, images,
        // contacts and calendars give a count of 3 and produce "pictures, contacts and calendar"
        // using the localised names.
        String twoTypes = "%s " + getString(R.string.backup_and_concat_word) + " %s";
        String threeTypes = "%s, %s " + getString(R.string.backup_and_concat_word) + " %s";
        String fourTypes = "%s, %s, %s " + getString(R.string.backup_and_concat_word) + " %s";
        String fiveTypes = "%s, %s, %s, %s " + getString(R.string.backup_and_concat_word) + " %s";

        int includedDataTypesCount = getIncludedTypesCount(bundle);
        // The count is between 0 and 5 because there are five flags; 0 falls to the default and
        // returns an empty string.
        switch (includedDataTypesCount) {
            case 5:
                return String.format(fiveTypes, getDataTypesArguments(bundle));
            case 4:
                return String.format(fourTypes, getDataTypesArguments(bundle));
            case 3:
                return String.format(threeTypes, getDataTypesArguments(bundle));
            case 2:
                return String.format(twoTypes, getDataTypesArguments(bundle));
            case 1:
                return String.format("%s", getDataTypesArguments(bundle));
            default:
                return "";
        }
    }

    private Object[] getDataTypesArguments(BackupCreationConfirmationBundle bundle) {
        // The list keeps the fixed order images, videos, audios, contacts, calendars, and its
        // length equals getIncludedTypesCount, so it fills exactly the number of %s slots in the
        // chosen pattern.
        List<String> args = new ArrayList<>();
        if (bundle.includeImages) {
            args.add(getString(R.string.backup_type_pictures));
        }
        if (bundle.includeVideos) {
            args.add(getString(R.string.backup_type_videos));
        }
        if (bundle.includeAudios) {
            args.add(getString(R.string.backup_type_audios));
        }
        if (bundle.includeContacts) {
            args.add(getString(R.string.backup_type_contacts));
        }
        if (bundle.includeCalendars) {
            args.add(getString(R.string.backup_type_calendar));
        }
        return args.toArray();
    }

    private int getIncludedTypesCount(BackupCreationConfirmationBundle bundle) {
        // Counts the same five flags as getDataTypesArguments, in a different order, which does
        // not change the total.
        int counter = 0;
        if (bundle.includeAudios) counter++;
        if (bundle.includeContacts) counter++;
        if (bundle.includeImages) counter++;
        if (bundle.includeVideos) counter++;
        if (bundle.includeCalendars) counter++;
        return counter;
    }

    @Override
    public void showNoBackupSettingsMessage() {
        // An information dialog with only an OK button; the negative label is the empty-string
        // resource and both callbacks do nothing.
        SingleMessageDialogWrapper dialogNoServicesWrapper = new SingleMessageDialogWrapper(
                getContext(),
                tryCatchExceptionHandler,
                R.string.create_backup_no_settings_dialog_title,
                R.string.create_backup_no_settings_dialog_message,
                R.string.ok_btn_title,
                R.string.empty_string,
                () -> {
                },
                () -> {
                });
        dialogNoServicesWrapper.show();
    }

    @Override
    public void showCancelRestoreConfirmationMessage(int filesCount) {
        // Stored in a field so displaySummaryBackupStatus can close it when the operation ends;
        // the file count is formatted into the message text.
        cancelConfirmationDialogWrapper = new SingleMessageDialogWrapper(
                getContext(),
                tryCatchExceptionHandler,
                getString(R.string.cancel_restore_confirmation_message_title),
                String.format(getString(R.string.cancel_restore_confirmation_message), filesCount),
                R.string.ok_btn_title,
                R.string.cancel_btn_title,
                () -> presenter.onCancelOperationConfirmed(),
                () -> {
                });
        cancelConfirmationDialogWrapper.show();
    }

    @Override
    public void showCancelBackupConfirmationMessage() {
        // Shares the field with the restore confirmation, so whichever confirmation was created
        // last is the one closed on summary.
        cancelConfirmationDialogWrapper = new SingleMessageDialogWrapper(
                getContext(),
                tryCatchExceptionHandler,
                R.string.cancel_backup_confirmation_message_title,
                R.string.cancel_backup_confirmation_message,
                R.string.ok_btn_title,
                R.string.cancel_btn_title,
                () -> presenter.onCancelOperationConfirmed(),
                () -> {
                });
        cancelConfirmationDialogWrapper.show();
    }

    @Override
    public void openBackupSettingsScreen() {
        getBackupContainer().navigateToBackupSettingsScreen();
    }

    @Override
    public void clearSettings() {
        preferenceSettingsManager.clearBackupSettings();
    }

    @Override
    public void showDeleteBackupConfirmationDialog(BackupInformation backup) {
        // The backup name is formatted into the message; confirming passes the inner Backup, not
        // the BackupInformation wrapper, to the presenter.
        String confirmMessageText = getString(R.string.delete_backup_confirmation_message);
        SingleMessageDialogWrapper dialogWrapper = new SingleMessageDialogWrapper(
                getContext(),
                tryCatchExceptionHandler,
                getString(R.string.delete_backup_confirmation_message_title),
                String.format(confirmMessageText, backup.backup.name),
                R.string.ok_btn_title,
                R.string.cancel_btn_title,
                () -> {
                    presenter.onBackupDeleteClicked(backup.backup);
                },
                () -> {
                });
        dialogWrapper.show();
    }

    @Override
    public void showBackupSettingsPopup(View v) {
        // The popup item removes the backup plan and then dismisses the popup through the field
        // set here. It is not shown while the activity is finishing, and any exception is printed
        // and not rethrown.
        try {
            popupWindowWrapper = new BackupPopupWindowWrapper(getContext(), R.string.remove_backup_plan_text, () -> {
                presenter.onRemoveBackupPlanClicked();
                popupWindowWrapper.dismiss();
            });

            if (!AndroidHelper.isActivityFinishing(getContext())) {
                popupWindowWrapper.showAsDropDown(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openRestoreBackupScreen() {
        // Runs whichever action configureRestoreSection installed last, or NullAction.INSTANCE if
        // it has not run yet.
        restoreSectionClickedAction.execute();
    }

    @Override
    public void setBackupSettingsDescription(String description) {
        if (backupSettingsPreference != null) {
            backupSettingsPreference.setSummary(description);
        }
    }

    @Override
    public void enableSettingsMoreMenu() {
        // Shows the more button on the settings row; unlike the summary setters above, this one
        // has no null check.
        backupSettingsPreference.updateMoreButtonVisibility(true);
    }

    @Override
    public void disableSettingsMoreMenu() {
        backupSettingsPreference.updateMoreButtonVisibility(false);
    }

    private void setRestoreTitle(String title) {
        if (restoreBackupPreference != null) {
            restoreBackupPreference.setTitle(title);
        }
    }

    private void setRestoreUncompleted() {
        // Colours the restore summary with the same not-completed colour used for the status
        // title.
        int color = getResources().getColor(R.color.backup_not_completed_summary_color);
        if (restoreBackupPreference != null) {
            restoreBackupPreference.setSummaryColor(color);
        }
    }

    private void setRestoreDescription(String description) {
        if (restoreBackupPreference != null) {
            restoreBackupPreference.setSummary(description);
        }
    }

    /**
     * Enables or disables the restore row; the zero-backup case in configureRestoreSection
     * disables it.
     */
    private void isRestoreClickable(boolean isClickable) {
        if (restoreBackupPreference != null) {
            restoreBackupPreference.setEnabled(isClickable);
        }
    }

    @Override
    public void showLowBatteryLevelDialog() {
        // Shown only while the activity is alive; it is a plain notice with OK and no-op
        // callbacks.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            SingleMessageDialogWrapper messageDialogWrapper = new SingleMessageDialogWrapper(
                    getContext(),
                    tryCatchExceptionHandler,
                    R.string.manual_backup_low_battery_level_dialog_title,
                    R.string.manual_backup_low_battery_level_dialog_message,
                    R.string.ok_btn_title,
                    R.string.empty_string,
                    () -> {
                    },
                    () -> {
                    });
            messageDialogWrapper.show();
        }
    }

    @Override
    public void showNoEnoughSpaceForBackupDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            SingleMessageDialogWrapper messageDialogWrapper = new SingleMessageDialogWrapper(
                    getContext(),
                    tryCatchExceptionHandler,
                    R.string.manual_backup_no_enough_space_for_backup_dialog_title,
                    R.string.manual_backup_no_enough_space_for_backup_dialog_message,
                    R.string.backup_upgrade_now_title,
                    R.string.cancel_btn_title,
                    () -> {
                        // The upgrade button opens an upgrade intent built from the configured
                        // application site string.
                        Intent intent = IntentBuilder.createUpgradeAccountIntent(getActivity().getString(R.string.config_key_application_site));
                        startActivity(intent);
                    },
                    () -> {
                    });
            messageDialogWrapper.show();
        }
    }

    @Override
    public void showNoFreeDeviceSpaceDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            SingleMessageDialogWrapper messageDialogWrapper = new SingleMessageDialogWrapper(
                    getContext(),
                    tryCatchExceptionHandler,
                    R.string.manual_backup_no_enough_space_for_backup_dialog_title,
                    R.string.manual_backup_no_enough_free_device_space_for_backup_dialog_message,
                    R.string.ok_btn_title,
                    R.string.empty_string,
                    () -> {
                    },
                    () -> {
                    });
            messageDialogWrapper.show();
        }
    }

    @Override
    public void showOnlyMobileNetworkAvailableDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            // Continue calls onStartManualBackupConfirmed(true), while cancel does nothing.
            SingleMessageDialogWrapper networkMessageDialogWrapper = new SingleMessageDialogWrapper(
                    getContext(),
                    tryCatchExceptionHandler,
                    R.string.manual_backup_no_mobile_network_available_dialog_title,
                    R.string.manual_backup_no_mobile_network_available_dialog_message,
                    R.string.manual_backup_continue,
                    R.string.cancel_btn_title,
                    () -> presenter.onStartManualBackupConfirmed(true),
                    () -> {
                    });

            networkMessageDialogWrapper.show();
        }
    }

    @Override
    public void configureRestoreSection(MainBackupScreenModel.State state) {
        // Picks one of three layouts by backup count: a single backup gets its own title, details
        // and delete menu, several get a count and a list screen, and none gets a disabled row.
        if (state.backups.size() == 1) {
            restoreBackupPreference.updateMoreButtonVisibility(true);

            Backup backup = state.backups.get(0);
            setRestoreTitle(String.format(Locale.ENGLISH, "%s %s", getString(R.string.backuk_title), backup.name));

            // Counts as successful only when the status is a Summary whose status is SUCCESS; any
            // other status type, such as one still in progress, counts as not successful.
            boolean isLastBackupSuccessful = state.backupStatus instanceof BackupStatus.Summary
                    && ((BackupStatus.Summary) state.backupStatus).status == BackupStatus.Summary.Status.SUCCESS;
            boolean hasNoInternetError = state instanceof MainBackupScreenModel.ErrorState
                    && ((MainBackupScreenModel.ErrorState) state).error instanceof NoInternetAvailableBackupException;
            DateUtils dateUtils = new DateUtils(getContext());
            // Without internet the backup is not flagged as not completed
            setRestoreDescription(String.format(Locale.ENGLISH, "%s, %s (%s) %s",
                    dateUtils.getTextRepresentation(backup.modificationDate),
                    dateUtils.getTimeDescription(backup.modificationDate),
                    EvmeLixSpecificStringUtils.getSizeInString(getTotalBackupSize(backup), getContext()),
                    !isLastBackupSuccessful && !hasNoInternetError ? getString(R.string.not_completed_title) : ""));
            // For example, a Summary with a non-success status in a normal state adds the
            // not-completed suffix and colours the summary, while the same status inside an
            // ErrorState caused by NoInternetAvailableBackupException adds neither.
            if (!isLastBackupSuccessful && !hasNoInternetError) {
                setRestoreUncompleted();
            }
            isRestoreClickable(true);
            // Captures this backup, so a later click opens the details screen for it even if the
            // state has changed since.
            restoreSectionClickedAction = () -> {
                BackupInformation backupInformation = new BackupInformation(backup);
                getBackupContainer().navigateToBackupDetailsScreen(backupInformation);
            };

            // The more button opens a delete popup for the same backup, guarded and error-handled
            // the same way as showBackupSettingsPopup.
            restoreBackupPreference.setOnMoreButtonClickAction(v -> {
                try {
                    popupWindowWrapper = new BackupPopupWindowWrapper(getContext(), R.string.delete_backup_text, () -> {
                        BackupInformation backupInformation = new BackupInformation(backup);
                        presenter.onItemDeletePopupClicked(backupInformation);
                        popupWindowWrapper.dismiss();
                    });

                    if (!AndroidHelper.isActivityFinishing(getContext())) {
                        popupWindowWrapper.showAsDropDown(v);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else if (state.backups.size() > 1) {
            restoreBackupPreference.updateMoreButtonVisibility(false);

            setRestoreTitle(getString(R.string.my_device_backups_title));
            // For example, three backups give "3" followed by the localised versions-available
            // text, and a click opens the available-backups screen.
            String availableVersionsTitle = String.format(Locale.ENGLISH, "%d %s",
                    state.backups.size(),
                    getString(R.string.backup_versions_available));
            setRestoreDescription(availableVersionsTitle);
            isRestoreClickable(true);
            restoreSectionClickedAction = () -> getBackupContainer().navigateToAvailableBackupsScreen();
        } else {
            // With no backups the more button is hidden, the row is disabled and the click action
            // is reset to do nothing.
            restoreBackupPreference.updateMoreButtonVisibility(false);
            setRestoreTitle(getString(R.string.my_device_backups_title));
            setRestoreDescription(getString(R.string.no_backups_available_title));
            isRestoreClickable(false);
            restoreSectionClickedAction = NullAction.INSTANCE;
        }
    }

    @Override
    public void requestPermissions(List<String> checkedPermissions, MultiPermissionsListener listener) {
        // Requests only the permissions not yet granted; for example, three checked with one
        // missing requests just that one, and an empty or fully granted list calls
        // onPermissionGranted directly without a system request.
        List<String> notGrantedPermissions = new ArrayList<>();
        int requiredPermissionsSize = checkedPermissions.size();
        for (int i = 0; i < requiredPermissionsSize; ++i) {
            String permission = checkedPermissions.get(i);
            if (!PermissionsController.isPermissionGranted(getContext(), permission)) {
                notGrantedPermissions.add(permission);
            }
        }

        if (!notGrantedPermissions.isEmpty()) {
            PermissionsController.checkPermissionsWithListener(getContext(), listener, notGrantedPermissions.toArray(new String[0]));
        } else {
            listener.onPermissionGranted();
        }
    }

    @Override
    public void permissionsDenied() {
        // The message needs an attached activity, but the container is told about the denial in
        // every case.
        if (getActivity() != null && isAdded()) {
            showNoPermissionsMessage(getString(R.string.backup_missed_permissions));
        }
        getBackupContainer().onPermissionDenied();
    }

    @Override
    public void navigateToBackupPlaceholder(BackupPlaceholderType backupPlaceholderType) {
        getBackupContainer().navigateToPlaceholderScreen(backupPlaceholderType);
    }

    private long getTotalBackupSize(Backup backup) {
        // Sums the byte counts of the contacts, videos, audios and images metadata, counting
        // missing metadata as 0; for example, null contacts with 2000 image bytes and 3000 video
        // bytes gives 5000.
        long weightInBytes = 0;
        weightInBytes += backup.contactsMetaData != null ? backup.contactsMetaData.bytes : 0;
        weightInBytes += backup.videosMetaData != null ? backup.videosMetaData.bytes : 0;
        weightInBytes += backup.audiosMetaData != null ? backup.audiosMetaData.bytes : 0;
        weightInBytes += backup.imagesMetaData != null ? backup.imagesMetaData.bytes : 0;
        return weightInBytes;
    }
}
