/*
 * Runs the camera-upload settings screen: it binds preference rows to listeners, mirrors stored
 * settings into switches and summaries, and turns user choices into stored settings plus
 * activation requests on uploadController. Dependencies arrive by field injection in
 * bindArguments, which also builds uploadStatusViewModel. onViewCreated then subscribes to the
 * activation state and the status observable, collecting both in compositeDisposable, which
 * onDestroyView clears. Folder names come from a LiveData fetched from folderSource on each
 * onResume and detached in onPause, while the disposables queue is paused and resumed in step.
 * Switch handlers return false, so a switch's checked state changes only when its handler calls
 * setChecked.
 */
package app.settings;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.R;

import app.di2.AppComponent;

import activation.ActionType;

import account.auth.UnusedAppRestrictionController;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import app.analytics6.CameraUploadTracker;
import app.builder.RequestBuilderProvider;
import app.builder.UiState;
import app.camera.upload.CameraUploadScheduler;
import app.camera.upload2.CameraUploadActivationController;
import app.common.BatteryOptimizationUtils;
import app.dialog.InteractionQueue;
import app.dialogs.ConfirmDialogLauncher;
import app.domain.repository.AutoUploadSourceFolder;
import app.files.sync.FileListPresenter;
import app.functional.impl.EmptyListener;
import app.lifecycle2.Releasable;
import app.log.Log2;
import app.permissions.AppSettingsOpener;
import app.throttle.Throttle;
import app.ui.network.NetworkChoiceDialog;
import app.ui.network.NetworkType;
import app.upload.factory.FullMediaAccessChecker;
import autoupload2.AutoUploadScheduler;
import callbacks.ResultCallback;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import factory.Permission;
import factory.PermissionsCheckResult;
import factory.PermissionsController;
import app.checkbox.ButtonPairDialog;
import permission.media.AccessTypes;
import app.folders.FolderSelectionFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import sort.SortListener;

import java.util.List;

public class CameraUploadSettingsFragment extends BaseSettingsFragment implements ResultCallback {
    /**
     * Passed to the video-permission error dialog; the insufficient-permissions dialog uses
     * UiState.idle instead.
     */
    private static final UiState permissionDialogStyle = new UiState.Progress(5);
    
    /**
     * Fields without an access modifier are assigned by SettingsFragmentInjector3 and stay null
     * until injection runs in bindArguments.
     */
    CameraUploadTracker settingsRepository;

    CameraUploadScheduler syncScheduler;

    ConfirmDialogLauncher permissionRequester;

    CameraUploadActivationController uploadController;

    FileListPresenter folderSource;

    PermissionsController mediaTypeSelector;

    PreferenceSettingsManager settingsManager;

    FullMediaAccessChecker permissionChecker;

    AutoUploadScheduler connectivityChecker;

    RequestBuilderProvider dialogBuilder;

    private SwitchPreferenceCompat uploadEnabledPreference;

    private SwitchPreferenceCompat videoUploadPreference;

    private Preference networkTypePreference;

    private Preference foldersPreference;

    private Preference permissionPreference;

    private Preference mobileDataPreference;

    /**
     * Built in bindArguments rather than injected. Its status observable drives the mobile data
     * row, and refreshUploadStatus and onRefreshClick start its checks.
     */
    private UnusedAppRestrictionController uploadStatusViewModel;
    /**
     * Replaced on every onResume by a fresh LiveData from folderSource; onPause detaches
     * folderObserver from whichever instance is current.
     */
    public LiveData<List<AutoUploadSourceFolder>> uploadStateLiveData;
    /**
     * Handed to uploadStatusViewModel at construction, then paused in onPause and resumed in
     * onResume.
     */
    private final InteractionQueue disposables = new InteractionQueue();
    /**
     * The photo switch goes through enableActions and the video switch through disableActions, so
     * the two switches never share a Throttle.
     */
    private final Throttle enableActions = new Throttle();
    private final Throttle disableActions = new Throttle();
    /**
     * The observer and listeners are final fields, so the exact observer instance added in
     * onResume can be removed in onPause.
     */
    private final Observer<List<AutoUploadSourceFolder>> folderObserver = folders -> updateFolderSummary(folders);
    private final SortListener dialogCallback = (dialog, type) -> applyNetworkType(dialog, (NetworkType) type);
    private final Preference.OnPreferenceClickListener networkTypeClickListener = preference -> onNetworkTypeClick(preference);
    private final Preference.OnPreferenceChangeListener switchChangeListener = (preference, value) -> onCameraUploadPreferenceClick(preference, value);
    private final Preference.OnPreferenceChangeListener videoSwitchListener = (preference, value) -> onVideoUploadPreferenceClick(preference, value);
    private final Preference.OnPreferenceClickListener foldersClickListener = preference -> openFoldersForUpload(preference);

    private Optional subscriptions = Optional.empty();
    /**
     * Collects the activation and status subscriptions plus any disposable passed to onResult.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected int getThemeResId() {
        return R.xml.camera_upload_preferences;
    }

    @Override
    public void bindArguments(AppComponent component) {
        // Injection must come first, because the next line reads settingsRepository.
        component.injectSettingsItem(this);
        uploadStatusViewModel = new UnusedAppRestrictionController(requireActivity(), settingsRepository.buildEventConfig(), disposables);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        clearListPadding();
        observeUploadState();
        // Must run before the status subscription below, whose handler writes to
        // mobileDataPreference; that field is null until it is looked up here.
        bindPreferences();
        folderSource.attachView(this);
        notifyListener();
        loadSettings();
        // Status emissions set the mobile data row's summary and enabled state; errors are only
        // logged.
        compositeDisposable.add(uploadStatusViewModel.getStatusObservable().subscribe(value -> updateMobileDataPreference(value), error -> handleStateError(error)));
    }

    private void observeUploadState() {
        // Only INSUFFICIENT_PERMISSIONS reacts, by showing a dialog. An error is logged and, under
        // RxJava rules, ends this subscription.
        compositeDisposable.add(uploadController.getActivationState().subscribe(result -> onPermissionResult(result), error -> handleFolderError(error)));
    }

    private void bindPreferences() {
        uploadEnabledPreference = findPreference(settingsManager.getCameraUploadKey());
        videoUploadPreference = findPreference(settingsManager.getCameraVideoUploadKey());
        networkTypePreference = findPreference(getString(R.string.settings_camera_upload_network_preference));
        foldersPreference = findPreference(getString(R.string.settings_camera_upload_folders_preference));
        permissionPreference = findPreference(getString(R.string.settings_camera_upload_permission_preference));
        mobileDataPreference = findPreference(getString(R.string.settings_camera_upload_mobile_data_preference));
        // The summary reflects the stored cellular flag at bind time; setWifiOnly updates it after
        // later changes.
        networkTypePreference.setSummary(settingsManager.isCellNetAllowedForCameraUpload() ? R.string.settings_camera_upload_network_wifi_mobile : R.string.settings_camera_upload_network_wifi);
        networkTypePreference.setOnPreferenceClickListener(networkTypeClickListener);
        foldersPreference.setOnPreferenceClickListener(foldersClickListener);
        uploadEnabledPreference.setOnPreferenceChangeListener(switchChangeListener);
        videoUploadPreference.setOnPreferenceChangeListener(videoSwitchListener);
        permissionPreference.setOnPreferenceClickListener(preference -> onStoragePermissionClick(preference));
        mobileDataPreference.setOnPreferenceClickListener(preference -> onRefreshClick(preference));
        // Runs after the listeners are attached, yet setChecked on a SwitchPreferenceCompat does
        // not call the change listener, so this correction is neither tracked nor stored.
        syncVideoSwitch();
    }

    private void syncVideoSwitch() {
        // Example: stored video upload is on but full media access is not granted, so the switch
        // shows off while the stored flag stays true.
        if (settingsManager.cameraVideoUpload() && !permissionChecker.isFullMediaAccessGranted(null)) {
            videoUploadPreference.setChecked(false);
        }
    }

    private void onPermissionResult(ActionType action) {
        if (action == ActionType.INSUFFICIENT_PERMISSIONS) {
            showInsufficientPermissionsDialog();
        }
    }

    private void handleFolderError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    /**
     * Returns true so the click counts as handled. The open is tracked even when the fragment has
     * no context and no dialog is shown.
     */
    private boolean onStoragePermissionClick(Preference preference) {
        settingsRepository.trackOpen();
        if (getContext() != null) {
            permissionRequester.show(getContext(), settingsRepository.buildEventConfig(), () -> openStorageSettings(), EmptyListener.INSTANCE, R.string.settings_camera_upload_permission_title);
        }
        return true;
    }

    private boolean onRefreshClick(Preference preference) {
        settingsRepository.trackClose();
        uploadStatusViewModel.startDialogCheck();
        // Returns true to consume the click.
        return true;
    }

    private void handleStateError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private void updateMobileDataPreference(Boolean connected) {
        updatePreferenceState(mobileDataPreference, connected);
    }

    /**
     * Summary and enabled state move together: false gives an "off" summary and a disabled row
     * that can't be clicked until a later true value enables it again.
     */
    private void updatePreferenceState(Preference preference, boolean enabled) {
        if (enabled) {
            preference.setSummary(R.string.settings_summary_on);
        }
        else {
            preference.setSummary(R.string.settings_summary_off);
        }
        preference.setEnabled(enabled);
    }

    private void loadSettings() {
        settingsRepository.flush();
    }

    private void refreshState() {
        updateStorageSummary();
        refreshUploadStatus();
    }

    private boolean onNetworkTypeClick(Preference preference) {
        showNetworkTypeDialog();
        // Returns false after showing the dialog, so the click is not marked as consumed.
        return false;
    }

    private void updateStorageSummary() {
        if (getContext() != null) {
            // The row reads "on" and is enabled only while isBatteryOptimized returns true.
            updatePreferenceState(permissionPreference, BatteryOptimizationUtils.isBatteryOptimized(getContext()));
        }
    }

    private void refreshUploadStatus() {
        uploadStatusViewModel.startStatusCheck();
    }

    private void openStorageSettings() {
        BatteryOptimizationUtils.openBatterySettings(getContext());
    }

    private void clearListPadding() {
        getListView().setPadding(0, 0, 0, 0);
    }

    private void showNetworkTypeDialog() {
        settingsRepository.trackReset();
        // Preselects the dialog from the stored flag: true maps to WIFI_AND_MOBILE, false to WIFI.
        NetworkType selectedType = settingsManager.isCellNetAllowedForCameraUpload() ? NetworkType.WIFI_AND_MOBILE : NetworkType.WIFI;
        NetworkChoiceDialog dialog = new NetworkChoiceDialog(getContext(), selectedType);
        dialog.setListener(dialogCallback);
        dialog.show();
    }

    private void applyNetworkType(Dialog dialog, NetworkType type) {
        settingsRepository.trackUploadType(type);
        // The value passed is true only for WIFI_AND_MOBILE, and it becomes the stored cellular
        // permission.
        setWifiOnly(type == NetworkType.WIFI_AND_MOBILE);
        dialog.dismiss();
    }

    private void setWifiOnly(boolean allowMobile) {
        settingsManager.setCellNetAllowedForCameraUpload(allowMobile);
        // Called after the flag is stored, so anything start() reads sees the new choice.
        syncScheduler.start();
        networkTypePreference.setSummary(allowMobile ? R.string.settings_camera_upload_network_wifi_mobile : R.string.settings_camera_upload_network_wifi);
    }

    private boolean openFoldersForUpload(Preference preference) {
        FolderSelectionFragment selectionFragment = new FolderSelectionFragment();
        selectionFragment.setCallback(listener);
        Fragment fragmentAccessor = getParentFragment();
        // Navigation needs an attached parent; otherwise the click is still consumed but nothing
        // opens. The back stack entry lets Back return to this screen.
        if (fragmentAccessor != null && fragmentAccessor.isAdded()) {
            fragmentAccessor.getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, selectionFragment, "FoldersForUploadFragment")
                    .addToBackStack("FoldersForUploadFragment")
                    .commit();
        }
        return true;
    }

    private boolean onVideoUploadPreferenceClick(Preference preference, Object value) {
        Releasable releasable = () -> onVideoUploadChanged(value);
        disableActions.run(releasable);
        // Returning false stops the preference from toggling itself; the switch changes only when
        // the throttle runs onVideoUploadChanged.
        return false;
    }

    private void onVideoUploadChanged(Object value) {
        Boolean enabled = (Boolean) value;
        // The switch turns on before the permission result arrives; handleUploadChoice turns it
        // back off if the check fails.
        videoUploadPreference.setChecked(enabled);
        settingsRepository.trackVideoToggle(enabled);
        if (enabled) {
            // Turning video on first requests legacy media permissions, and the stored flag is
            // written only in handleUploadChoice. Turning it off leaves the stored flag unchanged
            // here and only requests activation.
            Permission[] permissions = AccessTypes.getLegacyMediaAccess();
            mediaTypeSelector.requestPermissions(permissions, result -> onUploadRequest(result));
        }
        else {
            uploadController.requestPermissionsAndActivate(true);
        }
    }

    private boolean onCameraUploadPreferenceClick(Preference preference, Object value) {
        Releasable releasable = () -> onCameraUploadChanged(value);
        enableActions.run(releasable);
        // Same pattern as the video switch: false keeps the preference from toggling until the
        // throttled handler sets it.
        return false;
    }

    private void onCameraUploadChanged(Object value) {
        Boolean enabled = (Boolean) value;
        uploadEnabledPreference.setChecked(enabled);
        settingsRepository.trackWifiToggle(enabled);
        // The stored flag changes and activation is requested only when settingsManager.cameraPhotoUpload() holds.
        // Otherwise only the switch and tracking change.
        if (settingsManager.cameraPhotoUpload()) {
            settingsManager.setCameraPhotoUpload(enabled);
            uploadController.requestPermissionsAndActivate(true);
        }
    }

    private void onUploadRequest(PermissionsCheckResult result) {
        handleUploadChoice(result);
    }

    private void handleUploadChoice(PermissionsCheckResult result) {
        // Both conditions must hold: allNotGrantedMatch() is true and full media access is
        // granted. If either fails, the stored flag and the switch both become false and an error
        // dialog is built.
        if (shouldEnableUpload(result)) {
            settingsManager.setCameraVideoUpload(true);
            uploadController.requestPermissionsAndActivate(true);
        }
        else {
            settingsManager.setCameraVideoUpload(false);
            videoUploadPreference.setChecked(false);
            showPermissionError();
        }
    }

    private boolean shouldEnableUpload(PermissionsCheckResult result) {
        return result.allNotGrantedMatch() && permissionChecker.isFullMediaAccessGranted(null);
    }

    private void showPermissionError() {
        // Its positive button opens the app settings through AppSettingsOpener, bound to the
        // current activity.
        dialogBuilder.newBuilder()
                .setTitle(R.string.settings_camera_upload_video_permission_message)
                .setPositiveButton(getString(R.string.settings_camera_upload_permission_button), new AppSettingsOpener(getActivity()))
                .setState(permissionDialogStyle)
                .setContext(getActivity())
                .build();
    }

    private void showInsufficientPermissionsDialog() {
        dialogBuilder.newBuilder().setMessage(getString(R.string.settings_camera_upload_insufficient_permissions))
                .setState(UiState.idle)
                .setPositiveButton(getString(R.string.settings_camera_upload_permission_button), new AppSettingsOpener(getActivity()))
                .setContext(getActivity())
                .build();
    }

    private void updateFolderSummary(List<AutoUploadSourceFolder> folders) {
        // The LiveData may deliver null or fire while the activity is finishing; both cases leave
        // the summary unchanged.
        if (isActivityAlive() && folders != null) {
            foldersPreference.setSummary(buildFolderNames(folders));
        }
    }

    private String buildFolderNames(List<AutoUploadSourceFolder> folders) {
        // Example: folders named A and B give "A, B"; an empty list shows the empty-folders string
        // instead of a blank summary.
        if (folders.isEmpty()) {
            return getString(R.string.settings_camera_upload_empty_folders);
        }
        return Stream.of(folders)
                .map(folder -> folder.getFolderName())
                .collect(Collectors.joining(", "));
    }

    private boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    @Override
    public void onPause() {
        if (uploadStateLiveData != null) {
            // Pairs with the observe call in onResume, so a new LiveData on each resume never
            // leaves an older one still attached.
            uploadStateLiveData.removeObserver(folderObserver);
        }
        disposables.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        uploadStateLiveData = folderSource.observeFiles();
        // Observed with the view lifecycle owner, so delivery also stops once the view is
        // destroyed.
        uploadStateLiveData.observe(getViewLifecycleOwner(), folderObserver);
        disposables.resume();
        // Re-reads the permission row and starts a status check on every resume, so changes made
        // while the screen was hidden show up.
        refreshState();
    }

    @Override
    public boolean isActive() {
        // Records a skip and returns false every time it is called.
        settingsRepository.trackSkip();
        return false;
    }
    
    @Override
    public String getTitle() {
        return getResources().getString(R.string.settings_camera_upload_title);
    }

    @Override
    public void onDestroyView() {
        subscriptions.ifPresent(value -> ((ButtonPairDialog) value).show());
        subscriptions = Optional.empty();
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones.
        compositeDisposable.clear();
        super.onDestroyView();
    }
    
    @Override
    public void onResult(Disposable disposable) {
        // Null is ignored; anything else is disposed with the other subscriptions in
        // onDestroyView.
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }
}
