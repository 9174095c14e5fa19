/*
 * Fragment for the camera-upload interstitial screen, with a media switch and a continue button
 * whose events go to a CameraUploadPresenter. On view creation it injects its fields, attaches
 * itself to the presenter and reports its screen state. The presenter then calls back through
 * CameraUploadView to enable, reset, ask for permission or close. The host activity must be a
 * CameraUploadInterstitialActivity.
 */
package draterel;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics4.ScreenState;
import app.builder.RequestBuilderProvider;
import app.builder.UiState;
import app.dialogs.SecondaryDialogLauncher;
import app.di2.AppComponent;
import app.permissions.AppSettingsOpener;
import factory.PermissionsCheckResult;
import factory.PermissionsController;
import localization.BaseSpyableActivity;
import permission.media.AccessTypes;
import query.attributes.AndroidEnvironment;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.loading.camera_upload_interstitial.CameraUploadInterstitialActivity;

public class CameraUploadInterstitialFragment extends Fragment implements CameraUploadView {

    /**
     * Package-visible so CameraUploadInterstitialInjector can assign them; they must be set before
     * onCreateView reaches presenter.attach.
     */
    RequestBuilderProvider requestBuilderProvider;
    PermissionsController permissionsController;
    CameraUploadPresenter presenter;
    SecondaryDialogLauncher dialogLauncher;
    SelectionCallback selectionCallback;
    SafeTaskRunner safeTaskRunner;
    Navigator navigator;

    private SwitchCompat mediaSwitch;
    /**
     * Last switch state seen by the listener; setupViews applies it again, so the switch keeps its
     * value when the views are rewired.
     */
    private boolean switchChecked = false;
    private CameraUploadInterstitialActivity activity;

    /**
     * Listeners are installed before the checked state is restored, so if the restored state
     * differs, setChecked fires onSwitchChanged, which restyles the button and notifies the
     * presenter.
     */
    private void setupViews(View view) {
        mediaSwitch = view.findViewById(R.id.interstitial_screen_camera_roll_switch);
        Button continueButton = view.findViewById(R.id.interstitial_screen_camera_roll_button);

        mediaSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(continueButton, buttonView, isChecked));
        continueButton.setOnClickListener(this::onButtonClicked);
        mediaSwitch.setChecked(switchChecked);
    }

    private ScreenState createScreenState() {
        return new ScreenState.CameraUploadInterstitialScreen()
                .setParamsProvider(new AndroidEnvironment(requireContext()));
    }

    /**
     * Acts only when allNotGranted is false: the switch goes back off and the go-to-settings
     * message appears, while true leaves the switch as it is.
     */
    private void handleMediaAccess(boolean allNotGranted) {
        if (!allNotGranted) {
            mediaSwitch.setChecked(false);
            showPermissionDialog();
        }
    }

    private void onPermissionResult(PermissionsCheckResult checkResult) {
        handleMediaAccess(checkResult.allNotGrantedMatch());
    }

    /**
     * Records the state, tells the presenter, then restyles the button: checked gets the done
     * background with white text, unchecked the plain background with color_black2.
     */
    private void onSwitchChanged(Button button, CompoundButton buttonView, boolean isChecked) {
        this.switchChecked = isChecked;

        presenter.onToggle(isChecked);

        int buttonBackground = isChecked ? R.drawable.camera_upload_done_button_bg : R.drawable.camera_upload_button_bg;
        int disableTextColor = isChecked ? R.color.color_white : R.color.color_black2;
        int textColor = getResources().getColor(disableTextColor);

        button.setBackgroundResource(buttonBackground);
        button.setTextColor(textColor);
    }

    private void onButtonClicked(View view) {
        presenter.onContinue(mediaSwitch.isChecked(), navigator, requireActivity());
    }

    private void onNegativeClick() {
        resetSwitch();
    }

    private void resetSwitch() {
        mediaSwitch.setChecked(false);
    }

    private void showPermissionDialog() {
        requestBuilderProvider.create()
                .setText(getString(R.string.permission_request_dialog_reason_settings))
                .setDuration(UiState.IDLE)
                .setAction(getString(R.string.common_go_to_settings), new AppSettingsOpener(requireContext()))
                .build(requireContext())
                .show();
    }

    @Override
    public void onEnabled() {
        permissionsController.requestPermissions(AccessTypes.getMediaAccess(), this::onPermissionResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.camera_upload_interstitial, container, false);
        // Injection must come first because presenter.attach and setupViews below use the injected
        // fields.
        inject(AppComponent.from(requireContext()));
        // The cast fails with ClassCastException under any other host activity; close() uses this
        // reference.
        activity = (CameraUploadInterstitialActivity) requireActivity();

        // The presenter keeps this ScreenState for its selectionCallback updates; a separate one
        // is sent below.
        presenter.attach(this, createScreenState());

        setupViews(view);
        selectionCallback.select(createScreenState());
        return view;
    }

    protected void inject(AppComponent appComponent) {
        appComponent.injectCameraUploadInterstitialFragment(this);
    }

    @Override
    public void onDestroyView() {
        // Clears pending subscriptions and switches the presenter to the no-op view before the
        // view is torn down, so later results do not reach this fragment.
        presenter.release();
        super.onDestroyView();
    }

    /**
     * Runs on the permission dialog's positive action; it binds only when the host is a
     * BaseSpyableActivity and otherwise does nothing.
     */
    public void onPositiveClick() {
        FragmentActivity targetActivity = getActivity();

        if (targetActivity instanceof BaseSpyableActivity) {
            presenter.bind((BaseSpyableActivity) targetActivity);
        }
    }

    @Override
    public void onDisabled() {
        // Unchecking fires onSwitchChanged only if the switch was on; the explicit assignment
        // covers the case where no change event fires.
        resetSwitch();
        switchChecked = false;
    }

    @Override
    public void showPermissionRequest() {
        dialogLauncher.show(requireContext(), createScreenState(), this::onPositiveClick, this::onNegativeClick);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rewires only while a view exists, applying the listeners and the saved switch state
        // again.
        View view = getView();
        if (view != null) {
            setupViews(view);
        }
    }


    @Override
    public void close() {
        activity.finish();
    }
}
