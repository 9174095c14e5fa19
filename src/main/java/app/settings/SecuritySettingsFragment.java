/*
 * Shows a preference screen of passcode, analytics, theme, encryption and camera-upload settings,
 * and sends each change to analytics, a stored setting or a longer flow. Click and change
 * listeners are bound in onViewCreated. onResume rebinds the passcode switch and subscribes three
 * Rx streams into one CompositeDisposable that onPause clears. The camera-upload switch rejects
 * its own changes: a throttled flow of battery, folder-count, storage and reset dialogs runs, and
 * the view model's feature stream sets its checked state. The passcode switch likewise launches
 * the PIN activity and is re-read from storage when the view model emits a message.
 */
package app.settings;

import com.belnonex.evmelix.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Single;

import app.crypto.EncryptionManager;

import app.dialogs.ConfirmDialogLauncher;
import app.dialogs.SecondaryDialogLauncher;

import app.common.BatteryOptimizationUtils;
import app.common.LocaleUtils;
import app.common.RxExtensionsKt;

import app.checkbox.ButtonPairDialog;

import app.builder.RequestBuilderProvider;

import app.analytics6.BackupTracker;
import app.analytics6.UploadSettingsTracker;

import app.account.SettingChangeTimestamp;

import activation.ActionType;

import app.analytics4.UseCase;

import app.autoupload.PlayerStore;

import app.camera.upload2.CameraUploadActivationController;

import app.di2.AppComponent;

import app.display2.ActionNotifier;

import app.domain.repository.AutoUploadSourceFolder;

import availability.EncryptionFeatureAvailability;

import app.errors.SettingsListener;

import app.files.sync.FileListPresenter;

import com.belnonex.evmelix.core.system.SystemVersion;

import app.folder.FolderPickCoordinator;

import app.folders.FolderSelectionFragment;

import app.functional.impl.EmptyListener;

import com.belnonex.evmelix.settings.presentation.encryption.GermanOrDutchLocalePredicate;

import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;

import app.log.Log2;

import app.once.ConsumeOnce;

import app.settings.theme.ThemeMapper;

import app.throttle.Throttle;

import callbacks.ResultCallback;

import localization.BaseSpyableActivity;

import task.runner.SafeTaskRunner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyActivity;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.encryption.EncryptionInformationActivity;

import java.util.List;

/**
 * Injected fields below are package-private so the static setters in SettingsFragmentInjector2 can
 * assign them; analytics is already used in onViewCreated, so they must be filled before the view
 * is created.
 */
public class SecuritySettingsFragment extends BaseSettingsFragment implements ResultCallback {
    PlayerStore authService;

    SettingsListener cameraUploadManager;

    EncryptionFeatureAvailability sessionProvider;

    UploadSettingsTracker analytics;

    BackupTracker pinProtectionManager;

    EncryptionManager featureSupport;

    PreferenceSettingsManager settingsManager;

    SafeTaskRunner keyStateProvider;

    RequestBuilderProvider messageFactory;

    FileListPresenter fileRepository;

    FolderPickCoordinator storagePermissionHelper;

    SettingChangeTimestamp activityTracker;

    ActionNotifier linkOpener;

    SecondaryDialogLauncher permissionRequester;

    ConfirmDialogLauncher confirmationHelper;

    CameraUploadActivationController settingsNavigator;


    /**
     * Assigned in bindAutoUploadPreference on each resume and re-checked from isSetPasscode
     * whenever the view model emits a message.
     */
    private SwitchPreferenceCompat autoUploadSwitch;

    /**
     * Holds the camera-upload main switch so the feature stream can set its checked state; user
     * changes go through onEncryptionSwitchChange instead.
     */
    private SwitchPreferenceCompat pinSwitch;

    /**
     * Camera-upload settings entry whose visibility follows the same feature flag as pinSwitch.
     */
    private Preference pinSettingsPreference;
    /**
     * Collects the subscriptions from the resume-time streams, the dialogs and onResult; it is
     * cleared rather than disposed on pause so it can accept new ones on the next resume.
     */
    private final CompositeDisposable disposables;

    /**
     * Each switch has its own Throttle instance, so the passcode flow and the camera-upload flow
     * do not share throttling state.
     */
    private final Throttle pinTaskRunner = new Throttle();
    private final Throttle delayedRunner = new Throttle();

    /**
     * Main-looper handler for the delayed analytics runnables; posting and removal both happen on
     * it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Becomes true only after the enabled runnable has fired and false after the disabled one;
     * seeded from the stored usage-statistics flag, so an already enabled switch reports
     * AutoPinDisabled on its first turn-off.
     */
    private boolean pinSetupPending = false;

    /**
     * Kept as a field so onPinToggled can cancel this exact instance with removeCallbacks; a fresh
     * lambda would never match.
     */
    private final Runnable onPinEnabledRunnable = new Runnable() {
        @Override
        public void run() {
            markPinPending();
        }
    };

    /**
     * Same reason as above: a stable instance that removeCallbacks can find.
     */
    private final Runnable onPinDisabledRunnable = new Runnable() {
        @Override
        public void run() {
            markPinIdle();
        }
    };

    /**
     * Consumes the click by returning true after opening the privacy policy link.
     */
    private final Preference.OnPreferenceClickListener onHelpClickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            onContactSupportClick(preference);
            return true;
        }
    };

    /**
     * Passes on the result of onCameraUploadPreferenceClick, which is false, leaving the click
     * unconsumed after the fragment swap.
     */
    private final Preference.OnPreferenceClickListener onCameraUploadClickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            return onCameraUploadPreferenceClick(preference);
        }
    };

    /**
     * Routes every change of the camera-upload main switch into the throttled flow; the returned
     * false keeps the switch at its old state.
     */
    private final Preference.OnPreferenceChangeListener onEncryptionChangeListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            return onEncryptionSwitchChange(preference, newValue);
        }
    };

    public SecuritySettingsFragment() {
        disposables = new CompositeDisposable();
    }

    /**
     * Used with onErrorReturn so any availability failure counts as unavailable instead of ending
     * the stream.
     */
    private static Boolean falseOnError(Throwable ignored) {
        return Boolean.FALSE;
    }

    /**
     * Opens the system battery-optimization settings for the given context; it is the first action
     * of the battery confirmation dialog.
     */
    private static void requestFileAccess(Context context) {
        BatteryOptimizationUtils.openBatterySettings(context);
    }

    /**
     * Switches the view model off; onEncryptionSetupDone does the same after the reset step
     * completes.
     */
    private void onEncryptionDialogCancel() {
        getViewModel().setEnabled(false);
    }

    private void onEncryptionSetupDone() {
        getViewModel().setEnabled(false);
    }

    /**
     * Clears the stored last successful upload date, then subscribes to authService on the io
     * scheduler. Completion is handled on the main thread and switches the view model off. The
     * subscription joins disposables, so a pause before completion cancels it and leaves the view
     * model unchanged.
     */
    private void startEncryptionSetup() {
        settingsManager.clearLastSuccessfulCameraUploadDate();
        disposables.add(authService.getPlayer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEncryptionSetupDone)
        );
    }

    /**
     * An empty folder list asks for storage access first; a non-empty one goes straight to the
     * last-upload-date check.
     */
    private void onEncryptionStateLoaded(List folders) {
        if (folders.isEmpty()) {
            requestPermissions();
        } else {
            ensureEncryptionDialog();
        }
    }

    private Single<Boolean> getSessionObservable() {
        return sessionProvider.isAvailable();
    }

    /**
     * Each state from the view model is mapped to a Completable and merged by flatMapCompletable;
     * subscribeWithLog tags failures with the class name.
     */
    private void observeActivation() {
        disposables.add(RxExtensionsKt.subscribeWithLog(
                getViewModel().observeState()
                        .flatMapCompletable(action -> buildActionForState((ActionType) action)),
                getClass().getSimpleName()
        ));
    }

    /**
     * Guards dialogs: false when the fragment is detached (null activity) or when the activity is
     * finishing.
     */
    private boolean isActivityActive() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    /**
     * The feature flag sets pinSwitch's checked state and the settings entry's visibility; an
     * error is only logged and ends this subscription until the next resume.
     */
    private void observeSyncState() {
        disposables.add(getViewModel().observeFeature()
                .subscribe(
                        value -> setPinPreferencesEnabled((Boolean) value),
                        value -> logError((Throwable) value)
                )
        );
    }

    /**
     * Only ACTIVATION does work; every other ActionType maps to an already completed Completable
     * so the outer stream moves on.
     */
    private Completable buildActionForState(ActionType actionType) {
        Completable result;
        switch (actionType) {
            case ACTIVATION:
                result = createActivationCompletable();
                break;
            default:
                result = Completable.complete();
                break;
        }
        return result;
    }

    /**
     * Looks up the camera-upload switch and settings entry by key and stores them; either may be
     * null, so listeners are set only on what exists.
     */
    private void bindPinPreferences() {
        SwitchPreferenceCompat compat = (SwitchPreferenceCompat) findPreference(getString(R.string.camera_upload_main_section_key));
        pinSwitch = compat;
        if (compat != null) {
            compat.setOnPreferenceChangeListener(onEncryptionChangeListener);
        }

        Preference preference = findPreference(getString(R.string.camera_upload_settings_key));
        pinSettingsPreference = preference;
        if (preference != null) {
            preference.setOnPreferenceClickListener(onCameraUploadClickListener);
        }
    }

    /**
     * Runs only when a context exists and no last successful upload date is stored; otherwise it
     * completes at once. The folder list is mapped to whether any folder is auto-uploadable, and
     * the started message is shown when it is. Errors are logged as warnings and then swallowed by
     * onErrorComplete, so one failure does not end observeActivation's stream.
     */
    private Completable createActivationCompletable() {
        final Context context = getContext();
        if (context != null && !settingsManager.hasLastSuccessfulCameraUploadDate()) {
            return fileRepository.observeCount()
                    .map(SecuritySettingsFragment::hasAnyFolderMatch)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(saved -> showPinSavedMessage(context, saved))
                    .doOnError(this::logWarning)
                    .ignoreElement()
                    .onErrorComplete();
        }
        return Completable.complete();
    }

    /**
     * Entries come from the SDK-dependent array and the summary shows the current entry; no null
     * check, so the dark-mode key must exist in the loaded layout.
     */
    private void setupListPreference() {
        final ListPreference preference = (ListPreference) findPreference(getString(R.string.preference_dark_mode));
        final String[] entries = getListEntryValues();
        preference.setEntries(entries);
        preference.setSummary(preference.getEntry());
        // The click listener only reports analytics and returns false.
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference1) {
                return onHelpPreferenceClick(preference1);
            }
        });
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference1, Object newValue) {
                return onListPreferenceChanged(preference, entries, preference1, newValue);
            }
        });
    }

    /**
     * Logs the failure and shows the generic fail message; showMessage skips the message when the
     * fragment has no context.
     */
    private void onSetupError(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
        showMessage(getContext(), R.string.fail);
    }

    /**
     * The locale predicate picks the binding: matching locales always show the import-key entry,
     * other locales show it only when encryption is available.
     */
    private void bindEncryptionPreference(Boolean enabled) {
        if (new GermanOrDutchLocalePredicate().satisfied(LocaleUtils.getLocale())) {
            bindEncryptionEnabled(enabled);
        } else {
            bindEncryptionDisabled(enabled);
        }
    }

    // Reports the switch state only after it stayed on or off for a moment
    private void onPinToggled(Boolean value) {
        if (value) {
            // Turning on cancels a pending turn-off, enables tracking at once and reports
            // AutoPinEnabled only after 700 ms. Example: on at 0 ms and off at 400 ms removes the
            // enabled runnable, so AutoPinEnabled never fires; pinSetupPending stays false, so
            // AutoPinDisabled is not sent either.
            mainHandler.removeCallbacks(onPinDisabledRunnable);
            analytics.setTrackingEnabled(true);
            mainHandler.postDelayed(onPinEnabledRunnable, 700L);
        } else {
            // AutoPinDisabled is sent only if an enable was reported earlier, and before tracking
            // itself is switched off 2000 ms later.
            if (pinSetupPending) {
                analytics.track(new UseCase.AutoPinDisabled());
            }
            mainHandler.removeCallbacks(onPinEnabledRunnable);
            mainHandler.postDelayed(onPinDisabledRunnable, 2000L);
        }
    }

    /**
     * Always shows the import-key entry with a summary that depends on whether keys exist; the
     * click target depends on availability.
     */
    private void bindEncryptionEnabled(Boolean enabled) {
        Preference preference = findPreference(getString(R.string.preference_import_key));
        preference.setSummary(
                featureSupport.isEnabled() ? R.string.encryption_imported_keys_exist : R.string.encryption_no_key_imported
        );
        preference.setVisible(true);
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference1) {
                return onEncryptionPreferenceClick(enabled, preference1);
            }
        });
    }

    /**
     * The availability Single becomes an Observable that first emits false, so the entry is bound
     * at once and then rebound with the real value. Example: availability true in a non-matching
     * locale first hides the entry, then shows it with a summary.
     */
    private void observeEncryptionState() {
        disposables.add(getSessionObservable()
                .onErrorReturn(SecuritySettingsFragment::falseOnError)
                .toObservable()
                .startWithItem(Boolean.FALSE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> bindEncryptionPreference(value))
        );
    }

    /**
     * The summary is refreshed only when the entry is visible; the click always opens the key
     * screen.
     */
    private void bindEncryptionDisabled(Boolean enabled) {
        Preference preference = findPreference(getString(R.string.preference_import_key));
        if (enabled) {
            preference.setSummary(featureSupport.isEnabled() ? R.string.encryption_imported_keys_exist : R.string.encryption_no_key_imported);
        }
        preference.setVisible(enabled);
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference2) {
                return onEncryptionKeyClick(preference2);
            }
        });
    }

    /**
     * The key must exist in the layout; findPreference returns null otherwise and the call fails.
     */
    private void bindClickListener(String key, Preference.OnPreferenceClickListener preferenceClickListener) {
        Preference preference = findPreference(key);
        preference.setOnPreferenceClickListener(preferenceClickListener);
    }

    /**
     * The checked state mirrors isSetPasscode, and the change listener returns false, so only that
     * stored value, re-read on messages, ever moves this switch.
     */
    private void bindAutoUploadPreference() {
        autoUploadSwitch = (SwitchPreferenceCompat) findPreference(
                getString(R.string.preference_show_passcode)
        );
        boolean isAutoUploadEnabled = settingsManager.isSetPasscode();
        autoUploadSwitch.setChecked(isAutoUploadEnabled);
        autoUploadSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                return onPinSwitchChanged(preference, newValue);
            }
        });
    }

    /**
     * Clears padding on the fragment's root view; requireView throws before the view exists, so
     * this is called from onViewCreated.
     */
    private void removePadding() {
        View view = requireView();
        view.setPadding(0, 0, 0, 0);
    }

    /**
     * Every binder here except bindPinPreferences uses its preference without a null check, so
     * those keys must exist in the loaded layout.
     */
    private void bindPreferences() {
        bindPinSwitch();
        bindSecureSwitch();
        bindTrackingSwitch();
        bindSyncTimeSwitch();
        bindCameraUploadSwitch();
        setupListPreference();
        bindPinPreferences();
        bindClickListener(getString(R.string.preference_privacy_policy), onHelpClickListener);
    }

    /**
     * Shows the battery confirmation dialog: the first callback opens battery settings, the second
     * re-runs the folder-count check.
     */
    private void startEncryptionFlow(final Context context) {
        confirmationHelper.show(
                context,
                analytics.buildEventConfig(),
                () -> requestFileAccess(context),
                () -> refreshEncryptionState(),
                R.string.battery_optimization_proceed_button
        );
    }

    /**
     * Error-reports switch: its changes start or stop cameraUploadManager and are accepted.
     */
    private void bindCameraUploadSwitch() {
        SwitchPreferenceCompat preference = (SwitchPreferenceCompat) findPreference(getString(R.string.preference_error_reports));
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference2, Object newValue) {
                return onCameraUploadChanged(preference2, newValue);
            }
        });
    }

    /**
     * Two-callback dialog: one switches the view model off, the other clears the stored date and
     * runs the reset in startEncryptionSetup.
     */
    private void showEncryptionDialog() {
        ButtonPairDialog dialog = new ButtonPairDialog(
                getContext(),
                keyStateProvider,
                R.string.auto_upload_reset_dialog_title,
                R.string.auto_upload_reset_dialog_message,
                R.string.auto_upload_reset_dialog_last_date_button,
                R.string.auto_upload_reset_dialog_reset_button,
                () -> onEncryptionDialogCancel(),
                () -> startEncryptionSetup()
        );
        dialog.show();
    }

    /**
     * This switch only reports analytics; its handler returns true so the new value is kept.
     */
    private void bindTrackingSwitch() {
        SwitchPreferenceCompat preference = (SwitchPreferenceCompat) findPreference(getString(R.string.preference_show_extension));
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference2, Object newValue) {
                return onTrackingChanged(preference2, newValue);
            }
        });
    }

    /**
     * No-op without a context, which is the case once the fragment is detached.
     */
    private void showMessage(Context context, int resId) {
        if (context == null) {
            return;
        }

        messageFactory.builder().setMessage(resId).build(context).show();
    }

    private void bindSyncTimeSwitch() {
        SwitchPreferenceCompat preference = (SwitchPreferenceCompat) findPreference(getString(R.string.preference_show_system_folders));
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference2, Object newValue) {
                return onSyncTimeChanged(preference2, newValue);
            }
        });
    }

    /**
     * Loads the folder list once through subscribeWithHandlers and branches in
     * onEncryptionStateLoaded; failures go to onSetupError.
     */
    private void refreshEncryptionState() {
        subscribeWithHandlers(
                new ValueConsumer() {
                    @Override
                    public void accept(Object value) {
                        onEncryptionStateLoaded((List) value);
                    }
                },
                new ValueConsumer() {
                    @Override
                    public void accept(Object value) {
                        onSetupError((Throwable) value);
                    }
                }
        );
    }

    /**
     * Uses a click listener rather than a change listener, so the switch still toggles itself; the
     * handler reads the stored value.
     */
    private void bindSecureSwitch() {
        SwitchPreferenceCompat preference = (SwitchPreferenceCompat) findPreference(getString(R.string.preference_show_thumbnails));
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference2) {
                return onSecureChanged(preference2);
            }
        });
    }

    // Request code 7001: create a new PIN
    private void startPinSetup() {
        if (getActivity() != null) {
            getActivity().startActivityForResult(
                    SetPinCodeActivity.newCreateIntent(getContext()),
                    7001
            );
        }
    }

    /**
     * Reads the stored usage-statistics flag twice: once for the checked state and once to seed
     * pinSetupPending.
     */
    private void bindPinSwitch() {
        SwitchPreferenceCompat preference = (SwitchPreferenceCompat) findPreference(getString(R.string.preference_usage_statistics));
        preference.setChecked(readPinEnabled());
        pinSetupPending = readPinEnabled();
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference2, Object newValue) {
                return onAutoPinChanged(preference2, newValue);
            }
        });
    }

    // Request code 7002: change the existing PIN
    private void startPinVerification() {
        if (getActivity() != null) {
            getActivity().startActivityForResult(
                    SetPinCodeActivity.newEditIntent(getContext()),
                    7002
            );
        }
    }

    /**
     * linkOpener receives the current activity, which getActivity() returns as null once detached.
     */
    private void openUrl(String url, String source) {
        linkOpener.sendMessage(getActivity(), url, source);
    }

    /**
     * The reset dialog appears only when a last successful upload date exists; with none, the view
     * model is simply switched off.
     */
    private void ensureEncryptionDialog() {
        if (settingsManager.hasLastSuccessfulCameraUploadDate()) {
            showEncryptionDialog();
        } else {
            getViewModel().setEnabled(false);
        }
    }

    /**
     * Pie and later use dark_mode_options, older versions the other array; onListPreferenceChanged
     * uses the same index for the entry and for ThemeMapper.
     */
    private String[] getListEntryValues() {
        return getResources().getStringArray(
                SystemVersion.greaterOrEqualToPie()
                        ? R.array.dark_mode_options
                        : R.array.dark_mode_options_android_pre_10
        );
    }

    /**
     * Called from the sync stream after x4. Either field may be null when the layout lacks that
     * preference, so each one is checked first.
     */
    private void setPinPreferencesEnabled(boolean enabled) {
        if (pinSwitch != null) {
            pinSwitch.setChecked(enabled);
        }
        if (pinSettingsPreference != null) {
            pinSettingsPreference.setVisible(enabled);
        }
    }

    /**
     * Attaches this fragment to fileRepository before subscribing. The count result is delivered
     * on the main thread, and the subscription joins disposables, so a pause before it arrives
     * drops the result.
     */
    private void subscribeWithHandlers(ValueConsumer onSuccess, ValueConsumer onError) {
        fileRepository.attachView(this);
        Single single = fileRepository.observeCount()
                .observeOn(AndroidSchedulers.mainThread());
        Consumer consumer = value -> onSuccess.accept(value);
        Consumer consumer2 = value -> onError.accept(value);
        Disposable disposable = single.subscribe(consumer, consumer2);
        disposables.add(disposable);
    }

    /**
     * Replaces the parent's content_frame with the folder picker and puts it on the back stack
     * under the same tag; does nothing without an attached parent.
     */
    private void showFoldersForUpload() {
        final FolderSelectionFragment foldersFragment = new FolderSelectionFragment();
        foldersFragment.setCallback(listener);
        final Fragment fragment = getParentFragment();
        if (fragment != null && fragment.isAdded()) {
            FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, foldersFragment, "FoldersForUploadFragment");
            transaction.addToBackStack("FoldersForUploadFragment");
            transaction.commit();
        }
    }

    /**
     * Falls back to false when the stored flag holds no value.
     */
    private Boolean readPinEnabled() {
        return settingsManager.isUsageStatisticsEnabled().or(Boolean.FALSE);
    }

    private void logError(Throwable t) {
        Log2.errorWithException(getClass().getSimpleName(), t);
    }

    /**
     * Only tracks ThemeClicked; returning false leaves the click unconsumed.
     */
    private boolean onHelpPreferenceClick(Preference preference) {
        analytics.track(new UseCase.ThemeClicked());
        return false;
    }

    /**
     * newValue must be a numeric string that indexes entries. Example: "2" gives index 2 and
     * summary entries[2], and ThemeMapper.toNightMode(2) is applied app-wide through
     * AppCompatDelegate and then tracked.
     */
    private boolean onListPreferenceChanged(ListPreference listPreference, String[] entries, Preference preference, Object newValue) {
        String value = newValue.toString();
        int index = Integer.parseInt(value);
        int newMode = ThemeMapper.toNightMode(index);
        String newEntry = entries[index];
        listPreference.setSummary(newEntry);
        AppCompatDelegate.setDefaultNightMode(newMode);
        analytics.trackMode(newMode);
        return true;
    }

    /**
     * True opens the key screen, false the information screen; the activity is used without a null
     * check.
     */
    private boolean onEncryptionPreferenceClick(Boolean enabled, Preference preference) {
        analytics.track(new UseCase.EncryptionClicked());
        Class cls = enabled
                ? EncryptionKeyActivity.class
                : EncryptionInformationActivity.class;
        Intent intent = new Intent(getContext(), cls);
        getActivity().startActivity(intent);
        return true;
    }

    private boolean onEncryptionKeyClick(Preference preference) {
        analytics.track(new UseCase.EncryptionClicked());

        Intent intent = new Intent(getContext(), EncryptionKeyActivity.class);
        getActivity().startActivity(intent);
        return true;
    }

    /**
     * Shows the secondary dialog only while the activity is active; its action requests storage
     * access and dismissal does nothing.
     */
    private void requestPermissions() {
        if (isActivityActive()) {
            permissionRequester.show(
                    getActivity(),
                    analytics.buildEventConfig(),
                    this::requestStoragePermission,
                    EmptyListener.INSTANCE
            );
        }
    }

    /**
     * True tracks the backup start and opens PIN creation; false opens the edit screen.
     */
    private void onPinSwitchResult(Object newValue) {
        if ((Boolean) newValue) {
            pinProtectionManager.trackBackupStart();
            startPinSetup();
        } else {
            startPinVerification();
        }
    }

    /**
     * Returns false so the passcode switch keeps its state until refreshAutoUploadSwitch re-reads
     * isSetPasscode; the PIN flow runs through pinTaskRunner.
     */
    private boolean onPinSwitchChanged(final Preference preference, final Object newValue) {
        pinTaskRunner.run(() -> onPinSwitchResult(newValue));
        return false;
    }

    private boolean onCameraUploadChanged(Preference p, Object value) {
        if ((Boolean) value) {
            analytics.track(new UseCase.CameraUploadEnabled());
            cameraUploadManager.onStart();
        } else {
            analytics.track(new UseCase.CameraUploadDisabled());
            cameraUploadManager.onStop();
        }
        return true;
    }

    private boolean onTrackingChanged(Preference p, Object newValue) {
        if ((Boolean) newValue) {
            analytics.track(new UseCase.TrackingEnabled());
        } else {
            analytics.track(new UseCase.TrackingDisabled());
        }
        return true;
    }

    /**
     * Stamps the change time before tracking and returns true so the new value is kept.
     */
    private boolean onSyncTimeChanged(Preference p, Object newValue) {
        activityTracker.setValue(System.currentTimeMillis());
        if ((Boolean) newValue) {
            analytics.track(new UseCase.SyncTimeEnabled());
        } else {
            analytics.track(new UseCase.SyncTimeDisabled());
        }
        return true;
    }

    /**
     * Stamps the time and tracks an event based on showThumbnails() at click time; returns false,
     * leaving the click unconsumed.
     */
    private boolean onSecureChanged(Preference p) {
        activityTracker.setValue(System.currentTimeMillis());
        if (settingsManager.showThumbnails()) {
            analytics.track(new UseCase.SecureEnabled());
        } else {
            analytics.track(new UseCase.SecureDisabled());
        }
        return false;
    }

    /**
     * Accepts the change at once; only the analytics reporting is delayed in onPinToggled.
     */
    private boolean onAutoPinChanged(Preference preference, Object newValue) {
        onPinToggled((Boolean) newValue);
        return true;
    }

    /**
     * Fired 700 ms after turning on, unless cancelled by a turn-off in between.
     */
    private void markPinPending() {
        analytics.track(new UseCase.AutoPinEnabled());
        pinSetupPending = true;
    }

    /**
     * Fired 2000 ms after turning off, unless cancelled by a turn-on in between.
     */
    private void markPinIdle() {
        analytics.setTrackingEnabled(false);
        pinSetupPending = false;
    }

    private boolean onContactSupportClick(Preference p) {
        analytics.track(new UseCase.ContactSupportClicked());
        openUrl(getString(R.string.privacy_policy), getString(R.string.config_key_url_privacy_policy));
        return true;
    }

    /**
     * Tracks the click, then opens the camera-upload settings screen in the parent's content_frame
     * with a back-stack entry; without an attached parent only the tracking happens.
     */
    private boolean onCameraUploadPreferenceClick(Preference p) {
        analytics.trackDefault();
        BaseSettingsFragment cameraUploadSettingsFragment = new CameraUploadSettingsFragment();
        cameraUploadSettingsFragment.setListener(listener);
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment.isAdded()) {
            FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, cameraUploadSettingsFragment, "CameraUploadFragment");
            transaction.addToBackStack("CameraUploadFragment");
            transaction.commit();
        }
        return false;
    }

    /**
     * Reports the new value first. Turning on with a context and active battery optimization shows
     * the battery dialog, otherwise it checks folders directly. Turning off only asks the view
     * model to refresh.
     */
    private void onEncryptionToggled(Object value) {
        UploadSettingsTracker analytics = this.analytics;
        analytics.trackFlag((Boolean) value);

        if ((Boolean) value) {
            Context context = getContext();
            if (context != null && BatteryOptimizationUtils.isBatteryOptimized(context)) {
                startEncryptionFlow(context);
            } else {
                refreshEncryptionState();
            }
        } else {
            getViewModel().refresh();
        }
    }

    /**
     * The toggle runs through delayedRunner with 300 as its interval argument; false keeps the
     * switch unchanged until the feature stream sets it.
     */
    private boolean onEncryptionSwitchChange(Preference p, Object value) {
        Releasable action = () -> onEncryptionToggled(value);
        delayedRunner.runThrottled(action, 300);
        return false;
    }

    /**
     * A successful pick runs the date check and opens the folder list; a failed pick changes
     * nothing here.
     */
    private void onEncryptionSetupResult(Boolean success) {
        if (success) {
            ensureEncryptionDialog();
            showFoldersForUpload();
        }
    }

    /**
     * Unchecked view of the raw list; an empty list yields false.
     */
    private static Boolean hasAnyFolderMatch(List list) {
        List<AutoUploadSourceFolder> folders = list;
        return folders.stream()
                .anyMatch(AutoUploadSourceFolder::isAutoUploadable);
    }

    private void showPinSavedMessage(Context context, Boolean saved) {
        if (saved) {
            showMessage(context, R.string.auto_upload_started);
        }
    }

    private void logWarning(Throwable t) {
        Log2.warnWithException(getClass().getSimpleName(), t);
    }

    /**
     * Returns null as the Unit result so this method fits a Kotlin function type.
     */
    private kotlin.Unit startPinSetupFromCallback(Object ignored) {
        startPinSetup();
        return null;
    }

    /**
     * Each ConsumeOnce from the states LiveData is given the PIN-creation callback through
     * runOnce.
     */
    private void observePinCallbacks(ConsumeOnce pinCallbacks) {
        pinCallbacks.runOnce(this::startPinSetupFromCallback);
    }

    /**
     * Ignores the emitted value and re-reads isSetPasscode, so the switch shows the stored state.
     */
    private void refreshAutoUploadSwitch(Boolean value) {
        boolean isAutoUploadEnabled = settingsManager.isSetPasscode();
        autoUploadSwitch.setChecked(isAutoUploadEnabled);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The LiveData observers use the view lifecycle owner, so they stop with the view; the Rx
        // streams are left to onResume.
        super.onViewCreated(view, bundle);
        removePadding();
        bindPreferences();
        notifyListener();
        getViewModel().states()
                .observe(
                        getViewLifecycleOwner(),
                        value -> observePinCallbacks((ConsumeOnce) value)
                );
        getViewModel().messages()
                .observe(
                        getViewLifecycleOwner(),
                        value -> refreshAutoUploadSwitch((Boolean) value)
                );
        analytics.flush();
    }

    /**
     * Only a BaseSpyableActivity host can request the pick; with any other host nothing happens.
     */
    public void requestStoragePermission() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseSpyableActivity) {
            storagePermissionHelper.requestPick(
                    (BaseSpyableActivity) activity,
                    result -> onEncryptionSetupResult(result)
            );
        }
    }

    @Override
    protected int getThemeResId() {
        return R.xml.settings_preferences;
    }

    @Override
    protected void bindArguments(AppComponent appComponent) {
        // Fills the injected fields from the component.
        appComponent.injectSettingsPreference(this);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.settings);
    }

    /**
     * Lets callers hand over a subscription so the next onPause clears it; null is ignored.
     */
    @Override
    public void onResult(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void onPause() {
        // clear() disposes every subscription but keeps the container usable, so onResume can add
        // fresh ones.
        disposables.clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rebinds the passcode switch and resubscribes all three streams, because
        // onPause cleared them.
        bindAutoUploadPreference();
        observeEncryptionState();
        observeSyncState();
        observeActivation();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
