/*
 * Drives the main settings screen: it looks up preferences from the XML hierarchy by key, attaches
 * listeners that record tracking events and apply settings such as night mode, error reporting and
 * PIN protection, and resyncs switch states from PreferenceSettingsManager on start and resume.
 * The encryption key import entry is shown or routed by feature availability, which loads
 * asynchronously, and by whether the default locale matches GermanOrDutchLocalePredicate. Turning
 * photo upload on runs a chain of checks (battery optimization, at least one source folder, a
 * previous upload date) before the activation controller is called, and a failed folder load or
 * history deletion unchecks the switch again. All Rx subscriptions go into one
 * CompositeDisposable, which other use cases can also fill through DisposableStorage and which is
 * cleared on detach.
 */
package com.belnonex.evmelix.settings.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.syvera.general.actions.ParamAction;
import com.belnonex.evmelix.R;
import app.settings.theme.ThemeMapper;
import localization.BaseSpyableActivity;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.manager.TimeSkippableActionExecutor;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.system.SystemVersion;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.LocaleUtils;
import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Encryption;
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyActivity;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.message.BottomToastMessage;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.encryption.EncryptionInformationActivity;
import com.belnonex.evmelix.settings.presentation.encryption.GermanOrDutchLocalePredicate;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.FoldersForUploadFragment;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickAndSaveFolder;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.settings.CameraUploadSettingsEventTracker;
import com.belnonex.evmelix.tracking.settings.PinProtectionSettingsEventTracker;
import com.belnonex.evmelix.tracking.settings.SettingsEventTracker;
import com.belnonex.evmelix.utils.WebViewUtils;
import com.belnonex.evmelix.views.autoupload.SwitchPreferenceWithVerticalLine;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SettingsFragment extends BaseSettingsFragment implements DisposableStorage {

    public static final String TAG = "baseSettingsFragment";

    /**
     * Passed with every photo upload toggle to imagePreferenceChangeExecutor as the second
     * argument of execute.
     */
    private static final int AUTO_UPLOAD_CHANGE_REPEAT_DELAY = 300;

    /**
     * Holds every subscription this screen starts, including ones added by OnLoadFolders through
     * addDisposableJob, so one clear() in onDetach drops them all.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Separate executors keep PIN switch actions and photo upload actions apart, so one executor's
     * timing never affects the other.
     */
    private final TimeSkippableActionExecutor setPinSkippableActionExecutor =
            new TimeSkippableActionExecutor();
    private final TimeSkippableActionExecutor imagePreferenceChangeExecutor =
            new TimeSkippableActionExecutor();
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;
    @Inject
    ErrorTracker errorTracker;
    @Inject
    EncryptionManager encryptionManager;
    @Encryption
    @Inject
    RxAvailability encryptionFeatureAvailability;
    @Inject
    SettingsEventTracker eventTracker;
    @Inject
    CameraUploadUtils cameraUploadUtils;
    @Inject
    CameraUploadActivationController cameraUploadActivationController;
    @Inject
    OnPickAndSaveFolder onPickAndSaveFolder;
    @Inject
    OnLoadFolders onLoadFolders;
    @Inject
    CameraUploadHistoryRepository cameraUploadHistoryRepository;
    @Inject
    @BottomToastMessage
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    PinProtectionSettingsEventTracker pinProtectionSettingsEventTracker;
    @Inject
    CameraUploadSettingsEventTracker cameraUploadSettingsEventTracker;
    @Inject
    PreferenceSettingsManager preferenceSettingsManager;
    private SwitchPreferenceCompat pinCodePreference;
    private SwitchPreferenceCompat thumbnailsPreference;
    private SwitchPreferenceWithVerticalLine autouploadSettingsPreference;
    /**
     * Opens the privacy policy URL from resources in custom tabs and returns true to mark the
     * click as handled.
     */
    private final Preference.OnPreferenceClickListener privatePolicyPreferenceClickListener = preference -> {
        eventTracker.trackEvent(new TrackingEvent.PRIVACY_POLICY());
        displayWebView(getString(R.string.privacy_policy),
                getString(R.string.config_key_url_privacy_policy));
        return true;
    };

    /**
     * Reacts to a click on the row itself, not on its switch: it replaces the fragment container
     * with the camera upload settings and adds the transaction to the back stack, so Back returns
     * here.
     */
    private final Preference.OnPreferenceClickListener cameraUploadPrefClick = preference -> {
        final CameraUploadSettingsFragment cameraUploadSettingsFragment =
                new CameraUploadSettingsFragment();
        cameraUploadSettingsFragment.setNavigationListener(navigationListener);
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, cameraUploadSettingsFragment, "CameraUploadFragment")
                .addToBackStack("CameraUploadFragment")
                .commit();

        return false;
    };

    /**
     * Reacts only to the inline switch. Turning it on leads to the battery optimization dialog or
     * straight into startAutoUpload; turning it off deactivates camera upload at once. Each action
     * runs through the shared executor with the repeat delay.
     */
    private final CompoundButton.OnCheckedChangeListener onPhotoUploadPreferenceChangeListener = (buttonView, isChecked) -> {
        Action action = () -> {
            if (isChecked) {
                cameraUploadSettingsEventTracker.trackUploadOn();
                if (cameraUploadUtils.isBatteryOptimizationEnable(getContext())) {
                    showBatteryOptimizationDialog();
                } else {
                    startAutoUpload();
                }
            } else {
                cameraUploadActivationController.deactivate();
            }
        };

        imagePreferenceChangeExecutor.execute(action, AUTO_UPLOAD_CHANGE_REPEAT_DELAY);
    };

    @Override
    public void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    /**
     * configurePreferences must run before the observers below and before onStart, because those
     * read the pinCodePreference and autouploadSettingsPreference fields that it assigns.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpCacheSize();
        setupListConfiguration();
        configurePreferences();
        populateEncryptionSection();
        notifyAboutSettingsScreenOpen();

        // Each pin creation event coming from the view model starts SetPinCodeActivity; the
        // handler returns null because the lambda must return a value.
        getViewModel().getStartCreatePinCodeActivityLiveData().observe(getViewLifecycleOwner(), event ->
                event.handle(eventObjectWrapper -> {
                    startCreatePinCodeActivity();
                    return null;
                })
        );

        // The emitted value is ignored; the switch is re-read from the stored passcode state, so
        // it always matches what was saved.
        getViewModel().getIsPasscodeSetLiveData().observe(getViewLifecycleOwner(), isPasscodeSet ->
                pinCodePreference.setChecked(preferenceSettingsManager.isSetPasscode())
        );

        eventTracker.trackPage();
    }


    /**
     * Re-runs the whole PIN switch setup so that, on return from SetPinCodeActivity, the switch
     * shows the stored passcode state again.
     */
    @Override
    public void onResume() {
        super.onResume();
        configurePinCodePreference();
    }

    /**
     * Availability is reloaded on every start, and the upload switch is reset from the stored
     * photo upload flag, which can change while this screen is hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        populateEncryptionSection();
        autouploadSettingsPreference.setChecked(preferenceSettingsManager.cameraPhotoUpload());
    }

    /**
     * Public entry so callers can re-evaluate the encryption section, for example after a feature
     * change.
     */
    public void reloadFeatures() {
        populateEncryptionSection();
    }

    /**
     * The preference hierarchy whose keys are looked up with findPreference throughout this class.
     */
    @Override
    protected int getPreferencesResId() {
        return R.xml.preferences;
    }

    /**
     * clear() disposes the current subscriptions but leaves the composite usable, so a later
     * reattach can add new ones.
     */
    @Override
    public void onDetach() {
        compositeDisposable.clear();
        super.onDetach();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.settings);
    }

    /**
     * Builds a summary such as "<Wi-Fi and mobile text>, <video activated text>" when upload is on
     * with cellular allowed and video enabled; when photo upload is off, only the disabled text is
     * returned.
     */
    private String createAutoUploadStatus() {
        if (!preferenceSettingsManager.cameraPhotoUpload()) {
            return getResources().getString(R.string.camera_upload_disabled);
        }

        String networkOption = preferenceSettingsManager.isCellNetAllowedForCameraUpload()
                ? getResources().getString(R.string.camera_upload_wifi_and_mobile_option)
                : getResources().getString(R.string.camera_upload_wifi_only_option);

        String videoUploadOption = preferenceSettingsManager.cameraVideoUpload()
                ? getResources().getString(R.string.video_upload_activated)
                : getResources().getString(R.string.video_upload_disabled);

        return String.format(Locale.US, "%s, %s", networkOption, videoUploadOption);
    }

    /**
     * Caps the cache at the current external storage size in megabytes, recomputed each time the
     * view is created.
     */
    private void setUpCacheSize() {
        preferenceSettingsManager.setMaxCacheSize(FileUtils.getExternalStorageSizeInMb());
    }

    /**
     * Removes the default padding of the preference list view.
     */
    private void setupListConfiguration() {
        getListView().setPadding(0, 0, 0, 0);
    }

    /**
     * startWith(false) configures the section as unavailable right away, then again with the real
     * result once the Single finishes; any error also counts as unavailable. Both calls to
     * configureEncryptionSection run on the main thread, and each new call replaces the click
     * listener set by the one before.
     */
    private void populateEncryptionSection() {
        compositeDisposable.add(
                loadEncryptionFeatureAvailability()
                        .onErrorReturn(throwable -> false)
                        .toObservable()
                        .startWith(false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::configureEncryptionSection)
        );
    }

    private Single<Boolean> loadEncryptionFeatureAvailability() {
        return encryptionFeatureAvailability.available();
    }

    /**
     * The region choice is made again on every emission, so the locale is read freshly each time.
     */
    private void configureEncryptionSection(Boolean isAvailable) {
        Locale systemLocale = LocaleUtils.getDefault();
        GermanOrDutchLocalePredicate germanOrDutchPredicate = new GermanOrDutchLocalePredicate();

        if (germanOrDutchPredicate.satisfied(systemLocale)) {
            configureEncryptionSectionForGermanRegion(isAvailable);
        } else {
            configureEncryptionSectionForOtherRegions(isAvailable);
        }
    }

    /**
     * Outside the German or Dutch region the entry is hidden while encryption is unavailable, and
     * its summary is updated only when it is available. Clicking always opens
     * EncryptionKeyActivity.
     */
    private void configureEncryptionSectionForOtherRegions(Boolean isAvailable) {
        Preference importPreference = findPreference(getString(R.string.preference_import_key));

        if (isAvailable) {
            importPreference.setSummary(encryptionManager.hasAtLeastOneKey() ?
                    R.string.encryption_imported_keys_exist :
                    R.string.encryption_no_key_imported);
        }

        importPreference.setVisible(isAvailable);
        importPreference.setOnPreferenceClickListener(preference -> {
            getActivity().startActivity(new Intent(getContext(), EncryptionKeyActivity.class));
            return true;
        });
    }

    /**
     * Both listeners go on the same custom preference: the click listener for the row and the
     * checked-change listener for its switch.
     */
    private void configureAutouploadPreference() {
        autouploadSettingsPreference = (SwitchPreferenceWithVerticalLine) findPreference(getString(R.string.camera_upload_main_section_key));
        autouploadSettingsPreference.setOnPreferenceClickListener(cameraUploadPrefClick);
        autouploadSettingsPreference.setOnCheckedChangeListener(onPhotoUploadPreferenceChangeListener);
    }

    /**
     * In the German or Dutch region the entry is always visible with a key summary, and
     * isAvailable only picks the target: EncryptionKeyActivity when available,
     * EncryptionInformationActivity otherwise. Because of startWith(false), the information screen
     * is the target until availability has loaded.
     */
    private void configureEncryptionSectionForGermanRegion(Boolean isAvailable) {
        Preference importPreference = findPreference(getString(R.string.preference_import_key));

        importPreference.setSummary(encryptionManager.hasAtLeastOneKey() ?
                R.string.encryption_imported_keys_exist :
                R.string.encryption_no_key_imported);
        importPreference.setVisible(true);
        importPreference.setOnPreferenceClickListener(preference -> {
            Class<?> activityClass = isAvailable ? EncryptionKeyActivity.class :
                    EncryptionInformationActivity.class;
            getActivity().startActivity(new Intent(getContext(), activityClass));
            return true;
        });
    }

    /**
     * Assigns pinCodePreference, thumbnailsPreference and autouploadSettingsPreference, which
     * later lifecycle methods and listeners rely on.
     */
    private void configurePreferences() {
        configurePinCodePreference();
        configureUsageStatisticsPreference();
        configureShowThumbnailsPreference();
        configureShowExtensionsPreference();
        configureShowSystemFolderPreference();
        configureSendErrorReportsPreference();
        configureDarkModePreference();
        configureAutouploadPreference();

        setClickListenerToPreference(getString(R.string.preference_privacy_policy), privatePolicyPreferenceClickListener);
    }

    private void setClickListenerToPreference(String key, Preference.OnPreferenceClickListener listener) {
        findPreference(key).setOnPreferenceClickListener(listener);
    }

    private void displayWebView(String title, String url) {
        WebViewUtils.displayInCustomTabs(getActivity(), title, url);
    }

    /**
     * The stored value is an index into the options array: for example newValue "2" selects
     * items[2] as the summary and goes through ThemeMapper to an AppCompatDelegate night mode,
     * which is applied app-wide at once. The entry values must therefore be "0", "1", ... in the
     * same order as the array.
     */
    private void configureDarkModePreference() {
        ListPreference nightModePreference = (ListPreference) findPreference(getString(R.string.preference_dark_mode));

        String[] items = getDarkModeOptions();

        nightModePreference.setEntries(items);
        // The summary starts from the entry matching the stored value, taken after the entries are
        // replaced.
        nightModePreference.setSummary(nightModePreference.getEntry());

        nightModePreference.setOnPreferenceChangeListener(((preference, newValue) -> {
            int newOptionValue = Integer.parseInt(newValue.toString());
            int nightMode = ThemeMapper.toNightMode(newOptionValue);
            nightModePreference.setSummary(items[newOptionValue]);

            AppCompatDelegate.setDefaultNightMode(nightMode);
            eventTracker.trackUiMode(nightMode);

            return true;
        }));
    }

    /**
     * Picks the options array by SystemVersion.greaterOrEqualToPie(), so the list shown depends on
     * the OS level.
     */
    private String[] getDarkModeOptions() {
        return getResources().getStringArray(
                SystemVersion.greaterOrEqualToPie() ?
                        R.array.dark_mode_options :
                        R.array.dark_mode_options_android_pre_10);
    }

    /**
     * The switch toggles itself before this click listener runs; returning false lets the normal
     * preference click handling go on after the tracking call.
     */
    private void configureShowThumbnailsPreference() {
        String thumbnailsPreferenceKey = getString(R.string.preference_show_thumbnails);
        thumbnailsPreference = (SwitchPreferenceCompat) findPreference(thumbnailsPreferenceKey);
        thumbnailsPreference.setOnPreferenceClickListener(preference -> {
            if (preferenceSettingsManager.showThumbnails()) {
                eventTracker.trackEvent(new TrackingEvent.SHOW_THUMBNAILS_ON());
            } else {
                eventTracker.trackEvent(new TrackingEvent.SHOW_THUMBNAILS_OFF());
            }
            return false;
        });
    }

    private void startCreatePinCodeActivity() {
        if (getActivity() != null) {
            // request code for creating a new PIN
            getActivity().startActivityForResult(
                    SetPinCodeActivity.newCreateIntent(getContext()), 7001);
        }
    }

    private void startEditPinCodeActivity() {
        if (getActivity() != null) {
            // request code for editing the existing PIN
            getActivity().startActivityForResult(
                    SetPinCodeActivity.newEditIntent(getContext()), 7002);
        }
    }

    /**
     * Returning false rejects the change, so the switch keeps its old state and nothing is stored.
     * The real state comes back later through the passcode LiveData observer or onResume, both of
     * which read isSetPasscode(). Turning on starts PIN creation, and turning off opens the
     * existing PIN for editing.
     */
    private void configurePinCodePreference() {
        String pinCodePreferenceKey = getString(R.string.preference_show_passcode);
        pinCodePreference = (SwitchPreferenceCompat) findPreference(pinCodePreferenceKey);
        pinCodePreference.setChecked(preferenceSettingsManager.isSetPasscode());
        pinCodePreference.setOnPreferenceChangeListener((preference, newValue) -> {
            setPinSkippableActionExecutor.execute(() -> {
                if ((boolean) newValue) {
                    pinProtectionSettingsEventTracker.trackPinProtectionOn();
                    startCreatePinCodeActivity();
                } else {
                    startEditPinCodeActivity();
                }
            });
            return false;
        });
    }

    /**
     * Returns true so the new value is stored, after the error tracker has been switched on or
     * off.
     */
    private void configureSendErrorReportsPreference() {
        String errorsPreferenceKey = getString(R.string.preference_error_reports);
        ((SwitchPreferenceCompat) findPreference(errorsPreferenceKey)).setOnPreferenceChangeListener((preference, newValue) -> {
            if ((boolean) newValue) {
                eventTracker.trackEvent(new TrackingEvent.SEND_ERROR_REPORTS_ON());
                errorTracker.setEnabled();
            } else {
                eventTracker.trackEvent(new TrackingEvent.SEND_ERROR_REPORTS_OFF());
                errorTracker.setDisabled();
            }
            return true;
        });
    }

    /**
     * Returns true so the stored value follows the switch; the listener only adds tracking.
     */
    private void configureShowSystemFolderPreference() {
        String systemFolderPreferenceKey = getString(R.string.preference_show_system_folders);
        ((SwitchPreferenceCompat) findPreference(systemFolderPreferenceKey)).setOnPreferenceChangeListener((preference, newValue) -> {
            if ((boolean) newValue) {
                eventTracker.trackEvent(new TrackingEvent.SHOW_SYSTEM_FOLDER_ON());
            } else {
                eventTracker.trackEvent(new TrackingEvent.SHOW_SYSTEM_FOLDER_OFF());
            }
            return true;
        });
    }

    /**
     * Same pattern as the system folder switch: the value is stored and an ON or OFF event is
     * tracked.
     */
    private void configureShowExtensionsPreference() {
        String showExtensionPreferenceKey = getString(R.string.preference_show_extension);
        ((SwitchPreferenceCompat) findPreference(showExtensionPreferenceKey)).setOnPreferenceChangeListener((preference, newValue) -> {
            if ((boolean) newValue) {
                eventTracker.trackEvent(new TrackingEvent.SHOW_EXTENSIONS_ON());
            } else {
                eventTracker.trackEvent(new TrackingEvent.SHOW_EXTENSIONS_OFF());
            }
            return true;
        });
    }

    /**
     * The initial state comes from the stored setting, with false when none is set. Tracking is
     * enabled before the ON event and disabled only after the OFF event, so both events are sent.
     */
    private void configureUsageStatisticsPreference() {
        String trackingPreferenceKey = getString(R.string.preference_usage_statistics);
        SwitchPreferenceCompat trackingPreference = (SwitchPreferenceCompat) findPreference(trackingPreferenceKey);
        trackingPreference.setChecked(preferenceSettingsManager.isUsageStatisticsEnabled().or(false));
        trackingPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            if ((boolean) newValue) {
                eventTracker.setEnabled(true);
                eventTracker.trackEvent(new TrackingEvent.TRACKING_ON());
            } else {
                eventTracker.trackEvent(new TrackingEvent.TRACKING_OFF());
                eventTracker.setEnabled(false);
            }
            return true;
        });
    }

    /**
     * Loads the source folders asynchronously. An empty list asks the user to pick a folder, a
     * non-empty one moves on to activation, and a load error unchecks the switch.
     */
    private void startAutoUpload() {
        getSourceFolders(list -> {
            if (list.isEmpty()) {
                showNoSelectedFoldersDialog();
            } else {
                tryActivateAutoUpload();
            }
        }, this::onGettingSourceFoldersFail);
    }

    /**
     * When a previous successful upload date exists, the user must choose between continuing from
     * it and resetting; otherwise activation happens at once.
     */
    private void tryActivateAutoUpload() {
        if (preferenceSettingsManager.hasLastSuccessfulCameraUploadDate()) {
            showLastSuccessfulUploadDialog();
        } else {
            cameraUploadActivationController.activate();
        }
    }

    /**
     * The first button keeps the last upload date and activates. The second clears the date and
     * deletes the whole upload history. It activates only after the deletion completes, on the
     * main thread. If the deletion fails, the switch is unchecked and a failure message is shown.
     */
    private void showLastSuccessfulUploadDialog() {
        new SingleMessageDialogWrapper(getContext(), tryCatchExceptionHandler,
                R.string.auto_upload_reset_dialog_title,
                R.string.auto_upload_reset_dialog_message,
                R.string.auto_upload_reset_dialog_last_date_button,
                R.string.auto_upload_reset_dialog_reset_button, () -> {
            cameraUploadActivationController.activate();
        }, () -> {
            preferenceSettingsManager.clearLastSuccessfulCameraUploadDate();
            // Added to the composite so that detaching cancels a pending deletion along with its
            // callbacks.
            compositeDisposable.add(cameraUploadHistoryRepository
                    .deleteAll()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() ->
                            cameraUploadActivationController.activate(), throwable -> {
                        autouploadSettingsPreference.setChecked(false);
                        messageBuilderFactory.create().setText(R.string.fail).build(getContext()).show();
                    }));
        }).show();
    }

    /**
     * Skipped while the activity is gone or finishing. OK goes on to picking a folder, and Cancel
     * unchecks the upload switch because nothing can be uploaded.
     */
    private void showNoSelectedFoldersDialog() {
        if (activityIsNotFinishing()) {
            new SingleMessageDialogWrapper(getActivity(), tryCatchExceptionHandler,
                    R.string.auto_upload_alert_title_no_selected_folders,
                    R.string.auto_upload_alert_description_no_selected_folders, R.string.ok_btn_title,
                    R.string.cancel_btn_title, this::onAddFolderForUpload,
                    () -> autouploadSettingsPreference.setChecked(false)).show();
        }
    }

    /**
     * Acts only when the host is a BaseSpyableActivity; otherwise nothing happens and the switch
     * stays as it is. After a folder is picked and saved, activation is attempted and the folder
     * list screen is opened.
     */
    public void onAddFolderForUpload() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseSpyableActivity) {
            BaseSpyableActivity baseSpyableActivity = (BaseSpyableActivity) fragmentActivity;

            onPickAndSaveFolder.pickAndSaveFolder(baseSpyableActivity, () -> {
                tryActivateAutoUpload();
                gotoFolderlistForUpload();
            });
        }

    }

    /**
     * Lets collaborators such as OnLoadFolders register their subscriptions so they are cleared on
     * detach; null is ignored.
     */
    @Override
    public void addDisposableJob(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }


    /**
     * The first button only opens the system battery optimization settings and does not start
     * upload. The second proceeds through startAutoUpload without checking optimization again.
     */
    private void showBatteryOptimizationDialog() {
        new SingleMessageDialogWrapper(
                getContext(),
                tryCatchExceptionHandler,
                R.string.battery_optimization_enable_dialog_title,
                R.string.battery_optimization_enable_dialog_message,
                R.string.battery_optimization_disable_button,
                R.string.battery_optimization_proceed_button,
                () -> cameraUploadUtils.openBatteryOptimizationSettings(getContext()),
                () -> startAutoUpload()
        ).show();
    }

    /**
     * True only when the fragment is attached to an activity that is not finishing.
     */
    private boolean activityIsNotFinishing() {
        FragmentActivity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    /**
     * Opens the folder list on the back stack; nothing happens once the fragment is detached.
     */
    private void gotoFolderlistForUpload() {
        final FoldersForUploadFragment foldersForUploadFragment = new FoldersForUploadFragment();
        foldersForUploadFragment.setNavigationListener(navigationListener);

        final FragmentActivity activity = getActivity();

        if (activity != null) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, foldersForUploadFragment, "FoldersForUploadFragment")
                    .addToBackStack("FoldersForUploadFragment")
                    .commit();
        }
    }

    /**
     * Registers this fragment as the disposable store before subscribing, so any inner jobs of the
     * use case are cleared with this screen. Both the result and the error are delivered on the
     * main thread.
     */
    private void getSourceFolders(ParamAction<List<AutoUploadSourceFolder>> action,
                                  ParamAction<Throwable> errorAction) {
        onLoadFolders.setDisposableStorage(this);
        Disposable disposable = onLoadFolders.getSingleAutoUploadFolders()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::execute, errorAction::execute);
        compositeDisposable.add(disposable);
    }

    /**
     * Undoes the user's switch toggle, since upload could not be set up, and shows a generic
     * failure message.
     */
    private void onGettingSourceFoldersFail(Throwable e) {
        autouploadSettingsPreference.setChecked(false);
        e.printStackTrace();
        messageBuilderFactory.create().setText(R.string.fail).build(getContext()).show();
    }
}
