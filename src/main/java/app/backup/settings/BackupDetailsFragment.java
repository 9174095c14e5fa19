/*
 * Shows a read-only breakdown of one backup: the modification date as title, an item count and
 * byte size for each content type, and the total size. The backup name arrives as a fragment
 * argument. onViewCreated builds a BackupPresenterImpl from the injected fields, binds the
 * preferences and hands the parsed BackupSummary to the presenter. Between onStart and onStop the
 * presenter streams state back through the BackupSettingsView callbacks, and showBackupDetails
 * fills the preferences. Errors and the restore confirmation are shown as requests built by the
 * injected RequestBuilderProvider.
 */
package app.backup.settings;

import app.backup5.BackupRestoreView;
import app.backup5.BackupSummary;

import app.backup2.BackupSettingsLayout;
import app.backup2.ResourceIds;

import app.builder.RequestBuilder;
import app.builder.RequestBuilderProvider;

import app.display2.DateFormatter;
import app.display2.TimeFormatter;

import app.lifecycle2.Releasable;

import app.model3.Item;

import app.permissions.AppSettingsOpener;

import app.screen.deps.ComponentBuilderProvider;
import app.screen.deps.ScreenComponentBuilder;

import app.ui.progress2.ProgressDialogHelper;

import app.backup.errors.BackupRepository;

import model.BackupSettingsModel;

import factory.Permission;

import app.result.Result;

import app.di2.AppComponent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import com.belnonex.evmelix.backup.view.BackupBaseFragment;
import com.belnonex.evmelix.backup.view.BackupFragmentListener;

/**
 * Acts both as the view the presenter drives and as the host's fragment listener. Several view
 * callbacks, such as onRestoreStarted, showLowStorage and showNoWifi, do nothing on this screen.
 */
public class BackupDetailsFragment extends BackupBaseFragment implements BackupSettingsView, BackupFragmentListener {
    /**
     * Bundle key under which newInstance stores the backup name and getBackupArgument reads it
     * back.
     */
    private static final String ARGUMENT_SERIALIZED_BACKUP = "ARGUMENT_SERIALIZED_BACKUP";

    /**
     * These fields are package-private so BackupDetailsInjector, in the same package, can assign
     * them. They must be set before onViewCreated passes them to the presenter.
     */
    BackupRepository backupStore;
    RequestBuilderProvider taskFactory;
    BackupRestoreView backupRepository;
    ComponentBuilderProvider clock;
    DateFormatter dateFormatter;
    TimeFormatter sizeFormatter;
    BackupSettingsModel settingsNavigator;
    /**
     * A new presenter is created in each onViewCreated. onStart, onStop and refreshStorageInfo all
     * assume it already exists.
     */
    private BackupPresenter presenter;

    /**
     * These stay unset until bindDetailPreferences runs in onViewCreated, which is before the
     * presenter's streams are subscribed in onStart.
     */
    private Preference modifiedPreference;
    private Preference imagesPreference;
    private Preference videosPreference;
    private Preference audioPreference;
    private Preference contactsPreference;
    private Preference calendarPreference;
    private Preference sizePreference;
    /**
     * Owns the progress dialog for the fragment's lifetime, so hideProgress can dismiss what
     * showProgress opened.
     */
    private final ProgressDialogHelper wifiHelper = new ProgressDialogHelper();

    /**
     * Looks up the preferences by their string-resource keys. The settings screen uses the same
     * keys but binds most of them as switches.
     */
    private void bindDetailPreferences() {
        modifiedPreference = findPreference(getString(ResourceIds.backupTitleKey));
        imagesPreference = findPreference(getString(ResourceIds.imagesKey));
        videosPreference = findPreference(getString(ResourceIds.videosKey));
        audioPreference = findPreference(getString(ResourceIds.audioKey));
        contactsPreference = findPreference(getString(ResourceIds.contactsKey));
        calendarPreference = findPreference(getString(ResourceIds.calendarKey));
        sizePreference = findPreference(getString(ResourceIds.selectedSizeKey));
    }

    /**
     * The name goes into the arguments bundle, so it stays with the fragment if the fragment is
     * recreated.
     */
    public static BackupBaseFragment newInstance(String backupName) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_SERIALIZED_BACKUP, backupName);
        BackupBaseFragment fragment = new BackupDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStop() {
        // The presenter drops its stream subscriptions before the base class stops.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: the presenter must exist before showBackup below calls into it, and
        // init runs before any backup is selected.
        presenter = new BackupPresenterImpl(this, backupRepository, backupStore, settingsNavigator);
        presenter.init();
        bindDetailPreferences();
        // Selects the backup named in the arguments. With no argument nothing is selected and the
        // details stay unfilled.
        showBackup(getBackupArgument());

    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes to the state and error streams only after the base onStart has run.
        presenter.onStart();
    }

    @Override
    public void refreshStorageInfo() {
        // Selects the backup from the arguments again, the same step onViewCreated performs.
        showBackup(getBackupArgument());

    }

    @Override
    public void onRestoreStarted() {

    }

    @Override
    public void onPermissionsRequested(Permission... permissions) {

    }

    @Override
    public void showLowStorage() {

    }

    @Override
    public void showNoPermission() {
        // Reached when the presenter sees an SdkAlreadyWorkingException. It shows the
        // operation-in-progress message as an error request.
        showError(getString(ResourceIds.operationInProgressMessage));
    }

    @Override
    protected int getThemeResId() {
        return BackupSettingsLayout.detailsPreferences;
    }

    @Override
    public void onContextReady(Context context) {
        // Fills the package-private fields through the app component. This must happen before
        // onViewCreated builds the presenter from them.
        AppComponent.from(context).inject(this);
    }

    @Override
    public void showProgress() {
        // Skips when the fragment is not added or a dialog is already showing, so repeated calls
        // do not open a second dialog.
        if (isAdded() && !wifiHelper.isProgressShowing()) {
            // On this screen the progress dialog has an empty message.
            wifiHelper.showProgressMessage(this.getActivity(), "");
        }
    }

    @Override
    public void hideProgress() {
        wifiHelper.dismissProgress();
    }

    @Override
    public void showError(String errorMsg) {
        // An error is shown as a request carrying the message and displayed against the host
        // activity.
        startTask(createTask(errorMsg));
    }

    @Override
    public void showNoWifi() {

    }

    @Override
    public void showLowBattery() {
    }

    private RequestBuilder createTask(String errorMsg) {
        return taskFactory.newBuilder().message(errorMsg);
    }

    private String buildSizeSummary(BackupRestoreView.FailedState result) {
        // The total covers images, videos, audio, contacts and calendar. For example,
        // 100 + 200 + 300 + 400 + 0 bytes formats 1000.
        return formatSize(result.backup.imageBytes() + result.backup.videoBytes() + result.backup.audioBytes() + result.backup.contactBytes() + result.backup.calendarBytes());
    }

    private String formatSize(long size) {
        return sizeFormatter.format(size);
    }

    /**
     * Returns a Result holding a BackupSummary parsed from the stored string. The Result is empty
     * when there are no arguments or the key is absent.
     */
    private Result getBackupArgument() {
        if (getArguments() != null && getArguments().containsKey(ARGUMENT_SERIALIZED_BACKUP)) {
            return Result.of(new BackupSummary(getArguments().getString(ARGUMENT_SERIALIZED_BACKUP)));
        } else {
            return Result.empty();
        }
    }

    private void showBackup(Result result) {
        // Empty results are ignored, so a fragment created without newInstance never selects a
        // backup.
        if (result.isPresent() == true) {
            presenter.setSelectedBackup((BackupSummary) result.get());
        }
    }

    private void startTask(RequestBuilder taskRequest) {
        // Builds the request against the current activity and shows it at once.
        taskRequest.build(getActivity()).show();
    }

    @Override
    public void showBackupDetails(BackupRestoreView.FailedState result) {
        // A state without a backup leaves the preferences as they were.
        if (result.backup != null) {
            modifiedPreference.setTitle(dateFormatter.format2(result.backup.backup.modificationDate));
            // Each summary is the count followed by the formatted size, for example 12 items of
            // 3000 bytes become "12 (" plus the formatted 3000 plus ")".
            imagesPreference.setSummary(result.backup.imageCount() + " (" + formatSize(result.backup.imageBytes()) + ")");
            videosPreference.setSummary(result.backup.videoCount() + " (" + formatSize(result.backup.videoBytes()) + ")");
            audioPreference.setSummary(result.backup.audioCount() + " (" + formatSize(result.backup.audioBytes()) + ")");
            contactsPreference.setSummary(result.backup.contactCount() + " (" + formatSize(result.backup.contactBytes()) + ")");
            calendarPreference.setSummary(result.backup.calendarCount() + " (" + formatSize(result.backup.calendarBytes()) + ")");
            // Unlike the settings screen, this size line is the total of all five types, whatever
            // is selected for restore.
            sizePreference.setSummary(buildSizeSummary(result));
            showBackupInfo(result.backup.backup.name);
        }
    }

    private void showBackupInfo(String name) {
        // Posts the backup name to the host as an item built without adding any module, unlike the
        // settings screen's restore item.
        ScreenComponentBuilder scb = clock.getBuilder();
        Item actionItem = new Item(name, scb.build(), false);
        getHostListener().showMessage(actionItem, false);
    }

    /**
     * Shows a request with backupName as its message and an action labelled by message that hands
     * off to subscriber.
     */
    public void startRestore(String backupName, String message, Releasable subscriber) {
        startTask(createTask(backupName).action(message, subscriber));
    }

    @Override
    public void onHostPaused() {

    }

    @Override
    public void requestRestoreConfirmation() {
        // Shows the permissions-missing message with an open-settings action backed by an
        // AppSettingsOpener for this context.
        startRestore(getString(ResourceIds.permissionsMissingMessage), getString(ResourceIds.openSettingsLabel), new AppSettingsOpener(getContext()));
    }
}
