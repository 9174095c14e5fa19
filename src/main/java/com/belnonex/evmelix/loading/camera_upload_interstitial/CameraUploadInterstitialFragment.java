/*
 * Shows the camera-upload introduction screen inside CameraUploadInterstitialActivity: an
 * activation switch and a Continue button whose style follows the switch. Switch changes and
 * button clicks go to the injected presenter. The presenter calls back into the View methods here
 * to show the missing-folders and battery-optimization dialogs, ask for storage permission, open
 * the folder list or close the host. The switch state is mirrored in uploadSwitcherState, so it
 * can be reapplied when listeners are rebound after a configuration change and handed back to the
 * presenter when the folder list is left.
 */
package com.belnonex.evmelix.loading.camera_upload_interstitial;

import android.Manifest;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.belnonex.evmelix.R;
import localization.BaseSpyableActivity;
import com.belnonex.evmelix.core.dexter.BasePermissionListener;
import com.belnonex.evmelix.core.dexter.PermissionsController;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.intent.OpenSettingsAction;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.FoldersForUploadFragment;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickFromInitialFolder;

import javax.inject.Inject;

public class CameraUploadInterstitialFragment extends Fragment implements CameraUploadInterstitial.View {
    public final static String TAG = "CameraUploadInterstitialFragment";
    private SwitchCompat cameraUploadActivationSwitchCompat;
    /**
     * Mirrors the switch's checked state and is updated by the switch listener and by
     * disableAutoUploadSwitcher. It starts false, which the first binding applies to the switch.
     */
    private boolean uploadSwitcherState = false;

    @Inject
    CameraUploadUtils cameraUploadUtils;
    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    CameraUploadInterstitialPresenter presenter;
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;
    @Inject
    ActivityScreenNavigator activityScreenNavigator;
    @Inject
    OnPickFromInitialFolder onPickFromInitialFolder;
    /**
     * Host activity, cast in onCreateView. It is used to toggle the toolbar, show the battery
     * dialog, add the folder list and close the screen.
     */
    private CameraUploadInterstitialActivity cameraUploadInterstitialActivity;

    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.camera_upload_interstitial_fragment, container, false);
        // Injection must come before the presenter is first used a few lines below; nothing
        // touches injected fields until this call.
        inject(ApplicationComponent.from(requireContext()));
        // The cast throws ClassCastException if any other activity hosts this fragment.
        cameraUploadInterstitialActivity = (CameraUploadInterstitialActivity) requireActivity();
        cameraUploadInterstitialActivity.setToolbarVisibility(false);
        // Attaching before the listeners are bound means any listener call triggered during
        // binding already reaches an attached presenter.
        presenter.attach(this);
        findViewAndSubscribeListeners(view);

        return view;
    }

    private void findViewAndSubscribeListeners(android.view.View view) {
        cameraUploadActivationSwitchCompat = view.findViewById(R.id.switchWidget);
        Button continueButton = view.findViewById(R.id.btnContinue);
        // The lambda parameter shadows the field. The field is assigned from it so the state
        // survives a later rebinding.
        cameraUploadActivationSwitchCompat.setOnCheckedChangeListener((buttonView, uploadSwitcherState) -> {
            this.uploadSwitcherState = uploadSwitcherState;
            presenter.onUploadActivationStateChanged(uploadSwitcherState);
            // Background and text colour follow the switch: checking it selects the active
            // drawable and colour, unchecking it selects the inactive pair.
            continueButton.setBackgroundResource(uploadSwitcherState ?
                    R.drawable.camera_upload_interstitial_button_active :
                    R.drawable.camera_upload_interstitial_button_innactive);
            continueButton.setTextColor(getResources().getColor(uploadSwitcherState ?
                    R.color.camera_upload_interstitial_button_text_color_active :
                    R.color.camera_upload_interstitial_button_text_color_inactive));
        });

        continueButton.setOnClickListener(view1 -> {
            // Reads the switch itself rather than the mirrored field. The two agree as long as
            // every change goes through the listener.
            presenter.onContinueClicked(cameraUploadActivationSwitchCompat.isChecked(),
                    activityScreenNavigator, requireActivity());
        });
        // Reapplies the mirrored state. CompoundButton calls the listener only when this actually
        // changes the checked state, so rebinding an unchanged switch does not notify the
        // presenter again.
        cameraUploadActivationSwitchCompat.setChecked(uploadSwitcherState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        android.view.View view = getView();
        if (view != null) {
            findViewAndSubscribeListeners(view);
        }
    }

    @Override
    public void showNoSelectedFoldersDialog() {
        // The positive choice starts folder picking. Cancel unchecks the switch, which reports
        // false to the presenter through the listener if the switch was checked.
        new SingleMessageDialogWrapper(getContext(), tryCatchExceptionHandler,
                R.string.auto_upload_alert_title_no_selected_folders,
                R.string.auto_upload_alert_description_no_selected_folders,
                R.string.ok_btn_title,
                R.string.cancel_btn_title,
                this::onAddFolderForUpload,
                this::onNoSelectedFoldersDialogCancelClick).show();
    }

    @Override
    public void showBatteryOptimizationSettings() {
        cameraUploadUtils.openBatteryOptimizationSettings(getContext());
    }

    @Override
    public void showBatteryOptimizationDialog() {
        new SingleMessageDialogWrapper(cameraUploadInterstitialActivity,
                tryCatchExceptionHandler,
                R.string.battery_optimization_enable_dialog_title,
                R.string.battery_optimization_enable_dialog_message,
                R.string.battery_optimization_disable_button,
                R.string.battery_optimization_proceed_button,
                this::onBatteryOptimizationDialogPositiveClick,
                this::onBatteryOptimizationDialogNegativeClick).show();
    }

    private void showStoragePermissionRequestDialog() {
        messageBuilderFactory.create()
                .setText(getString(R.string.need_storage_permissions_uploading))
                .setDuration(Duration.LONG)
                .setAction(getString(R.string.settings), new OpenSettingsAction(getContext()))
                .build(getContext())
                .show();
    }

    @Override
    public void askStoragePermission() {
        // A grant keeps only the default handling. A denial unchecks the switch, notifying the
        // presenter through its listener, and shows a long snackbar whose action opens app
        // settings.
        BasePermissionListener storagePermissionListener = new BasePermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                super.onPermissionGranted(response);
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                super.onPermissionDenied(response);
                cameraUploadActivationSwitchCompat.setChecked(false);
                showStoragePermissionRequestDialog();
            }
        };
        PermissionsController.checkPermissionWithListener(getContext(), storagePermissionListener,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void close() {
        cameraUploadInterstitialActivity.finish();
    }

    private void onNoSelectedFoldersDialogCancelClick() {
        cameraUploadActivationSwitchCompat.setChecked(false);
    }

    /**
     * Unchecks before notifying the presenter, so the listener's false report reaches the
     * presenter ahead of this dialog click.
     */
    private void onBatteryOptimizationDialogPositiveClick() {
        cameraUploadActivationSwitchCompat.setChecked(false);
        presenter.onBatteryOptimizationDialogPositiveClick();
    }

    private void onBatteryOptimizationDialogNegativeClick() {
        presenter.onSkipBatteryOptimizationClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is asked to recheck on every resume, not only the first.
        presenter.recheckUploadStatus();
    }

    @Override
    public void onDestroy() {
        // Detaches before super, so the presenter drops this view while the fragment is still
        // intact.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showFoldersForUpload() {
        // Shows the toolbar for the folder list, reversing the hiding done in onCreateView.
        cameraUploadInterstitialActivity.setToolbarVisibility(true);
        FoldersForUploadFragment fragment = new FoldersForUploadFragment();
        // The folder list is added over this fragment rather than replacing it, and put on the
        // back stack so Back returns here. commitAllowingStateLoss avoids IllegalStateException
        // when state is already saved, at the cost that the transaction may not be restored.
        cameraUploadInterstitialActivity.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragmentContainerView, fragment, "FoldersForUploadFragment")
                .addToBackStack("FoldersForUploadFragment")
                .commitAllowingStateLoss();
    }

    public void onAddFolderForUpload() {
        // Does nothing unless the host is a BaseSpyableActivity. A detached fragment gets null
        // here, which also fails the instanceof test.
        FragmentActivity callingActivity = getActivity();
        if (callingActivity instanceof BaseSpyableActivity) {
            BaseSpyableActivity baseSpyableActivity = (BaseSpyableActivity) callingActivity;
            presenter.onAddFolderClicked(baseSpyableActivity);
        }
    }

    @Override
    public void disableAutoUploadSwitcher() {
        // Unchecking fires the listener only if the switch was checked, so the field is also
        // cleared directly.
        onNoSelectedFoldersDialogCancelClick();
        uploadSwitcherState = false;
    }

    public void onFoldersListBackPressed() {
        // Gives the presenter the last mirrored switch state so it can decide whether source
        // folders need validating.
        presenter.validateSourceFoldersIfActivated(uploadSwitcherState);
    }
}
