/*
 * Drives the automatic-backup settings screen by connecting preference widgets to a presenter that
 * holds the backup rules. In onViewCreated, the toolbar configuration and the preference change
 * listeners are set up first, and only then is the presenter created and told the view exists.
 * User edits flow from the listeners into the presenter. The presenter then calls back through the
 * BackupSettingsScreen.View methods here to update summaries, switches, list selections, snackbar
 * messages, dialogs and navigation. The start-backup toolbar flag is kept in a field so the
 * toolbar can be rebuilt the same way whenever the screen reappears.
 */
package com.belnonex.evmelix.views.backup.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.syvera.backup_settings.BackupPeriod;
import com.syvera.backup_settings.BackupSettingsModel;
import com.syvera.backup_settings.ConnectionType;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.backup_settings.BackupSettingsPresenter;
import com.belnonex.evmelix.backup.backup_settings.BackupSettingsScreen;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.core.dexter.MultiPermissionsListener;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.intent.IntentBuilder;
import com.belnonex.evmelix.core.intent.OpenSettingsAction;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper;
import com.belnonex.evmelix.views.LockProgressDialog;
import com.belnonex.evmelix.views.backup.BaseBackupFragment;
import com.belnonex.evmelix.views.backup.FragmentLifecycleListener;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;

import javax.inject.Inject;
import javax.inject.Named;

public class BackupSettingsFragment extends BaseBackupFragment implements BackupSettingsScreen.View, FragmentLifecycleListener {

    public static final String TAG = "BackupSettingsFragment";

    /**
     * Lifetime of the permission snackbar, which also carries an action that opens system
     * settings.
     */
    private final Duration noPermissionsMessageDuration = new Duration.Seconds(5);
    /**
     * One dialog instance is reused for the whole fragment, so the isShowing check in
     * showProgressDialog can prevent a second start.
     */
    private final LockProgressDialog lockProgressDialog = new LockProgressDialog();

    @Inject
    BackupSettingsModel model;

    @Inject
    PermissionQuery permissionQuery;

    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;

    @Inject
    BackupExceptionMessageFactory backupExceptionMessageFactory;

    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    /**
     * Default backup name, applied in configure() when the stored automatic backup name is null or
     * empty.
     */
    @Inject
    @Named("manualBackupQualifier")
    String manualBackupName;

    /**
     * Assigned only at the end of onViewCreated. The listeners registered in configure() read this
     * field when they fire, not when they are registered.
     */
    private BackupSettingsScreen.Presenter presenter;

    private EditTextPreference automaticBackupName;

    /**
     * Starts false, so the first toolbar built in onViewCreated has no start button until the
     * presenter enables it.
     */
    private boolean isStartBackupButtonAvailable = false;

    public static Fragment createInstance() {
        return new BackupSettingsFragment();
    }

    @Override
    public void inject(ApplicationComponent injector) {
        injector.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the stored flag rather than a literal so the toolbar matches the last presenter
        // decision if the view is recreated.
        configureCAB(isStartBackupButtonAvailable);
        configure();

        // Must come after configure(), because the presenter may immediately call View methods
        // that use automaticBackupName and the other preferences.
        presenter = new BackupSettingsPresenter(view.getContext(), this, model, backupExceptionMessageFactory);
        presenter.onViewCreated();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears down the view, so it stops calling
        // back into preferences that are about to go away.
        presenter.onViewDestroyed();
        super.onDestroyView();
    }

    @Override
    public void onViewAppear() {
        // Reapplies the last known start-button state, because another screen may have replaced
        // the shared toolbar while this one was hidden.
        configureCAB(isStartBackupButtonAvailable);
    }

    @Override
    public void onViewDisappear() {
    }

    /**
     * Chooses the toolbar strategy from the flag: true gives the backup-settings bar with the
     * start item handled in onToolbarItemClick, and false gives an empty bar. The bundle then
     * pushes the screen title and that strategy to the backup container.
     */
    private void configureCAB(boolean isStartBackupButtonAvailable) {
        ICABConfigurationStrategy strategy = isStartBackupButtonAvailable ?
                CABConfigurationStrategy.backupSettingsNavigationBarStrategy() :
                CABConfigurationStrategy.emptyNavigationBarStrategy();

        getBackupContainer().onBackupContentChanged(new EntityViewDisplayBundle(getString(R.string.backup_settings_screen_title), strategy, true), false);
    }

    private void configure() {
        automaticBackupName = (EditTextPreference) findPreference(getString(R.string.automatic_backup_backup_name_key));
        // Returning false stops the preference from storing the typed value itself. The name is
        // saved and shown only when the presenter accepts it and calls setBackupName.
        automaticBackupName.setOnPreferenceChangeListener((preference, newValue) -> {
            presenter.onBackupNameChanged((String) newValue);
            return false;
        });

        // Both null and "" fall back to the injected default, so the summary below is never blank
        // after this step.
        if (automaticBackupName.getText() == null || automaticBackupName.getText().isEmpty()) {
            automaticBackupName.setText(manualBackupName);
        }

        automaticBackupName.setSummary(automaticBackupName.getText());

        // The switch, period and connection listeners return true, so each new value is stored at
        // once while the presenter is also notified.
        findPreference(getString(R.string.automatic_backup_data_photos_key)).setOnPreferenceChangeListener((preference, newValue) -> {
            presenter.onPhotosStateChanged((Boolean) newValue);
            return true;
        });

        findPreference(getString(R.string.automatic_backup_data_videos_key)).setOnPreferenceChangeListener((preference, newValue) -> {
            presenter.onVideosStateChanged((Boolean) newValue);
            return true;
        });

        findPreference(getString(R.string.automatic_backup_data_audios_key)).setOnPreferenceChangeListener((preference, newValue) -> {
            presenter.onAudiosStateChanged((Boolean) newValue);
            return true;
        });

        findPreference(getString(R.string.automatic_backup_data_contacts_key)).setOnPreferenceChangeListener((preference, newValue) -> {
            presenter.onContactsStateChanged((Boolean) newValue);
            return true;
        });

        findPreference(getString(R.string.automatic_backup_data_calendar_key)).setOnPreferenceChangeListener((preference, newValue) -> {
            presenter.onCalendarsStateChanged((Boolean) newValue);
            return true;
        });

        findPreference(getString(R.string.automatic_backup_remove_deleted_files_key)).setOnPreferenceChangeListener((preference, newValue) -> {
            presenter.onRemoveDeletedFilesStateChanged((Boolean) newValue);
            return true;
        });

        // For a ListPreference, newValue is the selected entry value as a String, and the
        // presenter parses it.
        findPreference(getString(R.string.automatic_backup_backup_period_key))
                .setOnPreferenceChangeListener((preference, newValue) -> {
                    presenter.onBackupPeriodChanged((String) newValue);
                    return true;
                });

        findPreference(getString(R.string.automatic_backup_connection_type_key))
                .setOnPreferenceChangeListener((preference, newValue) -> {
                    presenter.onConnectionTypeChanged((String) newValue);
                    return true;
                });
    }

    @Override
    public void setBackupName(String name) {
        // Summary and text are updated together because the name listener rejects direct changes,
        // so this is the only path that changes both.
        automaticBackupName.setSummary(name);
        automaticBackupName.setText(name);
    }

    @Override
    public void setBackupPeriod(BackupPeriod backupPeriod) {
        // The enum ordinal is used as the list index, so the entries in the preferences XML must
        // follow the BackupPeriod declaration order. For example, ordinal 2 selects the third
        // entry.
        setListPreferenceSelectedValue(R.string.automatic_backup_backup_period_key, backupPeriod.ordinal());
    }

    @Override
    public void setConnectionType(ConnectionType connectionType) {
        // The same ordinal-to-index rule applies here, with the entries following the
        // ConnectionType declaration order.
        setListPreferenceSelectedValue(R.string.automatic_backup_connection_type_key, connectionType.ordinal());
    }

    @Override
    public void showMessage(String text) {
        messageBuilderFactory.create()
                .setText(text)
                .build(getContext())
                .show();
    }

    /**
     * Unlike showMessage, this message gets the fixed five-second duration and an action that
     * opens settings, and the text comes from a resource id.
     */
    @Override
    public void showNoPermissionsMessage(int textId) {
        messageBuilderFactory.create()
                .setText(getString(textId))
                .setDuration(noPermissionsMessageDuration)
                .setAction(getString(R.string.open_settings), new OpenSettingsAction(getContext()))
                .build(getContext())
                .show();
    }

    @Override
    public void showEmptyBackupNameErrorMessage() {
        showMessage(getString(R.string.backup_name_incorrect_format));
    }

    @Override
    public void showErrorMessageThereAreNoPlayServices() {
        showMessage(getString(R.string.automatic_backup_there_are_no_play_services));
    }

    @Override
    public void requestPermissions(MultiPermissionsListener multiPermissionsListener, String... permissions) {
        permissionQuery.checkPermissions(getContext(), multiPermissionsListener, permissions);
    }

    @Override
    public void showProgressDialog() {
        // Skips the call when the host activity is finishing or destroyed, or when the dialog is
        // already up, so repeated calls show only one dialog.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed() && !lockProgressDialog.isShowing())
            lockProgressDialog.start(getActivity(), getString(R.string.loading));
    }

    @Override
    public void hideProgressDialog() {
        // Stop is skipped for a finishing or destroyed activity but is otherwise called whether or
        // not the dialog is showing.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed())
            lockProgressDialog.stop();
    }

    @Override
    protected int getPreferencesResId() {
        // The base fragment builds its preference hierarchy from this resource, and every
        // findPreference key used here must exist in it.
        return R.xml.backup_settings_preferences;
    }

    @Override
    public void setTotalSize(String size) {
        findPreference(getString(R.string.automatic_backup_total_size_key)).setSummary(size);
    }

    @Override
    public void configurePhotos(boolean isChecked) {
        setValueForSwitchPreferenceCompat(R.string.automatic_backup_data_photos_key, isChecked);
    }

    @Override
    public void configureVideos(boolean isChecked) {
        setValueForSwitchPreferenceCompat(R.string.automatic_backup_data_videos_key, isChecked);
    }

    @Override
    public void configureAudios(boolean isChecked) {
        setValueForSwitchPreferenceCompat(R.string.automatic_backup_data_audios_key, isChecked);
    }

    @Override
    public void configureContacts(boolean isChecked) {
        setValueForSwitchPreferenceCompat(R.string.automatic_backup_data_contacts_key, isChecked);
    }

    @Override
    public void configureCalendar(boolean isChecked) {
        setValueForSwitchPreferenceCompat(R.string.automatic_backup_data_calendar_key, isChecked);
    }

    @Override
    public void configureImagesItem(String summary) {
        // Each of these item methods sets only the summary text of the matching data switch and
        // leaves its checked state to the configure* methods above.
        findPreference(getString(R.string.automatic_backup_data_photos_key)).setSummary(summary);
    }

    @Override
    public void configureVideosItem(String summary) {
        findPreference(getString(R.string.automatic_backup_data_videos_key)).setSummary(summary);
    }

    @Override
    public void configureAudiosItem(String summary) {
        findPreference(getString(R.string.automatic_backup_data_audios_key)).setSummary(summary);
    }

    @Override
    public void configureContactsItem(String summary) {
        findPreference(getString(R.string.automatic_backup_data_contacts_key)).setSummary(summary);
    }

    @Override
    public void configureCalendarItem(String summary) {
        findPreference(getString(R.string.automatic_backup_data_calendar_key)).setSummary(summary);
    }

    @Override
    public void showNoEnoughSpaceForBackupDialog() {
        // The dialog is shown only while an activity is attached and still alive. Confirming
        // routes to the presenter's upgrade handler, and cancelling does nothing.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            SingleMessageDialogWrapper singleMessageDialogWrapper = new SingleMessageDialogWrapper(getContext(), tryCatchExceptionHandler,
                    R.string.manual_backup_no_enough_space_for_backup_dialog_title, R.string.manual_backup_no_enough_space_for_backup_dialog_message,
                    R.string.backup_upgrade_now_title, R.string.cancel_btn_title,
                    presenter::onUpgradeAccountTariffClicked, () -> {
            });
            singleMessageDialogWrapper.show();
        }
    }

    @Override
    public void showLowBatteryLevelDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            SingleMessageDialogWrapper singleMessageDialogWrapper = new SingleMessageDialogWrapper(getContext(), tryCatchExceptionHandler,
                    R.string.manual_backup_low_battery_level_dialog_title, R.string.manual_backup_low_battery_level_dialog_message,
                    R.string.ok_btn_title, R.string.empty_string,
                    () -> { }, () -> { });
            singleMessageDialogWrapper.show();
        }
    }

    @Override
    public void showOnlyMobileNetworkAvailableDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            SingleMessageDialogWrapper singleMessageDialogWrapper = new SingleMessageDialogWrapper(getContext(), tryCatchExceptionHandler,
                    R.string.manual_backup_no_mobile_network_available_dialog_title, R.string.manual_backup_no_mobile_network_available_dialog_message,
                    R.string.manual_backup_continue, R.string.cancel_btn_title,
                    () -> presenter.onCreateBackupClicked(true), () -> { });

            singleMessageDialogWrapper.show();
        }
    }

    @Override
    public void showUpgradeTariffPage() {
        startActivity(IntentBuilder.createUpgradeAccountIntent(getContext().getString(R.string.config_key_application_site)));
    }

    @Override
    public void navigateToBackupAndRestoreFragment() {
        getBackupContainer().navigateToBackupAndRestoreScreen();
    }

    @Override
    public void permissionDenied() {
        getBackupContainer().onPermissionDenied();
    }

    @Override
    public void showNoFreeDeviceSpaceDialog() {
        // Unlike the other dialog methods, this one does not check the activity state before
        // building and showing the dialog.
        SingleMessageDialogWrapper singleMessageDialogWrapper = new SingleMessageDialogWrapper(getContext(), tryCatchExceptionHandler,
                R.string.manual_backup_no_enough_space_for_backup_dialog_title, R.string.manual_backup_no_enough_free_device_space_for_backup_dialog_message,
                R.string.ok_btn_title, R.string.empty_string,
                () -> { }, () -> { });

        singleMessageDialogWrapper.show();
    }

    @Override
    public void configureStartBackupButton(boolean isStartBackupButtonAvailable) {
        // The flag is stored before rebuilding the toolbar so that onViewAppear and later view
        // creation reuse the same state.
        this.isStartBackupButtonAvailable = isStartBackupButtonAvailable;
        configureCAB(isStartBackupButtonAvailable);
    }

    /**
     * Takes a string resource id, resolves it to the preference key, and casts the result to a
     * switch. The key must name a SwitchPreferenceCompat in the XML.
     */
    private void setValueForSwitchPreferenceCompat(int switchPreference, boolean value) {
        ((SwitchPreferenceCompat) findPreference(getString(switchPreference))).setChecked(value);
    }

    /**
     * setValueIndex selects by position in the entries array, so valueIndex must fall within that
     * array's range.
     */
    private void setListPreferenceSelectedValue(int listPreference, int valueIndex) {
        ((ListPreference) findPreference(getString(listPreference))).setValueIndex(valueIndex);
    }

    @Override
    public boolean onToolbarItemClick(ToolbarItem toolbarItem) {
        // Returns true only for START_BACKUP, marking the click as handled. Every other item type
        // returns false so another handler can act on it.
        switch (toolbarItem.getType()) {
            case START_BACKUP:
                startManualBackup();

                return true;

            default:
                return false;
        }
    }

    private void startManualBackup() {
        presenter.onCreateBackupClicked(false);
    }
}
