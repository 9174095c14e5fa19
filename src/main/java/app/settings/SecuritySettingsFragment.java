package app.settings;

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

import app.actions.ActionType;

import app.analytics4.UseCase;

import app.autoupload.PlayerStore;

import app.camera.upload2.CameraUploadActivationController;

import app.di2.AppComponent;

import app.display2.ActionNotifier;

import app.domain.repository.AutoUploadSourceFolder;

import availability.EncryptionFeatureAvailability;

import app.errors.SettingsListener;

import app.files.sync.FileListPresenter;

import app.flags.FeatureFlags;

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
 * Settings screen for PIN protection, encryption, camera upload, theme and tracking switches.
 * Preferences are bound when the view is created, while observers are re-attached each time the
 * screen resumes. Every subscription goes into one shared container, which is cleared when the
 * screen is torn down.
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


    private SwitchPreferenceCompat autoUploadSwitch;

    private SwitchPreferenceCompat pinSwitch;

    private Preference pinSettingsPreference;
    /**
     * Shared container for every subscription this screen opens. It is cleared in s4, so no
     * callback reaches a fragment that is already gone.
     */
    private final CompositeDisposable disposables;

    /**
     * Throttles PIN switch changes so that a fast double tap does not start two PIN activities.
     */
    private final Throttle pinTaskRunner = new Throttle();
    /**
     * Throttles encryption switch changes, with a 300 ms window set at the call site.
     */
    private final Throttle delayedRunner = new Throttle();

    /**
     * Posts the delayed PIN toggle reports on the main thread, so pending callbacks can be
     * cancelled when the switch flips back.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * True while the auto-PIN switch is seen as on and already reported. It decides whether
     * turning the switch off must also send a disabled event.
     */
    private boolean pinSetupPending = false;

    private final Runnable onPinEnabledRunnable = new Runnable() {
        @Override
        public void run() {
            markPinPending();
        }
    };

    private final Runnable onPinDisabledRunnable = new Runnable() {
        @Override
        public void run() {
            markPinIdle();
        }
    };

    private final Preference.OnPreferenceClickListener onHelpClickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            onContactSupportClick(preference);
            return true;
        }
    };

    private final Preference.OnPreferenceClickListener onCameraUploadClickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            return onCameraUploadPreferenceClick(preference);
        }
    };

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
     * Maps any availability error to false, so the encryption preference is bound as unavailable
     * instead of ending the stream.
     */
    private static Boolean falseOnError(Throwable ignored) {
        return Boolean.FALSE;
    }

    private static void requestFileAccess(Context context) {
        BatteryOptimizationUtils.openBatterySettings(context);
    }

    private void onEncryptionDialogCancel() {
        getViewModel().a0(false);
    }

    private void onEncryptionSetupDone() {
        getViewModel().a0(false);
    }

    /**
     * Clears the confirmation flag before running the setup call. Because of this, a later
     * activation check in createActivationCompletable no longer returns early.
     */
    private void startEncryptionSetup() {
        settingsManager.clearConfirmationRequired();
        disposables.a(authService.execute()
                .H(Schedulers.io())
                .y(AndroidSchedulers.mainThread())
                .E(this::onEncryptionSetupDone)
        );
    }

    /**
     * An empty folder list means nothing is picked yet, so the user is asked for access first.
     * Otherwise it goes straight to the confirmation dialog.
     */
    private void onEncryptionStateLoaded(List folders) {
        if (folders.isEmpty()) {
            requestPermissions();
        } else {
            ensureEncryptionDialog();
        }
    }

    private Single getSessionObservable() {
        return sessionProvider.isAvailable();
    }

    /**
     * Maps each view-model action to a completable. Only ACTIVATION does any work, and every other
     * action completes at once.
     */
    private void observeActivation() {
        disposables.a(RxExtensionsKt.subscribeWithLog(
                getViewModel().c0()
                        .m0(action -> buildActionForState((ActionType) action)),
                getClass().getSimpleName()
        ));
    }

    /**
     * Dialogs are shown only while the host activity exists and is not finishing.
     */
    private boolean isActivityActive() {
        Activity activity = T2();
        return activity != null && !activity.isFinishing();
    }

    private void observeSyncState() {
        disposables.a(getViewModel().d0()
                .f1(
                        value -> setPinPreferencesEnabled((Boolean) value),
                        value -> logError((Throwable) value)
                )
        );
    }

    private Completable buildActionForState(ActionType actionType) {
        Completable result;
        switch (actionType) {
            case ACTIVATION:
                result = createActivationCompletable();
                break;
            default:
                result = Completable.j();
                break;
        }
        return result;
    }

    /**
     * Both preferences may be missing from the layout, so each one is null-checked before a
     * listener is attached.
     */
    private void bindPinPreferences() {
        SwitchPreferenceCompat compat = (SwitchPreferenceCompat) B1(A3(2131886500));
        pinSwitch = compat;
        if (compat != null) {
            compat.setOnPreferenceChangeListener(onEncryptionChangeListener);
        }

        Preference preference = B1(A3(2131886493));
        pinSettingsPreference = preference;
        if (preference != null) {
            preference.setOnPreferenceClickListener(onCameraUploadClickListener);
        }
    }

    /**
     * Shows the saved message only when a context exists, confirmation is no longer required, and
     * at least one folder is auto-uploadable. Errors are logged as warnings and then dropped, so
     * the activation stream keeps running.
     */
    private Completable createActivationCompletable() {
        final Context context = Z2();
        if (context != null && !settingsManager.isConfirmationRequired()) {
            return fileRepository.getFolders()
                    .D(SecuritySettingsFragment::hasAnyFolderMatch)
                    .E(AndroidSchedulers.mainThread())
                    .q(saved -> showPinSavedMessage(context, (Boolean) saved))
                    .o(this::logWarning)
                    .B()
                    .z();
        }
        return Completable.j();
    }

    /**
     * The entries come from one of two arrays chosen by the feature flag. The selected value is
     * stored as an index into that same array.
     */
    private void setupListPreference() {
        final ListPreference preference = (ListPreference) B1(A3(2131887922));
        final String[] entries = getListEntryValues();
        preference.d1(entries);
        preference.H0(preference.Z0());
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

    private void onSetupError(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
        showMessage(Z2(), 2131887207);
    }

    /**
     * The locale decides which binding is used. In the locale-supported branch the preference is
     * always enabled, and a click opens either the key screen or the information screen. In the
     * other branch, enabling follows the availability value, and a click always opens the key
     * screen.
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
            mainHandler.removeCallbacks(onPinDisabledRunnable);
            analytics.setPending(true);
            mainHandler.postDelayed(onPinEnabledRunnable, 700L);
        } else {
            if (pinSetupPending) {
                analytics.track(new UseCase.AutoPinDisabled());
            }
            mainHandler.removeCallbacks(onPinEnabledRunnable);
            mainHandler.postDelayed(onPinDisabledRunnable, 2000L);
        }
    }

    private void bindEncryptionEnabled(Boolean enabled) {
        Preference preference = B1(A3(2131887935));
        preference.G0(
                featureSupport.isEnabled() ? 2131887075 : 2131887101
        );
        preference.L0(true);
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference1) {
                return onEncryptionPreferenceClick(enabled, preference1);
            }
        });
    }

    /**
     * Starts with false so the preference is bound right away. Repeated equal values are skipped,
     * and the binding is done on the observing scheduler.
     */
    private void observeEncryptionState() {
        disposables.a(getSessionObservable()
                .H(SecuritySettingsFragment::falseOnError)
                .T()
                .c1(Boolean.FALSE)
                .observeOn(AndroidSchedulers.mainThread())
                .e1(value -> bindEncryptionPreference((Boolean) value))
        );
    }

    private void bindEncryptionDisabled(Boolean enabled) {
        Preference preference = B1(A3(2131887935));
        if (enabled) {
            preference.G0(featureSupport.isEnabled() ? 2131887075 : 2131887101);
        }
        preference.L0(enabled);
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference2) {
                return onEncryptionKeyClick(preference2);
            }
        });
    }

    private void bindClickListener(String key, Preference.OnPreferenceClickListener preferenceClickListener) {
        Preference preference = B1(key);
        preference.setOnPreferenceClickListener(preferenceClickListener);
    }

    /**
     * Shows the stored setting instead of the switch's own persisted state. The change listener
     * then returns false, so the value only changes through the PIN activities.
     */
    private void bindAutoUploadPreference() {
        autoUploadSwitch = (SwitchPreferenceCompat) B1(
                A3(2131887947)
        );
        boolean isAutoUploadEnabled = settingsManager.isAutoUploadEnabled();
        autoUploadSwitch.S0(isAutoUploadEnabled);
        autoUploadSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                return onPinSwitchChanged(preference, newValue);
            }
        });
    }

    private void removePadding() {
        View view = E5();
        view.setPadding(0, 0, 0, 0);
    }

    /**
     * bindPinPreferences has to run after the other bindings, because setPinPreferencesEnabled
     * relies on the fields it fills in.
     */
    private void bindPreferences() {
        bindPinSwitch();
        bindSecureSwitch();
        bindTrackingSwitch();
        bindSyncTimeSwitch();
        bindCameraUploadSwitch();
        setupListPreference();
        bindPinPreferences();
        bindClickListener(A3(2131887941), onHelpClickListener);
    }

    /**
     * First goes to the battery settings. Afterwards the flow continues with a reload of the
     * encryption state.
     */
    private void startEncryptionFlow(final Context context) {
        confirmationHelper.show(
                context,
                analytics.getSource(),
                () -> requestFileAccess(context),
                () -> refreshEncryptionState(),
                2131886467
        );
    }

    private void bindCameraUploadSwitch() {
        SwitchPreferenceCompat preference = (SwitchPreferenceCompat) B1(A3(2131887924));
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference2, Object newValue) {
                return onCameraUploadChanged(preference2, newValue);
            }
        });
    }

    private void showEncryptionDialog() {
        ButtonPairDialog dialog = new ButtonPairDialog(
                Z2(),
                keyStateProvider,
                2131886321,
                2131886319,
                2131886318,
                2131886320,
                () -> onEncryptionDialogCancel(),
                () -> startEncryptionSetup()
        );
        dialog.show();
    }

    private void bindTrackingSwitch() {
        SwitchPreferenceCompat preference = (SwitchPreferenceCompat) B1(A3(2131887946));
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference2, Object newValue) {
                return onTrackingChanged(preference2, newValue);
            }
        });
    }

    private void showMessage(Context context, int resId) {
        if (context == null) {
            return;
        }

        messageFactory.builder().a(resId).e(context).a();
    }

    private void bindSyncTimeSwitch() {
        SwitchPreferenceCompat preference = (SwitchPreferenceCompat) B1(A3(2131887948));
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference2, Object newValue) {
                return onSyncTimeChanged(preference2, newValue);
            }
        });
    }

    /**
     * Loads the folders and hands either the list or the error to the given handlers.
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
     * Returns false from the click handler, so the switch does not toggle by itself. The event is
     * chosen from the stored setting.
     */
    private void bindSecureSwitch() {
        SwitchPreferenceCompat preference = (SwitchPreferenceCompat) B1(A3(2131887949));
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference2) {
                return onSecureChanged(preference2);
            }
        });
    }

    // Request code 7001: create a new PIN
    private void startPinSetup() {
        if (T2() != null) {
            T2().startActivityForResult(
                    SetPinCodeActivity.newCreateIntent(Z2()),
                    7001
            );
        }
    }

    /**
     * pinSetupPending is seeded from the stored value, so turning off a PIN that was already on
     * still sends the disabled event.
     */
    private void bindPinSwitch() {
        SwitchPreferenceCompat preference = (SwitchPreferenceCompat) B1(A3(2131887952));
        preference.S0(readPinEnabled());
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
        if (T2() != null) {
            T2().startActivityForResult(
                    SetPinCodeActivity.newEditIntent(Z2()),
                    7002
            );
        }
    }

    private void openUrl(String url, String source) {
        linkOpener.sendMessage(T2(), url, source);
    }

    /**
     * Shows the confirmation dialog only when it is still required. Otherwise the view-model flag
     * is reset at once.
     */
    private void ensureEncryptionDialog() {
        if (settingsManager.isConfirmationRequired()) {
            showEncryptionDialog();
        } else {
            getViewModel().a0(false);
        }
    }

    private String[] getListEntryValues() {
        return getResources().getStringArray(
                FeatureFlags.isEnabled()
                        ? 2130903056
                        : 2130903057
        );
    }

    /**
     * Called from the sync stream after x4, so both fields must already be bound. Otherwise these
     * calls throw a NullPointerException.
     */
    private void setPinPreferencesEnabled(boolean enabled) {
        pinSwitch.S0(enabled);
        pinSettingsPreference.L0(enabled);
    }

    /**
     * Registers this fragment as the callback before subscribing. The subscription joins the
     * shared container, so it is disposed together with the screen.
     */
    private void subscribeWithHandlers(ValueConsumer onSuccess, ValueConsumer onError) {
        fileRepository.register(this);
        Single single = fileRepository.getFolders()
                .E(AndroidSchedulers.mainThread());
        Consumer consumer = value -> onSuccess.accept(value);
        Consumer consumer2 = value -> onError.accept(value);
        Disposable disposable = single.M(consumer, consumer2);
        disposables.a(disposable);
    }

    /**
     * The fragment is added only while the parent fragment is added. It is pushed onto the back
     * stack, so back returns to this screen.
     */
    private void showFoldersForUpload() {
        final FolderSelectionFragment foldersFragment = new FolderSelectionFragment();
        foldersFragment.setListener(listener);
        final Fragment fragment = n3();
        if (fragment != null && fragment.M3()) {
            FragmentTransaction transaction = fragment.Y2().n();
            transaction.t(2131297949, foldersFragment, "FoldersForUploadFragment");
            transaction.g("FoldersForUploadFragment");
            transaction.i();
        }
    }

    private Boolean readPinEnabled() {
        return (Boolean) settingsManager.getPinEnabled().h(Boolean.FALSE);
    }

    private void logError(Throwable t) {
        Log2.errorWithException(getClass().getSimpleName(), t);
    }

    private boolean onHelpPreferenceClick(Preference preference) {
        analytics.track(new UseCase.ThemeClicked());
        return false;
    }

    /**
     * The new value is an index string such as "2". That index picks both the night mode and the
     * summary entry, so a value outside the entries array throws.
     */
    private boolean onListPreferenceChanged(ListPreference listPreference, String[] entries, Preference preference, Object newValue) {
        String value = newValue.toString();
        int index = Integer.parseInt(value);
        int newMode = ThemeMapper.toNightMode(index);
        String newEntry = entries[index];
        listPreference.H0(newEntry);
        AppCompatDelegate.setDefaultNightMode(newMode);
        analytics.trackNightMode(newMode);
        return true;
    }

    private boolean onEncryptionPreferenceClick(Boolean enabled, Preference preference) {
        analytics.track(new UseCase.EncryptionClicked());
        Class cls = enabled
                ? EncryptionKeyActivity.class
                : EncryptionInformationActivity.class;
        Intent intent = new Intent(Z2(), cls);
        T2().startActivity(intent);
        return true;
    }

    private boolean onEncryptionKeyClick(Preference preference) {
        analytics.track(new UseCase.EncryptionClicked());

        Intent intent = new Intent(Z2(), EncryptionKeyActivity.class);
        T2().startActivity(intent);
        return true;
    }

    private void requestPermissions() {
        if (isActivityActive()) {
            permissionRequester.show(
                    T2(),
                    analytics.getSource(),
                    this::requestStoragePermission,
                    EmptyListener.INSTANCE::ignore
            );
        }
    }

    private void onPinSwitchResult(Object newValue) {
        if ((Boolean) newValue) {
            pinProtectionManager.onPinSetupStarted();
            startPinSetup();
        } else {
            startPinVerification();
        }
    }

    /**
     * Returns false so the switch keeps its old state. The real state comes back later through
     * refreshAutoUploadSwitch.
     */
    private boolean onPinSwitchChanged(final Preference preference, final Object newValue) {
        pinTaskRunner.run(() -> onPinSwitchResult(newValue));
        return false;
    }

    private boolean onCameraUploadChanged(Preference p, Object value) {
        if ((Boolean) value) {
            analytics.track(new UseCase.CameraUploadEnabled());
            cameraUploadManager.enable();
        } else {
            analytics.track(new UseCase.CameraUploadDisabled());
            cameraUploadManager.disable();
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
     * Records the time of the change before reporting the new state.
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

    private boolean onSecureChanged(Preference p) {
        activityTracker.setValue(System.currentTimeMillis());
        if (settingsManager.isSecureEnabled()) {
            analytics.track(new UseCase.SecureEnabled());
        } else {
            analytics.track(new UseCase.SecureDisabled());
        }
        return false;
    }

    private boolean onAutoPinChanged(Preference preference, Object newValue) {
        onPinToggled((Boolean) newValue);
        return true;
    }

    private void markPinPending() {
        analytics.track(new UseCase.AutoPinEnabled());
        pinSetupPending = true;
    }

    private void markPinIdle() {
        analytics.setPending(false);
        pinSetupPending = false;
    }

    private boolean onContactSupportClick(Preference p) {
        analytics.track(new UseCase.ContactSupportClicked());
        openUrl(A3(2131887956), A3(2131886642));
        return true;
    }

    private boolean onCameraUploadPreferenceClick(Preference p) {
        analytics.trackCameraUploadOpened();
        BaseSettingsFragment cameraUploadSettingsFragment = new CameraUploadSettingsFragment();
        cameraUploadSettingsFragment.setListener(listener);
        Fragment fragment = n3();
        if (fragment != null && fragment.M3()) {
            FragmentTransaction transaction = fragment.Y2().n();
            transaction.t(2131297949, cameraUploadSettingsFragment, "CameraUploadFragment");
            transaction.g("CameraUploadFragment");
            transaction.i();
        }
        return false;
    }

    /**
     * Turning the switch on while battery optimisation is active sends the user to the battery
     * settings first. Otherwise the folders are loaded directly. Turning it off hands over to the
     * view model.
     */
    private void onEncryptionToggled(Object value) {
        UploadSettingsTracker analytics = this.analytics;
        analytics.trackCameraUploadToggled((Boolean) value);

        if ((Boolean) value) {
            Context context = Z2();
            if (context != null && BatteryOptimizationUtils.isBatteryOptimized(context)) {
                startEncryptionFlow(context);
            } else {
                refreshEncryptionState();
            }
        } else {
            getViewModel().b0();
        }
    }

    /**
     * Returns false so the switch shows the new state only after the flow confirms it.
     */
    private boolean onEncryptionSwitchChange(Preference p, Object value) {
        Releasable action = () -> onEncryptionToggled(value);
        delayedRunner.runThrottled(action, 300);
        return false;
    }

    /**
     * Only a successful pick goes on to the confirmation and the folder selection screen.
     */
    private void onEncryptionSetupResult(Boolean success) {
        if (success) {
            ensureEncryptionDialog();
            showFoldersForUpload();
        }
    }

    /**
     * Returns true when at least one folder can be auto-uploaded. An empty list returns false.
     */
    private static Boolean hasAnyFolderMatch(List list) {
        List<AutoUploadSourceFolder> folders = list;
        return folders.stream()
                .anyMatch(AutoUploadSourceFolder::isAutoUploadable);
    }

    private void showPinSavedMessage(Context context, Boolean saved) {
        if (saved) {
            showMessage(context, 2131886325);
        }
    }

    private void logWarning(Throwable t) {
        Log2.warnWithException(getClass().getSimpleName(), t);
    }

    /**
     * The return value is ignored, so null is returned.
     */
    private Tr.s_2 startPinSetupFromCallback(Object ignored) {
        startPinSetup();
        return null;
    }

    /**
     * The pin callback is consumed once, so a redelivered event does not start PIN setup again.
     */
    private void observePinCallbacks(ConsumeOnce pinCallbacks) {
        pinCallbacks.runOnce(this::startPinSetupFromCallback);
    }

    private void refreshAutoUploadSwitch(Boolean value) {
        boolean isAutoUploadEnabled = settingsManager.isAutoUploadEnabled();
        autoUploadSwitch.S0(isAutoUploadEnabled);
    }

    /**
     * Binds the preferences once per view. The LiveData observers are tied to the view lifecycle.
     */
    @Override
    public void B4(View view, Bundle bundle) {
        super.B4(view, bundle);
        removePadding();
        bindPreferences();
        onPreferencesBound();
        getViewModel().f0()
                .i(
                        H3(),
                        value -> observePinCallbacks((ConsumeOnce) value)
                );
        getViewModel().e0()
                .i(
                        H3(),
                        value -> refreshAutoUploadSwitch((Boolean) value)
                );
        analytics.trackScreenOpened();
    }

    public void requestStoragePermission() {
        FragmentActivity activity = T2();
        if (activity instanceof BaseSpyableActivity) {
            storagePermissionHelper.requestPick(
                    (BaseSpyableActivity) activity,
                    result -> onEncryptionSetupResult((Boolean) result)
            );
        }
    }

    @Override
    protected int getPreferencesResId() {
        return 2132082703;
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.injectSettingsPreference(this);
    }

    @Override
    public String getTitle() {
        return getResources().getString(2131888200);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.a(disposable);
        }
    }

    /**
     * Clears subscriptions before the superclass teardown, so no callback touches a view that is
     * being destroyed.
     */
    @Override
    public void s4() {
        disposables.e();
        super.s4();
    }

    /**
     * Re-subscribes on every resume, and the auto-upload switch is reread from storage each time.
     */
    @Override
    public void x4() {
        super.x4();
        bindAutoUploadPreference();
        observeEncryptionState();
        observeSyncState();
        observeActivation();
    }

    @Override
    public void z4() {
        super.z4();
    }
}
