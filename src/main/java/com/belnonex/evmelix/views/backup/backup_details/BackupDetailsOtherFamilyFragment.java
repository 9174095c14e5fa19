/*
 * Read-only variant of the backup details screen: it shows the same rows as plain preferences
 * without switches, so contents can be viewed but not chosen. The arguments round trip, presenter
 * creation and lifecycle forwarding follow the same order as the switch-based details fragment,
 * with the presenter built in onViewCreated before anything reads it. renderState puts the date
 * and time in the date row's title and the whole-backup size in the total row. Several view
 * methods are empty, so permission checks, the network, space and battery dialogs and back
 * navigation do nothing here.
 */
package com.belnonex.evmelix.views.backup.backup_details;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

import com.syvera.backup_details.BackupDetailsModel;
import com.syvera.backup_details.BackupInformation;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.utils.DateUtils;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;
import com.belnonex.evmelix.views.LockProgressDialog;
import com.belnonex.evmelix.views.backup.BaseBackupFragment;
import com.belnonex.evmelix.views.backup.FragmentLifecycleListener;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;

import java.util.Locale;

import javax.inject.Inject;

public class BackupDetailsOtherFamilyFragment extends BaseBackupFragment implements BackupDetailsScreen.View, FragmentLifecycleListener {

    public static final String TAG = BackupDetailsFragment.class.getSimpleName();
    /**
     * Same key string as the switch-based details fragment; createInstance and parseExtras in this
     * class must agree on it.
     */
    private static final String ARGUMENT_SERIALIZED_BACKUP = "ARGUMENT_SERIALIZED_BACKUP";

    @Inject
    BackupDetailsModel model;
    @Inject
    BackupExceptionMessageFactory backupExceptionMessageFactory;
    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;

    /**
     * Shared by showProgress and hideProgress so that only one lock dialog is started at a time.
     */
    private final LockProgressDialog lockProgressDialog = new LockProgressDialog();
    private BackupDetailsScreen.Presenter presenter;
    /**
     * Plain Preference fields rather than switches, so configureView attaches no change listeners.
     */
    private Preference backupDate;
    private Preference photos;
    private Preference videos;
    private Preference audios;
    private Preference contacts;
    private Preference calendar;
    private Preference totalSize;

    /**
     * Stores the serialized backup in the arguments, which Android keeps across recreation, for
     * parseExtras to read back.
     */
    @NonNull
    public static BaseBackupFragment createInstance(@NonNull String serializedBackup) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SERIALIZED_BACKUP, serializedBackup);

        BackupDetailsOtherFamilyFragment backupDetailsFragment = new BackupDetailsOtherFamilyFragment();
        backupDetailsFragment.setArguments(bundle);
        return backupDetailsFragment;
    }

    @Override
    public void inject(@NonNull ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected int getPreferencesResId() {
        return R.xml.backup_details_other_family_preference;
    }

    @Override
    public void checkPermissions(String... permissions) {
    }

    @Override
    public void showNotAllMandatoryPermissionsGranted() {
        showMessage(getContext().getString(R.string.not_all_necessary_permissions_are_granted));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setBackupInformation, which hands the parsed backup to the presenter.
        presenter = new BackupDetailsPresenter(this, model, backupExceptionMessageFactory);
        configureView();
        setBackupInformation(parseExtras());
    }

    @Override
    public void onViewDisappear() {
    }

    /**
     * Builds a new BackupInformation on each call; returns absent when the arguments are null or
     * lack the key.
     */
    private Optional<BackupInformation> parseExtras() {
        if (null != getArguments() && getArguments().containsKey(ARGUMENT_SERIALIZED_BACKUP)) {
            return Optional.of(new BackupInformation(getArguments().getString(ARGUMENT_SERIALIZED_BACKUP)));
        }
        return Optional.absent();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    private void setBackupInformation(Optional<BackupInformation> backupInformation) {
        if (backupInformation.isPresent()) {
            presenter.onBackupInformationReceived(backupInformation.get());
        }
    }

    @Override
    public void onStop() {
        // Presenter stops before super.onStop, the reverse of onStart.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onViewAppear() {
        // Parses the arguments again on every appearance and gives the presenter a new
        // BackupInformation.
        setBackupInformation(parseExtras());
    }

    private void configureCAB(String backupName) {
        // Uses the top navigation bar strategy with false as the third argument, unlike the
        // switch-based screen.
        getBackupContainer().onBackupContentChanged(new EntityViewDisplayBundle(backupName,
                CABConfigurationStrategy.backupTopNavigationBarStrategy(), false), false);
    }


    private void configureView() {
        // Keys must match those in backup_details_other_family_preference; a missing key leaves
        // the field null and renderState then throws.
        backupDate = findPreference(getString(R.string.backup_details_preference_backup_date));
        photos = findPreference(getString(R.string.backup_details_data_photos_key));
        videos = findPreference(getString(R.string.backup_details_data_videos_key));
        audios = findPreference(getString(R.string.backup_details_data_audios_key));
        contacts = findPreference(getString(R.string.backup_details_data_contacts_key));
        calendar = findPreference(getString(R.string.backup_details_data_calendar_key));
        totalSize = findPreference(getString(R.string.backup_details_data_total_key));
    }

    @Override
    public void showProgress() {
        if (isAdded() && !lockProgressDialog.isShowing()) {
            // Same isAdded and isShowing guard as the switch-based screen, but the dialog gets an
            // empty text.
            lockProgressDialog.start(getActivity(), "");
        }
    }

    @Override
    public void hideProgress() {
        lockProgressDialog.stop();
    }

    @Override
    public void showMessage(String message) {
        messageBuilderFactory.create()
                .setText(message)
                .build(getActivity())
                .show();
    }

    @Override
    public void renderState(BackupDetailsModel.State state) {
        BackupInformation backupInformation = state.backupInformation;
        // A state without backup information leaves the rows unchanged.
        if (backupInformation == null) {
            return;
        }

        // Date and time only, with no size or completion marker, unlike the date summary of the
        // switch-based screen.
        final String summary = String.format(Locale.ENGLISH, "%s, %s",
                new DateUtils(getContext()).getTextRepresentation(backupInformation.backup.modificationDate),
                new DateUtils(getContext()).getTimeDescription(backupInformation.backup.modificationDate));

        // Written to the title rather than the summary of the date row.
        backupDate.setTitle(summary);
        photos.setSummary(String.valueOf(backupInformation.getPhotosCount()) + " (" + getSize(backupInformation.getPhotosSize()) + ")");
        videos.setSummary(String.valueOf(backupInformation.getVideosCount()) + " (" + getSize(backupInformation.getVideosSize()) + ")");
        audios.setSummary(String.valueOf(backupInformation.getAudiosCount()) + " (" + getSize(backupInformation.getAudiosSize()) + ")");
        contacts.setSummary(String.valueOf(backupInformation.getContactsCount()) + " (" + getSize(backupInformation.getContactsSize()) + ")");
        calendar.setSummary(String.valueOf(backupInformation.getCalendarCount()) + " (" + getSize(backupInformation.getCalendarSize()) + ")");
        // The total is the whole backup sum, since nothing can be deselected.
        totalSize.setSummary(getBackupSize(state));

        // The bar is configured last, after all rows are filled.
        configureCAB(backupInformation.backup.name);
    }

    @Override
    public void showBackupAlreadyRunningMessage() {
        // Uses the already-running text, where the switch-based screen uses the restore-processing
        // text.
        showMessage(getString(R.string.backup_is_already_running));
    }

    @Override
    public void navigateToBackupAndRestoreScreen() {
        getBackupContainer().navigateToBackupAndRestoreScreen();
    }

    @Override
    public void showOnlyMobileNetworkAvailableDialog() {
    }

    @Override
    public void showLowFreeDeviceSpaceDialog() {

    }

    @Override
    public void navigateBackToMainScreen() {

    }

    @Override
    public void showLowBatteryLevelDialog() {

    }

    private String getSize(long sizeInBytes) {
        return EvmeLixSpecificStringUtils.getSizeInString(sizeInBytes, getContext());
    }

    /**
     * Calendar size is included. Example: photos 100 + videos 50 + audios 0 + contacts 2 + calendar 3
     * bytes gives 155.
     */
    private String getBackupSize(BackupDetailsModel.State state) {
        return getSize(state.backupInformation.getPhotosSize() + state.backupInformation.getVideosSize() +
                state.backupInformation.getAudiosSize() + state.backupInformation.getContactsSize() +
                state.backupInformation.getCalendarSize());
    }
}
