/*
 * Lets the user choose which content types of one backup to restore and then start the restore.
 * onViewCreated builds a BackupPresenterImpl from the injected fields, binds five switches whose
 * changes go straight to the presenter, and selects the backup named in the arguments. Each state
 * from the presenter refreshes the title, the per-type summaries and the switch states. The
 * toolbar RESTORE_BACKUP event starts the permission check, whose result leads either to a
 * confirmation request or to progress and the restore. Low storage, low battery and no-Wi-Fi
 * errors open two-button dialogs; the no-Wi-Fi dialog's positive button calls startRestore(true).
 */
package app.backup.settings;

import app.backup5.BackupRestoreView;
import app.backup5.BackupSummary;

import app.backup2.BackupColorIds;
import app.backup2.BackupSettingsLayout;
import app.backup2.ResourceIds;

import app.builder.RequestBuilder;
import app.builder.RequestBuilderProvider;

import app.checkbox.ButtonPairDialog;

import app.display2.DateFormatter;
import app.display2.TimeFormatter;

import app.functional.impl.EmptyListener;

import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;

import app.model3.Item;

import app.permissions.AppSettingsOpener;

import app.screen.deps.ComponentBuilderProvider;
import app.screen.deps.ScreenComponentBuilder;

import app.ui.progress2.ProgressDialogHelper;

import task.runner.SafeTaskRunner;

import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

import app.backup.errors.BackupRepository;

import model.BackupSettingsModel;

import factory.Installer;
import factory.Permission;
import factory.PermissionsCheckResult;

import app.result.Result;

import app.di2.AppComponent;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.belnonex.evmelix.backup.view.BackupBaseFragment;
import com.belnonex.evmelix.backup.view.BackupFragmentListener;

import java.util.Locale;

/**
 * Acts both as the presenter's view and as the host's listener; accepts receives toolbar events.
 */
public class BackupSettingsFragment extends BackupBaseFragment implements BackupSettingsView, BackupFragmentListener {
    /**
     * Same key as the details screen: newInstance writes it and getBackupArgument reads it.
     */
    private static final String ARGUMENT_SERIALIZED_BACKUP = "ARGUMENT_SERIALIZED_BACKUP";
    /**
     * These fields are package-private so BackupSettingsInjector, in this package, can set them
     * before onViewCreated uses them.
     */
    BackupRepository backupStore;
    RequestBuilderProvider taskFactory;

    Installer permissionManager;
    /**
     * Passed to every ButtonPairDialog this screen shows.
     */
    SafeTaskRunner dialogFactory;

    BackupRestoreView backupRepository;
    ComponentBuilderProvider clock;
    DateFormatter dateFormatter;
    TimeFormatter sizeFormatter;
    BackupSettingsModel settingsNavigator;
    /**
     * A new presenter is created in each onViewCreated. The switch listeners keep the instance
     * that was bound at that time.
     */
    private BackupPresenter presenter;

    private Preference titlePreference;
    private SwitchPreferenceCompat imagesSwitch;
    private SwitchPreferenceCompat videosSwitch;

    private SwitchPreferenceCompat audioSwitch;
    private SwitchPreferenceCompat contactsSwitch;
    private SwitchPreferenceCompat calendarSwitch;
    private Preference sizePreference;
    private final ProgressDialogHelper wifiHelper = new ProgressDialogHelper();

    /**
     * Routes the switch's change to the listener and accepts the change.
     */
    private void bindSwitch(SwitchPreferenceCompat preference, final ValueConsumer<Boolean> listener) {
        preference.setOnPreferenceChangeListener(
                (p, v) -> onPreferenceChange(listener, p, v)
        );
    }

    private static boolean onPreferenceChange(final ValueConsumer<Boolean> listener, Preference p, Object v) {
        // Casting to Boolean makes a value of any other type fail with a ClassCastException.
        Boolean value = (Boolean) v;
        // unboxing rejects a null value
        value.booleanValue();
        listener.accept(value);
        // Returning true lets the preference keep the new value.
        return true;
    }

    private void bindPreferences() {
        titlePreference = findPreference(getString(ResourceIds.backupTitleKey));
        imagesSwitch = (SwitchPreferenceCompat) findPreference(getString(ResourceIds.imagesKey));
        videosSwitch = (SwitchPreferenceCompat) findPreference(getString(ResourceIds.videosKey));
        audioSwitch = (SwitchPreferenceCompat) findPreference(getString(ResourceIds.audioKey));
        contactsSwitch = (SwitchPreferenceCompat) findPreference(getString(ResourceIds.contactsKey));
        calendarSwitch = (SwitchPreferenceCompat) findPreference(getString(ResourceIds.calendarKey));
        sizePreference = findPreference(getString(ResourceIds.selectedSizeKey));
        // presenter::setImagesEnabled evaluates presenter right here, so presenter must already be
        // assigned; a null presenter throws at bind time.
        bindSwitch(imagesSwitch, presenter::setImagesEnabled);
        bindSwitch(videosSwitch, presenter::setVideosEnabled);
        bindSwitch(audioSwitch, presenter::setAudioEnabled);
        bindSwitch(contactsSwitch, presenter::setContactsEnabled);
        bindSwitch(calendarSwitch, presenter::setCalendarEnabled);
    }

    public static BackupBaseFragment newInstance(String backup) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_SERIALIZED_BACKUP, backup);
        BackupBaseFragment fragment = new BackupSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is built before bindPreferences because that method binds method
        // references to it.
        presenter = new BackupPresenterImpl(this, backupRepository, backupStore, settingsNavigator);
        presenter.init();
        bindPreferences();
        // With no argument nothing is selected and the switches are left unfilled.
        showBackup(getBackupArgument());
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void refreshStorageInfo() {
        showBackup(getBackupArgument());
    }

    @Override
    public void onRestoreStarted() {
        // A running restore state arrives here, which hands the screen back to the host's backup
        // settings.
        showSettings();
    }

    @Override
    public void onPermissionsRequested(Permission... permissions) {
        // Requests exactly the permissions the presenter built. The result comes back through
        // onPermissionChanged.
        permissionManager.install(permissions, r -> onPermissionChanged(r));
    }

    private void onPermissionChanged(PermissionsCheckResult r) {
        // isNotGrantedEmpty becomes the presenter's hasWarning: true shows progress and restarts
        // the restore, false asks for confirmation.
        presenter.onPermissionResult(r.isNotGrantedEmpty());
    }

    @Override
    public void showLowStorage() {
        // No dialog is shown when the activity is missing, finishing or destroyed.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // The positive button only hides the progress; the negative button does nothing.
        new ButtonPairDialog(
                getContext(),
                dialogFactory,
                ResourceIds.lowStorageTitle,
                ResourceIds.lowStorageMessage,
                ResourceIds.dialogPositiveButton,
                ResourceIds.dialogNegativeButton,
                this::hideProgress,
                BackupSettingsFragment::onCancelClicked
        ).show();
    }

    @Override
    public void showNoPermission() {
        // Shown for an SdkAlreadyWorkingException, using the restore-in-progress message as an
        // error request.
        showError(getString(ResourceIds.restoreInProgressMessage));
    }

    @Override
    protected int getThemeResId() {
        return BackupSettingsLayout.settingsPreferences;
    }

    @Override
    public void onContextReady(Context context) {
        // Fills the injected fields. This must happen before onViewCreated builds the presenter
        // from them.
        AppComponent.from(context).inject(this);
    }

    @Override
    public void onHostPaused() {
    }

    @Override
    public void showProgress() {
        // Skips when the fragment is not added or a dialog is already showing, so repeated calls
        // do not stack dialogs.
        if (isAdded() && !wifiHelper.isProgressShowing()) {
            // On this screen the dialog shows the restore-in-progress text.
            wifiHelper.showProgressMessage(this.getActivity(), getString(ResourceIds.restoreInProgressMessage));
        }
    }

    @Override
    public void hideProgress() {
        wifiHelper.dismissProgress();
    }

    @Override
    public void showError(String errorMsg) {
        startTask(createTask(errorMsg));
    }

    @Override
    public void showNoWifi() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // The positive button starts the restore again with true, which the presenter passes to
        // setCellularAllowed; the negative button does nothing.
        new ButtonPairDialog(
                getContext(),
                dialogFactory,
                ResourceIds.noWifiTitle,
                ResourceIds.noWifiMessage,
                ResourceIds.noWifiPositiveButton,
                ResourceIds.noWifiNegativeButton,
                this::onRestoreConfirmed,
                BackupSettingsFragment::onDismissClicked
        ).show();
    }

    @Override
    public void showLowBattery() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // Both buttons use EmptyListener, so the dialog only informs. The presenter has already
        // hidden the progress before this is called.
        new ButtonPairDialog(
                getContext(),
                dialogFactory,
                ResourceIds.lowBatteryTitle,
                ResourceIds.lowBatteryMessage,
                ResourceIds.dialogPositiveButton,
                ResourceIds.dialogNegativeButton,
                EmptyListener.INSTANCE,
                EmptyListener.INSTANCE
        ).show();
    }

    private RequestBuilder createTask(String errorMsg) {
        return taskFactory.newBuilder().message(errorMsg);
    }

    private static void onCancelClicked() {
    }

    private void onRestoreConfirmed() {
        presenter.startRestore(true);
    }

    private static void onDismissClicked() {
    }

    /**
     * Total of all five types, used in the title whatever is selected.
     */
    private String formatBackupSize(BackupRestoreView.FailedState result) {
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

    @Override
    public void showBackupDetails(BackupRestoreView.FailedState result) {
        // A state without a backup changes nothing.
        if (result.backup == null) {
            return;
        }
        // The toolbar item with the restore action is posted again on every state update.
        showRestoreDialog(result.backup.backup.name);
        titlePreference.setSummary(buildTitle(result));
        // Each summary is the count followed by the formatted size in parentheses, for example "12
        // (" plus the formatted byte count plus ")".
        imagesSwitch.setSummary(result.backup.imageCount() + " (" + formatSize(result.backup.imageBytes()) + ")");
        videosSwitch.setSummary(result.backup.videoCount() + " (" + formatSize(result.backup.videoBytes()) + ")");
        audioSwitch.setSummary(result.backup.audioCount() + " (" + formatSize(result.backup.audioBytes()) + ")");
        contactsSwitch.setSummary(result.backup.contactCount() + " (" + formatSize(result.backup.contactBytes()) + ")");
        calendarSwitch.setSummary(result.backup.calendarCount() + " (" + formatSize(result.backup.calendarBytes()) + ")");
        // This line sums only the types chosen for restore, unlike the total in the title.
        sizePreference.setSummary(buildSelectedSize(result));
        // A switch is enabled only if the backup holds that type. It is checked only if the type
        // is also chosen, so hasVideos false with restoreVideos true leaves the videos switch
        // disabled and unchecked.
        imagesSwitch.setEnabled(result.backup.hasImages());
        videosSwitch.setEnabled(result.backup.hasVideos());
        audioSwitch.setEnabled(result.backup.hasAudio());
        contactsSwitch.setEnabled(result.backup.hasContacts());
        calendarSwitch.setEnabled(result.backup.hasCalendars());
        imagesSwitch.setChecked(result.backup.hasImages() && result.restoreImages);
        videosSwitch.setChecked(result.backup.hasVideos() && result.restoreVideos);
        audioSwitch.setChecked(result.backup.hasAudio() && result.restoreAudios);
        contactsSwitch.setChecked(result.backup.hasContacts() && result.restoreContacts);
        calendarSwitch.setChecked(result.backup.hasCalendars() && result.restoreCalendars);
    }

    /** An unfinished backup gets a label and a smaller, highlighted title. */
    private Spannable buildTitle(BackupRestoreView.FailedState result) {
        // A backup counts as finished exactly when finishDate is set.
        boolean isFinished = false;
        if (result.backup.backup.finishDate != null) {
            isFinished = true;
        }
        // Reads as the formatted date followed by the total size in parentheses. Locale.ENGLISH
        // fixes how the pattern is formatted.
        String restoreTitle = String.format(
                Locale.ENGLISH,
                "%s (%s)",
                dateFormatter.format2(result.backup.backup.modificationDate),
                formatBackupSize(result));
        if (!isFinished) {
            restoreTitle += " " + getString(ResourceIds.incompleteBackupLabel);
        }

        Spannable subtitle = new SpannableString(restoreTitle);
        if (!isFinished) {
            // The colour and size spans cover the whole string, label included. The 10 is in
            // density-independent pixels because the second argument is true.
            subtitle.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), BackupColorIds.incompleteBackup)),
                    0,
                    subtitle.length(),
                    0);
            subtitle.setSpan(
                    new AbsoluteSizeSpan(10, true),
                    0,
                    subtitle.length(),
                    0);
        }
        return subtitle;
    }

    private String buildSelectedSize(BackupRestoreView.FailedState result) {
        // For example, with images at 100 bytes and contacts at 400 bytes selected and the rest
        // not, the sum is 500 before formatting.
        long selectedSize = 0;
        if (result.restoreImages) selectedSize += result.backup.imageBytes();
        if (result.restoreVideos) selectedSize += result.backup.videoBytes();
        if (result.restoreAudios) selectedSize += result.backup.audioBytes();
        if (result.restoreContacts) selectedSize += result.backup.contactBytes();
        if (result.restoreCalendars) selectedSize += result.backup.calendarBytes();
        return formatSize(selectedSize);
    }

    public void showSettings() {
        // Asks the host to show its backup settings screen.
        getHostListener().showBackupSettings();
    }

    @Override
    public boolean accepts(BackupEvent event) {
        // Only RESTORE_BACKUP is consumed: it starts the restore with false, so cellular is not
        // allowed. Any other event is declined with false.
        if (event.getType() == ActionType.RESTORE_BACKUP) {
            presenter.startRestore(false);
            return true;
        }
        return false;
    }

    private void showRestoreDialog(String name) {
        ScreenComponentBuilder scb = clock.getBuilder();
        // The toolbar item carries the restore action module, so tapping it reaches
        // accepts.
        Item actionItem = new Item(name, scb.withModule(ActionType.RESTORE_BACKUP).build(), true);
        getHostListener().showMessage(actionItem, false);
    }

    /**
     * Shows a request with backupName as its message and an action labelled by message that hands
     * off to subscriber.
     */
    public void startRestore(String backupName, String message, Releasable subscriber) {
        startTask(createTask(backupName).action(message, subscriber));
    }

    private void startTask(RequestBuilder taskRequest) {
        taskRequest.build(getActivity()).show();
    }

    @Override
    public void requestRestoreConfirmation() {
        // Shows the permissions-missing message with an open-settings action backed by an
        // AppSettingsOpener for this context.
        startRestore(getString(ResourceIds.permissionsMissingMessage), getString(ResourceIds.openSettingsLabel), new AppSettingsOpener(getContext()));
    }
}
