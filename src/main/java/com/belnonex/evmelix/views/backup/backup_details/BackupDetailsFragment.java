/*
 * Shows the details of one backup as a preference screen and lets the user choose which content
 * types to restore. A serialized backup string travels in the fragment arguments. onViewCreated
 * builds the presenter, binds the preferences, parses the arguments into a BackupInformation and
 * hands it to the presenter; onViewAppear repeats that hand-off. The presenter is given this
 * fragment as its view, so renderState, the dialogs, the progress lock and the navigation methods
 * are what it drives, while switch changes flow back to it through per-type listeners. onStart,
 * onStop and every listener use the presenter, so they depend on onViewCreated having run first.
 */
package com.belnonex.evmelix.views.backup.backup_details;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.syvera.backup_details.BackupDetailsModel;
import com.syvera.backup_details.BackupInformation;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.core.dexter.MultiPermissionsListener;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper;
import com.belnonex.evmelix.utils.DateUtils;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;
import com.belnonex.evmelix.views.LockProgressDialog;
import com.belnonex.evmelix.views.backup.BaseBackupFragment;
import com.belnonex.evmelix.views.backup.FragmentLifecycleListener;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;

import java.util.Locale;

import javax.inject.Inject;

public class BackupDetailsFragment extends BaseBackupFragment implements BackupDetailsScreen.View, FragmentLifecycleListener {

    public static final String TAG = BackupDetailsFragment.class.getSimpleName();
    /**
     * Bundle key written by createInstance and read by parseExtras; both must use the same string
     * or parseExtras returns absent.
     */
    private static final String ARGUMENT_SERIALIZED_BACKUP = "ARGUMENT_SERIALIZED_BACKUP";

    /**
     * Must already be set when onViewCreated runs, because it is passed straight into the
     * presenter there.
     */
    @Inject
    BackupDetailsModel model;
    @Inject
    BackupExceptionMessageFactory backupExceptionMessageFactory;
    /**
     * The SnackBarMessage qualifier selects which MessageBuilderFactory binding is injected;
     * showMessage builds every text message with it.
     */
    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    /**
     * Used only by checkPermissions.
     */
    @Inject
    PermissionQuery permissionQuery;
    /**
     * Passed to each of the three dialog wrappers below.
     */
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    /**
     * One dialog instance per fragment: showProgress checks isShowing on it so repeated calls do
     * not start a second dialog, and hideProgress stops this same instance.
     */
    private final LockProgressDialog lockProgressDialog = new LockProgressDialog();
    /**
     * Null until onViewCreated; lifecycle and listener methods dereference it without a check.
     */
    private BackupDetailsScreen.Presenter presenter;
    /**
     * These rows are looked up by key in configureView and rewritten on every renderState; only
     * the five switches receive change listeners.
     */
    private Preference backupData;
    private SwitchPreferenceCompat photos;
    private SwitchPreferenceCompat videos;
    private SwitchPreferenceCompat audios;
    private SwitchPreferenceCompat contacts;
    private SwitchPreferenceCompat calendar;
    private Preference totalSize;

    /**
     * Stores the serialized backup in the arguments bundle, which Android keeps across fragment
     * recreation, so parseExtras can rebuild the BackupInformation each time it is needed.
     */
    @NonNull
    public static BaseBackupFragment createInstance(@NonNull String serializedBackup) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SERIALIZED_BACKUP, serializedBackup);

        BackupDetailsFragment backupDetailsFragment = new BackupDetailsFragment();
        backupDetailsFragment.setArguments(bundle);
        return backupDetailsFragment;
    }

    @Override
    public void inject(@NonNull ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected int getPreferencesResId() {
        return R.xml.backup_details_preference;
    }

    @Override
    public void checkPermissions(String... permissions) {
        // The result is not returned here; the listener reports it to the presenter as true from
        // onPermissionGranted and false from onPermissionDeny.
        permissionQuery.checkPermissions(getContext(), new MultiPermissionsListener() {
            @Override
            public void onPermissionGranted() {
                presenter.mandatoryPermissionChecked(true);
            }

            @Override
            public void onPermissionDeny() {
                presenter.mandatoryPermissionChecked(false);
            }
        }, permissions);
    }

    @Override
    public void showNotAllMandatoryPermissionsGranted() {
        showMessage(getContext().getString(R.string.not_all_necessary_permissions_are_granted));
    }

    @Override
    public boolean onToolbarItemClick(@NonNull ToolbarItem item) {
        // Only RESTORE_BACKUP is consumed and it sends false; the mobile-network dialog later
        // resends the same call with true. Every other item type falls through and returns false,
        // leaving it unhandled here.
        switch (item.getType()) {
            case RESTORE_BACKUP:
                presenter.restoreBackupClicked(false);
                return true;
        }

        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before configureView, which binds its method references to the
        // switches, and before setBackupInformation hands it the parsed backup.
        presenter = new BackupDetailsPresenter(this, model, backupExceptionMessageFactory);
        configureView();
        setBackupInformation(parseExtras());
    }

    @Override
    public void onViewDisappear() {
    }

    /**
     * Builds a new BackupInformation from the arguments on every call. Returns absent when the
     * arguments are null or lack the key, for example when the fragment was not made through
     * createInstance.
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

    /**
     * An absent value is dropped silently, so the presenter is not told about any backup by that
     * call.
     */
    private void setBackupInformation(Optional<BackupInformation> backupInformation) {
        if (backupInformation.isPresent()) {
            presenter.onBackupInformationReceived(backupInformation.get());
        }
    }

    @Override
    public void onStop() {
        // The presenter is stopped before super.onStop, the reverse of onStart, where super runs
        // first.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onViewAppear() {
        // Parses the arguments again each time the view appears, so the presenter receives a
        // freshly built BackupInformation rather than a kept one.
        setBackupInformation(parseExtras());
    }

    private void configureCAB(String backupName) {
        // Sends the backup name and the details navigation bar strategy to the container, with
        // true as the bundle's third argument; the other-family screen passes the top bar strategy
        // and false instead.
        getBackupContainer().onBackupContentChanged(new EntityViewDisplayBundle(backupName, CABConfigurationStrategy.backupDetailsNavigationBarStrategy(), true), false);
    }

    private void configureView() {
        // Keys come from string resources and must match those in backup_details_preference; a
        // missing key makes findPreference return null and the later calls on that field throw.
        backupData = findPreference(getString(R.string.backup_details_preference_backup_date));
        photos = findPreference(getString(R.string.backup_details_data_photos_key));
        videos = findPreference(getString(R.string.backup_details_data_videos_key));
        audios = findPreference(getString(R.string.backup_details_data_audios_key));
        contacts = findPreference(getString(R.string.backup_details_data_contacts_key));
        calendar = findPreference(getString(R.string.backup_details_data_calendar_key));
        totalSize = findPreference(getString(R.string.backup_details_data_total_key));
        setOnPreferenceChangeListener(photos, presenter::backupPhotosChanged);
        setOnPreferenceChangeListener(videos, presenter::backupVideosChanged);
        setOnPreferenceChangeListener(audios, presenter::backupAudiosChanged);
        setOnPreferenceChangeListener(contacts, presenter::backupContactsChanged);
        setOnPreferenceChangeListener(calendar, presenter::backupCalendarChanged);

    }

    private void setOnPreferenceChangeListener(@NonNull SwitchPreferenceCompat preference, @NonNull ParamAction<Boolean> action) {
        // Returning true lets the switch accept the new value; the cast holds because a
        // SwitchPreferenceCompat reports its value as a Boolean.
        preference.setOnPreferenceChangeListener((setPref, newValue) -> {
            action.execute((Boolean) newValue);
            return true;
        });
    }

    @Override
    public void showProgress() {
        // isAdded skips the call when the fragment is detached and getActivity could be null; the
        // isShowing check stops a second call from stacking another dialog.
        if (isAdded() && !lockProgressDialog.isShowing()) {
            lockProgressDialog.start(getActivity(),
                    getString(R.string.restore_is_processing));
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
        // A state without backup information leaves every row as it was.
        if (backupInformation == null) {
            return;
        }

        configureCAB(backupInformation.backup.name);
        backupData.setSummary(getSummaryForBackupData(state));
        // Each row reads as the count followed by the formatted size in brackets, e.g. 12 photos
        // become "12 (" plus the size text plus ")".
        photos.setSummary(String.valueOf(backupInformation.getPhotosCount()) + " (" + getSize(backupInformation.getPhotosSize()) + ")");
        videos.setSummary(String.valueOf(backupInformation.getVideosCount()) + " (" + getSize(backupInformation.getVideosSize()) + ")");
        audios.setSummary(String.valueOf(backupInformation.getAudiosCount()) + " (" + getSize(backupInformation.getAudiosSize()) + ")");
        contacts.setSummary(String.valueOf(backupInformation.getContactsCount()) + " (" + getSize(backupInformation.getContactsSize()) + ")");
        calendar.setSummary(String.valueOf(backupInformation.getCalendarCount()) + " (" + getSize(backupInformation.getCalendarSize()) + ")");
        // Unlike the date line, this total sums only the included types.
        totalSize.setSummary(getTotalSize(state));

        // Types absent from the backup are disabled so the user cannot toggle them.
        photos.setEnabled(backupInformation.hasPhotos());
        videos.setEnabled(backupInformation.hasVideos());
        audios.setEnabled(backupInformation.hasAudios());
        contacts.setEnabled(backupInformation.hasContacts());
        calendar.setEnabled(backupInformation.hasCalendar());

        // A switch is checked only when the type exists and the state includes it; e.g.
        // includeVideos true with no videos gives a disabled, unchecked switch.
        photos.setChecked(backupInformation.hasPhotos() && state.includePhotos);
        videos.setChecked(backupInformation.hasVideos() && state.includeVideos);
        audios.setChecked(backupInformation.hasAudios() && state.includeAudios);
        contacts.setChecked(backupInformation.hasContacts() && state.includeContacts);
        calendar.setChecked(backupInformation.hasCalendar() && state.includeCalendar);
    }

    @Override
    public void showBackupAlreadyRunningMessage() {
        showMessage(getString(R.string.restore_is_processing));
    }

    @Override
    public void navigateToBackupAndRestoreScreen() {
        getBackupContainer().navigateToBackupAndRestoreScreen();
    }

    @Override
    public void showOnlyMobileNetworkAvailableDialog() {
        // The dialog is skipped when the activity is missing, finishing or destroyed, because
        // showing a dialog on such an activity fails.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed())   {
            // Continue resends the restore request with true, the flag the toolbar path sends as
            // false; the No button does nothing.
            new SingleMessageDialogWrapper(getContext(),
                    tryCatchExceptionHandler,
                    R.string.restore_no_mobile_network_available_dialog_title,
                    R.string.restore_no_mobile_network_available_dialog_message,
                    R.string.continue_str,
                    R.string.no,
                    () -> presenter.restoreBackupClicked(true), () -> {
            }).show();
        }
    }

    @Override
    public void showLowFreeDeviceSpaceDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed())   {
            // OK hides the progress lock; the second button uses the empty string resource.
            new SingleMessageDialogWrapper(getContext(),
                    tryCatchExceptionHandler,
                    R.string.backup_restore_no_enough_space_dialog_title,
                    R.string.backup_restore_no_enough_free_device_space_dialog_message,
                    R.string.ok_btn_title,
                    R.string.empty_string,
                    this::hideProgress, () -> {
            }).show();
        }
    }

    @Override
    public void navigateBackToMainScreen() {
        navigateToBackupAndRestoreScreen();
    }

    @Override
    public void showLowBatteryLevelDialog() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed())   {
            // Both buttons use NullAction, so either one only closes the dialog.
            new SingleMessageDialogWrapper(getContext(),
                    tryCatchExceptionHandler,
                    R.string.manual_backup_low_battery_level_dialog_title,
                    R.string.manual_backup_low_battery_level_dialog_message,
                    R.string.ok_btn_title,
                    R.string.empty_string,
                    NullAction.INSTANCE, NullAction.INSTANCE).show();
        }
    }

    private String getSize(long sizeInBytes) {
        return EvmeLixSpecificStringUtils.getSizeInString(sizeInBytes, getContext());
    }

    /**
     * Shown in the date line as the size of the whole backup regardless of switches. Calendar size
     * is added to the sum below. Example: photos 100 + videos 50 + audios 0 + contacts 2 +
     * calendar 10 bytes gives 162.
     */
    private String getBackupSize(BackupDetailsModel.State state) {
        long totalSizeValue = state.backupInformation.getPhotosSize() + state.backupInformation.getVideosSize() +
                state.backupInformation.getAudiosSize() + state.backupInformation.getContactsSize();
        totalSizeValue += state.backupInformation.getCalendarSize();

        return getSize(totalSizeValue);
    }

    private String getTotalSize(BackupDetailsModel.State state) {
        // Adds the size of each type the state includes, whether or not its switch is enabled;
        // e.g. photos 100 and calendar 10 included with videos 50 excluded gives 110.
        long totalSizeValue = (state.includePhotos ? state.backupInformation.getPhotosSize(): 0) +
                (state.includeVideos ? state.backupInformation.getVideosSize(): 0) +
                (state.includeAudios ? state.backupInformation.getAudiosSize(): 0) +
                (state.includeContacts ? state.backupInformation.getContactsSize(): 0) +
                (state.includeCalendar ? state.backupInformation.getCalendarSize(): 0);

        return getSize(totalSizeValue);
    }

    private Spannable getSummaryForBackupData(BackupDetailsModel.State state) {
        BackupInformation backupInformation = state.backupInformation;
        // A null finishDate marks the backup as not completed.
        boolean complete = backupInformation.backup.finishDate != null;

        // Yields "date, time (size)", with the date and time both taken from modificationDate.
        final String summary = String.format(Locale.ENGLISH, "%s, %s (%s)",
                new DateUtils(getContext()).getTextRepresentation(backupInformation.backup.modificationDate),
                new DateUtils(getContext()).getTimeDescription(backupInformation.backup.modificationDate),
                getBackupSize(state));

        // For an incomplete backup the not-completed text is appended after a space.
        String title = complete ? summary :
                summary + " " + getString(R.string.backup_not_completed_summary);
        Spannable summarySpannable = new SpannableString(title);
        if (!complete) {
            // The span covers the whole line, not just the appended part; the true argument of the
            // size span makes the 10 a dip value.
            summarySpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.backup_not_completed_summary_color)), 0,
                    summarySpannable.length(), 0);
            summarySpannable.setSpan(new AbsoluteSizeSpan(10, true), 0, summarySpannable.length(), 0);
        }
        return summarySpannable;
    }
}
