/*
 * Preference screen for backup settings that serves as the view of a BackupPresenterImpl. Each
 * preference change is forwarded to a presenter setter, and the presenter calls back through the
 * BackupScreen methods to tick switches, select list entries, set summaries and show dialogs,
 * progress and messages. Dependencies are injected in onContextReady; onViewCreated then binds the
 * preferences, creates the presenter and starts it, and onDestroyView stops it. A toolbar entry,
 * whose module depends on backupActive, is redrawn through the host listener, and a START_BACKUP
 * event from the host turns background mode off.
 */
package backup.settings;

import app.backup2.BackupSettingsLayout;
import app.backup2.ResourceIds;

import app.backup6.BackupFrequency;
import app.backup6.BackupPresenter;
import app.backup6.BackupPresenterImpl;
import app.backup6.BackupScreen;
import app.backup6.BackupView;
import app.backup6.NetworkType;

import app.builder.RequestBuilderProvider;
import app.builder.UiState;

import app.checkbox.ButtonPairDialog;

import factory.Installer;
import factory.Permission;
import factory.PermissionsController;
import factory.ResultCallback;

import app.model3.Item;

import app.display2.DateFormatter;
import app.display2.TimeFormatter;

import app.permissions.AppSettingsNavigator;
import app.permissions.AppSettingsOpener;

import app.screen.deps.ComponentBuilderProvider;
import app.screen.deps.ScreenComponentBuilder;
import app.screen.deps.ScreenDependencies;

import app.ui.progress2.ProgressDialogHelper;

import injection.Injector;

import app.backup.errors.BackupRepository;

import task.runner.SafeTaskRunner;

import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

import analytics.Analytics;

import app.placeholder.PlaceholderType;

import com.belnonex.evmelix.backup.view.BackupBaseFragment;
import com.belnonex.evmelix.backup.view.BackupFragmentListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

public class BackupSettingsFragment extends BackupBaseFragment implements BackupScreen, BackupFragmentListener {
    /**
     * Fields from here through analytics are package-private so BackupSettingsBinder can assign
     * them; several are handed to the presenter in onViewCreated.
     */
    BackupView backupModel;
    RequestBuilderProvider navigationBuilder;
    BackupRepository repository;
    String defaultName;
    Installer dispatcher;
    DateFormatter scheduleManager;
    TimeFormatter notifier;
    SafeTaskRunner dialogHost;
    PermissionsController navigator;
    ComponentBuilderProvider sessionManager;
    AppSettingsNavigator launcher;
    Analytics analytics;

    /**
     * Created in onViewCreated; the preference listeners dereference it, so they work only once
     * the view has been created.
     */
    private BackupPresenter controller;
    /**
     * Fixed state object attached to every permission-required message built in
     * showPermissionRequired.
     */
    private final UiState sortOrder = new UiState.Progress(5);
    /**
     * Looked up in bindPreferences and later updated by showBackupName.
     */
    private EditTextPreference namePreference;
    /**
     * Last value given to setBackupButtonEnabled, kept so onViewCreated and refreshStorageInfo
     * redraw the toolbar entry in the same state; it starts false, so the first draw has no
     * START_BACKUP module.
     */
    private boolean backupActive = false;
    /**
     * Shared by showBackupReady and hideBackupReady, so showBackupReady can check whether this
     * helper already shows a dialog.
     */
    private final ProgressDialogHelper progressDialog = new ProgressDialogHelper();

    @Override
    public void setPartiallyGranted(boolean permissionRequired) {
        // The permissions entry is visible only while the presenter reports that a permission is
        // still needed.
        findPreference(getString(ResourceIds.permissionsKey)).setVisible(permissionRequired);
    }

    /**
     * This and the other static handlers below are dialog callbacks with empty bodies, so pressing
     * those buttons changes no backup state.
     */
    private static void onCancelConfirmed() {
    }

    private static void onCancelDeclined() {
    }

    private static void onDisableDeclined() {
    }

    private static void onResetConfirmed() {
    }

    private static void onResetDeclined() {
    }

    private static void onEnableDeclined() {
    }

    /**
     * Nothing happens on pause; the presenter keeps running until onDestroyView stops it.
     */
    @Override
    public void onHostPaused() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Draws the toolbar entry from backupActive before the presenter has reported anything.
        showBackupState(backupActive);
        // Preferences are bound before the presenter is created and started, so a callback such as
        // showBackupName finds namePreference already set.
        bindPreferences();
        controller = new BackupPresenterImpl(view.getContext(), this, backupModel, repository, notifier, analytics, navigator);
        controller.start();
    }

    @Override
    public void refreshStorageInfo() {
        showBackupState(backupActive);
    }

    @Override
    public void hideBackupReady() {
        // Skips dismissal while the activity is finishing or destroyed, so no window work is done
        // on a dying activity.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            progressDialog.dismissProgress();
        }
    }

    @Override
    public void showAllPermissionsDenied() {
        getHostListener().showBackupSetup(new PlaceholderType.Backup(false));
    }

    @Override
    public void setBackupButtonEnabled(boolean enabled) {
        // Stored before drawing so that later redraws from refreshStorageInfo reuse the same
        // value.
        backupActive = enabled;
        showBackupState(enabled);
    }

    @Override
    public void showBackupReady() {
        // The isProgressShowing check makes repeated calls harmless: a second call while the
        // dialog is up does nothing.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed() && !progressDialog.isProgressShowing()) {
            progressDialog.showProgressMessage(getActivity(), getString(ResourceIds.progressMessage));
        }
    }

    @Override
    public void setImagesChecked(boolean checked) {
        setSwitchValue(ResourceIds.imagesKey, checked);
    }

    @Override
    public void showBackupCancelled() {
        getHostListener().onComplete();
    }

    @Override
    public void setAudiosChecked(boolean checked) {
        setSwitchValue(ResourceIds.audioKey, checked);
    }

    @Override
    public void requestAccess(ResultCallback listener, Permission... permissions) {
        // Forwards the permissions and their callback to the installer unchanged.
        dispatcher.install(permissions, listener);
    }

    @Override
    public void setContactsChecked(boolean checked) {
        setSwitchValue(ResourceIds.contactsKey, checked);
    }

    /**
     * Returning false tells the preference framework not to store the typed name; the presenter
     * receives it, and the field changes only when showBackupName is called back.
     */
    private boolean onNameChanged(Preference preference, Object value) {
        controller.setBackupPath((String) value);
        return false;
    }

    @Override
    public void setContactsSummary(String summary) {
        findPreference(getString(ResourceIds.contactsKey)).setSummary(summary);
    }

    @Override
    public void setImagesSummary(String summary) {
        findPreference(getString(ResourceIds.imagesKey)).setSummary(summary);
    }

    @Override
    public void showBackupName(String path) {
        // Summary and text are set together so the summary shown matches the edit box.
        namePreference.setSummary(path);
        namePreference.setText(path);
    }

    /**
     * The switch listeners below cast the new value to Boolean, tell the presenter and return
     * true, so the framework then stores the new switch state.
     */
    private boolean onEnabledChanged(Preference preference, Object value) {
        controller.setImagesEnabled((Boolean) value);
        return true;
    }

    @Override
    public void setCalendarsChecked(boolean checked) {
        setSwitchValue(ResourceIds.calendarsKey, checked);
    }

    private boolean onWifiOnlyChanged(Preference preference, Object value) {
        controller.setVideosEnabled((Boolean) value);
        return true;
    }

    private boolean onChargingOnlyChanged(Preference preference, Object value) {
        controller.setAudioEnabled((Boolean) value);
        return true;
    }

    @Override
    public void setVideosChecked(boolean checked) {
        setSwitchValue(ResourceIds.videosKey, checked);
    }

    private boolean onRoamingChanged(Preference preference, Object value) {
        controller.setContactsEnabled((Boolean) value);
        return true;
    }

    private boolean onSubfoldersChanged(Preference preference, Object value) {
        controller.setCalendarsEnabled((Boolean) value);
        return true;
    }

    private boolean onDeleteOnlineChanged(Preference preference, Object value) {
        controller.setWifiOnly((Boolean) value);
        return true;
    }

    /**
     * A list preference delivers the chosen entry value as a String, which reaches the presenter
     * unparsed.
     */
    private boolean onNameSuffixChanged(Preference preference, Object value) {
        controller.setFrequency((String) value);
        return true;
    }

    private boolean onFolderChanged(Preference preference, Object value) {
        controller.setNetworkType((String) value);
        return true;
    }

    /**
     * A click on the permissions entry asks the presenter to request permissions; returning true
     * marks the click handled.
     */
    private boolean onBackupNowClicked(Preference preference) {
        controller.requestPermissions();
        return true;
    }

    @Override
    protected int getThemeResId() {
        return BackupSettingsLayout.backupPreferences;
    }

    @Override
    public void onContextReady(Context context) {
        // Fills the injected fields through the component for this context; this must happen
        // before onViewCreated reads them.
        Injector.component(context).inject(this);
    }

    @Override
    public void setCalendarsSummary(String summary) {
        findPreference(getString(ResourceIds.calendarsKey)).setSummary(summary);
    }

    @Override
    public void showError(String message) {
        // requireContext throws if the fragment is no longer attached, so this only works while it
        // is attached.
        navigationBuilder.create().setMessage(message).setContext(requireContext()).show();
    }

    @Override
    public boolean accepts(BackupEvent action) {
        // Consumes only START_BACKUP events, the type added to the toolbar module in
        // showBackupState, and turns background mode off; every other type returns false and is
        // left unhandled here.
        if (action.getType() == ActionType.START_BACKUP) {
            disableBackup();
            return true;
        }
        return false;
    }

    @Override
    public void openAppSettings() {
        // Hands the current context to the settings navigator.
        launcher.accept(requireContext());
    }

    @Override
    public void showWifiRequired() {
        // Shown only while the activity exists and is alive; the enable button turns background
        // mode on through the presenter, and the dismiss button runs an empty handler.
        if (!(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())) {
            new ButtonPairDialog(requireContext(),
                    dialogHost, ResourceIds.backgroundDialogTitle, ResourceIds.backgroundDialogMessage, ResourceIds.enableLabel, ResourceIds.dismissLabel,
                    () -> enableBackup(), () -> onEnableDeclined()).show();
        }
    }

    @Override
    public void showTimeoutError() {
        showError(getString(ResourceIds.timeoutErrorMessage));
    }

    @Override
    public void showLowBatteryWarning() {
        if (!(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())) {
            // Both buttons of the battery warning run empty handlers, so the dialog only informs.
            new ButtonPairDialog(requireContext(),
                    dialogHost, ResourceIds.batteryDialogTitle, ResourceIds.batteryDialogMessage, ResourceIds.confirmLabel, ResourceIds.cancelLabel,
                    () -> onCancelConfirmed(), () -> onCancelDeclined()).show();
        }
    }

    @Override
    public void showLowDiskWarning() {
        // Same two-button dialog for the disk warning, again with empty handlers on both buttons.
        new ButtonPairDialog(requireContext(),
                dialogHost, ResourceIds.warningDialogTitle, ResourceIds.diskDialogMessage, ResourceIds.confirmLabel, ResourceIds.cancelLabel,
                () -> onResetConfirmed(), () -> onResetDeclined()).show();
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before the view hierarchy is torn down, while its preferences still
        // exist.
        controller.stop();
        super.onDestroyView();
    }

    @Override
    public void setAudioSummary(String summary) {
        findPreference(getString(ResourceIds.infoKey)).setSummary(summary);
    }

    @Override
    public void setVideosSummary(String summary) {
        findPreference(getString(ResourceIds.audioKey)).setSummary(summary);
    }

    @Override
    public void setVideosSummaryText(String summary) {
        findPreference(getString(ResourceIds.videosKey)).setSummary(summary);
    }

    @Override
    public void setFrequencyValue(BackupFrequency frequency) {
        // Selects the list entry at the enum's ordinal, so the frequency entries must be in the
        // same order as the BackupFrequency constants; for example, the constant with ordinal 2
        // selects the third entry.
        setListValue(ResourceIds.frequencyKey, frequency.ordinal());
    }

    @Override
    public void showLowAccountStorage() {
        if (!(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())) {
            // The settings button calls the presenter's openPermissionSettings directly through a
            // method reference.
            new ButtonPairDialog(requireContext(),
                    dialogHost, ResourceIds.warningDialogTitle, ResourceIds.storageDialogMessage, ResourceIds.settingsLabel, ResourceIds.dismissLabel,
                    controller::openPermissionSettings, () -> onDisableDeclined()).show();
        }
    }

    @Override
    public void setNetworkTypeValue(NetworkType type) {
        setListValue(ResourceIds.networkTypeKey, type.ordinal());
    }

    @Override
    public void showPermissionRequired(int message) {
        // The message argument is a string resource id resolved here, and an AppSettingsOpener for
        // the current context is attached as the action under settingsActionLabel.
        navigationBuilder.create().setMessage(getString(message)).setState(sortOrder)
                .setAction(getString(ResourceIds.settingsActionLabel), new AppSettingsOpener(requireContext()))
                .setContext(requireContext()).show();
    }

    @Override
    public void showNetworkError() {
        showError(getString(ResourceIds.networkErrorMessage));
    }

    private void bindPreferences() {
        BackupSettingsFragment fragment = this;
        // The cast requires the backupNameKey preference to be an EditTextPreference; any other
        // type throws ClassCastException.
        namePreference = (EditTextPreference) findPreference(getString(ResourceIds.backupNameKey));
        namePreference.setOnPreferenceChangeListener(fragment::onNameChanged);

        // Seeds the name with defaultName only when nothing is stored, so a saved name is kept;
        // the summary then mirrors whichever text remains.
        if (namePreference.getText() == null || namePreference.getText().isEmpty()) {
            namePreference.setText(defaultName);
        }
        namePreference.setSummary(namePreference.getText());
        findPreference(getString(ResourceIds.imagesKey)).setOnPreferenceChangeListener(fragment::onEnabledChanged);
        findPreference(getString(ResourceIds.videosKey)).setOnPreferenceChangeListener(fragment::onWifiOnlyChanged);
        findPreference(getString(ResourceIds.audioKey)).setOnPreferenceChangeListener(fragment::onChargingOnlyChanged);
        findPreference(getString(ResourceIds.contactsKey)).setOnPreferenceChangeListener(fragment::onRoamingChanged);
        findPreference(getString(ResourceIds.calendarsKey)).setOnPreferenceChangeListener(fragment::onSubfoldersChanged);
        findPreference(getString(ResourceIds.wifiOnlyKey)).setOnPreferenceChangeListener(fragment::onDeleteOnlineChanged);
        findPreference(getString(ResourceIds.frequencyKey)).setOnPreferenceChangeListener(fragment::onNameSuffixChanged);
        findPreference(getString(ResourceIds.networkTypeKey)).setOnPreferenceChangeListener(fragment::onFolderChanged);
        // The permissions entry gets a click listener rather than a change listener, because it
        // starts an action instead of holding a value.
        findPreference(getString(ResourceIds.permissionsKey)).setOnPreferenceClickListener(fragment::onBackupNowClicked);
    }

    private void showBackupState(boolean value) {
        // With value true the builder gets a START_BACKUP module before build, otherwise the plain
        // dependencies are built; the Item titled backupTitle is then handed to the host listener.
        ScreenComponentBuilder builder = sessionManager.getBuilder();
        ScreenDependencies module = value ?
                builder.withModule(ActionType.START_BACKUP).build() :
                builder.build();
        getHostListener().showMessage(new Item(getString(ResourceIds.backupTitle), module, true), false);
    }

    private void enableBackup() {
        controller.setBackgroundEnabled(true);
    }

    private void disableBackup() {
        controller.setBackgroundEnabled(false);
    }

    private void setListValue(int message, int value) {
        ((ListPreference) findPreference(getString(message))).setValueIndex(value);
    }

    private void setSwitchValue(int message, boolean value) {
        ((SwitchPreferenceCompat) findPreference(getString(message))).setChecked(value);
    }
}
