/*
 * Runs the camera upload settings screen. Once the view exists, it looks up three preferences and
 * wires their listeners. It registers itself as the disposable store of OnLoadFolders, reports the
 * screen open and tracks the page. While resumed, it observes the auto-upload folder list and
 * shows the folder names as a summary. The mobile-network choice goes through a radio dialog,
 * video switch changes go through a time-skipping executor, and the folder preference opens
 * FoldersForUploadFragment on the back stack. Work registered by OnLoadFolders and any
 * missing-folder dialog are dropped when the view is destroyed.
 */
package com.belnonex.evmelix.settings.presentation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.sort.RadioItemClickListener;
import com.belnonex.evmelix.core.intent.OpenSettingsAction;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.manager.TimeSkippableActionExecutor;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.loading.camera_upload.autoresume.CameraUploadMobileAutoResumeModel;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.listener.CameraActivationListener;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.camera_upload_dialog.CameraUploadDialog;
import com.belnonex.evmelix.settings.presentation.camera_upload_dialog.CameraUploadType;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.FoldersForUploadFragment;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders;
import com.belnonex.evmelix.tracking.settings.CameraUploadSettingsEventTracker;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class CameraUploadSettingsFragment extends BaseSettingsFragment implements DisposableStorage {
    /**
     * One executor serves every change of the video switch, so successive toggles all pass through
     * the same instance.
     */
    private final TimeSkippableActionExecutor videoPreferenceChangeExecutor = new TimeSkippableActionExecutor();
    public static final String TAG = "CameraUploadFragment";
    @Inject
    CameraUploadActivationController cameraUploadActivationController;
    @Inject
    CameraUploadHistoryRepository cameraUploadHistoryRepository;
    @Inject
    PreferenceSettingsManager preferenceSettingsManager;
    @SnackBarMessage
    @Inject
    MessageBuilderFactory snackBarBuilderFactory;
    @Inject
    CameraUploadMobileAutoResumeModel cameraUploadMobileAutoResumeModel;
    @Inject
    CameraUploadSettingsEventTracker cameraUploadSettingsEventTracker;
    @Inject
    OnLoadFolders onLoadFolders;
    @Inject
    CameraUploadUtils cameraUploadUtils;
    @Inject
    CameraUploadValidator cameraUploadValidator;

    private Preference cameraUploadCellAllowedPreference;
    private SwitchPreferenceCompat cameraVideoUploadPreference;
    private Preference selectFolderPreference;
    /**
     * Hidden and reset in onDestroyView so that no dialog outlives the view.
     */
    private Optional<SingleMessageDialogWrapper> missingSourceFolderDialogWrapper = Optional.empty();
    /**
     * Cleared rather than disposed in onDestroyView, so it can still take new jobs if the view is
     * created again.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Replaced with the LiveData from OnLoadFolders on every onResume.
     */
    public LiveData<List<AutoUploadSourceFolder>> listLiveData;

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupListConfiguration();
        configureCameraUploadController();
        configureCameraUploadPreference();
        // Jobs that OnLoadFolders starts are then added to compositeDisposable and cleared along
        // with the view.
        onLoadFolders.setDisposableStorage(this);
        notifyAboutSettingsScreenOpen();
        trackPage();
    }

    @Override
    protected int getPreferencesResId() {
        return R.xml.camera_upload_preferences;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The LiveData is fetched again on each resume and observed with the view lifecycle.
        // onPause removes the same observer, so repeated resume and pause cycles do not stack
        // observers.
        listLiveData = onLoadFolders.getAutoUploadFolders();
        listLiveData.observe(getViewLifecycleOwner(), foldersObserver);
    }

    @Override
    public void onPause() {
        // The field is null if the fragment pauses before it was ever resumed.
        if(listLiveData != null) {
            listLiveData.removeObserver(foldersObserver);
        }

        super.onPause();
    }

    @Override
    public void addDisposableJob(Disposable disposable) {
        // Null jobs are ignored, not added.
        if(disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Kept as a field so that onPause can remove exactly this instance.
     */
    private final Observer<List<AutoUploadSourceFolder>> foldersObserver = folders -> {
        updateSelectedFoldersPreference(folders);
    };

    @Override
    public void onDestroyView() {
        // Any shown dialog is hidden before the reference is dropped. Pending jobs are cleared
        // before the base view is torn down.
        missingSourceFolderDialogWrapper.ifPresent(SingleMessageDialogWrapper::hide);
        missingSourceFolderDialogWrapper = Optional.empty();
        compositeDisposable.clear();

        super.onDestroyView();
    }

    private void trackPage() {
        cameraUploadSettingsEventTracker.trackPage();
    }

    private void setupListConfiguration() {
        RecyclerView listView = getListView();
        listView.setPadding(0, 0, 0, 0);
    }

    private final CameraActivationListener cameraActivationListener = new CameraActivationListener() {
        @Override
        public void onCameraUploadActivated() {
        }

        @Override
        public void onActivationCancelled(DeactivationReason reason) {
            // Only a permission-based cancellation shows the message; every other reason is
            // ignored.
            if (reason == CameraActivationListener.DeactivationReason.INSUFFICIENT_PERMISSIONS) {
                showStoragePermissionRequiredMessage();
            }
        }
    };

    private void configureCameraUploadController() {
        cameraUploadActivationController.setCameraActivationListener(cameraActivationListener);
    }

    private void configureCameraUploadPreference() {
        // Assumes all three keys exist in camera_upload_preferences. A missing one leaves a null
        // that the following lines dereference.
        cameraVideoUploadPreference = (SwitchPreferenceCompat) findPreference(preferenceSettingsManager.getCameraVideoUploadKey());
        cameraUploadCellAllowedPreference = findPreference(getString(R.string.preference_camera_upload_cell_allowed));
        selectFolderPreference = findPreference(getString(R.string.preference_camera_upload_select_folder));
        // The summary starts from the stored setting: allowed means Wi-Fi and mobile, otherwise
        // Wi-Fi only.
        cameraUploadCellAllowedPreference.setSummary(preferenceSettingsManager.isCellNetAllowedForCameraUpload() ? R.string.camera_upload_wifi_and_mobile_option : R.string.camera_upload_wifi_only_option);
        cameraUploadCellAllowedPreference.setOnPreferenceClickListener(onPreferenceCellNetAllowedClickListener);
        selectFolderPreference.setOnPreferenceClickListener(folderlistForUploadListener);
        cameraVideoUploadPreference.setOnPreferenceChangeListener(onPreferenceVideoUploadClickListener);
    }

    /**
     * The choice is tracked before it is applied. Only WIFI_AND_MOBILE enables the mobile network;
     * any other item stores false.
     */
    private final RadioItemClickListener<CameraUploadType> useCellNetPreferenceItemClick = (dialog, item) -> {
        cameraUploadSettingsEventTracker.trackUploadMobile(item);
        onCellNetItemChecked(item == CameraUploadType.WIFI_AND_MOBILE);
        dialog.dismiss();
    };

    private final Preference.OnPreferenceClickListener onPreferenceCellNetAllowedClickListener = (preference) -> {
        // Returning false leaves the click unconsumed, so the preference keeps its default click
        // handling.
        showCameraUploadDialog();
        return false;
    };

    // The switch is updated by the throttled action, so the direct change is rejected.
    private final Preference.OnPreferenceChangeListener onPreferenceVideoUploadClickListener = (preference, newValue) -> {
        // The action always updates the switch and tracks the value. The stored video setting and
        // reactivation happen only when photo upload is on. For example, with photo upload off,
        // turning video on checks the switch but never calls setCameraVideoUpload.
        Action action = () -> {
            cameraVideoUploadPreference.setChecked((boolean)newValue);
            cameraUploadSettingsEventTracker.trackUploadVideo((boolean)newValue);

            if (preferenceSettingsManager.cameraPhotoUpload()) {
                preferenceSettingsManager.setCameraVideoUpload((boolean) newValue);
                cameraUploadActivationController.activate();
            }
        };

        videoPreferenceChangeExecutor.execute(action);
        return false;
    };

    private final Preference.OnPreferenceClickListener folderlistForUploadListener = (preference) -> {
        // A new screen is built on every click and inherits this screen's navigation listener.
        FoldersForUploadFragment fragment = new FoldersForUploadFragment();
        fragment.setNavigationListener(navigationListener);

        final FragmentActivity activity = getActivity();

        if(activity != null && !activity.isFinishing()) {
            // Replaces the container content and adds the step to the back stack, so back returns
            // here. Nothing happens if the activity is gone or finishing, but the click still
            // counts as handled.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, "FoldersForUploadFragment")
                    .addToBackStack("FoldersForUploadFragment")
                    .commit();

        }

        return true;
    };

    private void showCameraUploadDialog() {
        // The dialog opens with the currently stored choice preselected.
        CameraUploadType currentCameraUploadType = preferenceSettingsManager.isCellNetAllowedForCameraUpload() ? CameraUploadType.WIFI_AND_MOBILE : CameraUploadType.WIFI;
        CameraUploadDialog cameraUploadDialog = new CameraUploadDialog(getContext(), currentCameraUploadType);
        cameraUploadDialog.setItemClickListener(useCellNetPreferenceItemClick);
        cameraUploadDialog.show();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.automatic_camera_upload);
    }

    @Override
    public boolean onNavigateBackClicked() {
        cameraUploadSettingsEventTracker.trackUploadBack();
        // Only adds tracking. It still returns false, as the base does.
        return false;
    }

    private void updateSelectedFoldersPreference(List<AutoUploadSourceFolder> folderList) {
        // Emissions that arrive while the activity is finishing are dropped, and a null list keeps
        // the previous summary.
        if (activityIsNotFinishing() && folderList != null) {
            selectFolderPreference.setSummary(createSelectedFoldersSummary(folderList));
        }
    }

    private String createSelectedFoldersSummary(List<AutoUploadSourceFolder> folderList) {
        // An empty list shows the no-folders text. Otherwise the names are joined, so folders
        // named Camera and Screenshots give "Camera, Screenshots".
        if (folderList.isEmpty()) {
            return getString(R.string.auto_upload_no_selected_folders);
        }

        return Stream.of(folderList).map(AutoUploadSourceFolder::getFolderName).collect(Collectors.joining(", "));
    }

    private void onCellNetItemChecked(boolean isCellNetAllowed) {
        preferenceSettingsManager.setCellNetAllowedForCameraUpload(isCellNetAllowed);
        // The network choice is stored before auto upload resumes, so the resumed work sees the
        // new setting.
        cameraUploadMobileAutoResumeModel.resumeAutoUpload();
        cameraUploadCellAllowedPreference.setSummary(isCellNetAllowed ? R.string.camera_upload_wifi_and_mobile_option : R.string.camera_upload_wifi_only_option);
    }

    private boolean activityIsNotFinishing() {
        FragmentActivity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    private void showStoragePermissionRequiredMessage() {
        // A long snackbar whose action opens the settings through OpenSettingsAction.
        snackBarBuilderFactory.create()
                .setText(getString(R.string.need_storage_permissions_uploading))
                .setDuration(Duration.LONG)
                .setAction(getString(R.string.settings), new OpenSettingsAction(getContext()))
                .build(getContext())
                .show();
    }
}
