/*
 * Keeps the pin code state of the settings screen and turns activity results into updates the
 * fragment can observe. The fragment passes each activity result into handle, which combines a
 * CreatePinCodeActivityResultHandler and an EditPinCodeActivityResultHandler and returns the
 * composite's verdict. The first handler's action turns protection on and publishes whether a
 * password is stored. The second opens a dialog whose choices either remove the passcode or post a
 * single event asking for the create pin code activity.
 */
package com.belnonex.evmelix.settings.presentation.view_model;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belnonex.evmelix.activity.activity_result_handler.pin_code.CreatePinCodeActivityResultHandler;
import com.belnonex.evmelix.activity.activity_result_handler.pin_code.EditPinCodeActivityResultHandler;
import com.belnonex.evmelix.bll.password_protection.PasswordProtectionController;
import com.belnonex.evmelix.core.activity.result_handler.CompositeActivityResultHandler;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.dialogs.wrappers.ChoosePasswordOperationDialogWrapper;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.settings.PinProtectionSettingsEventTracker;

import javax.inject.Inject;

public class SettingsViewModel extends ViewModel {
    /**
     * Gets a fresh ViewModelSingleEvent each time the change password choice is taken, so every
     * click produces a distinct value for observers.
     */
    final MutableLiveData<ViewModelSingleEvent<Object>> startCreatePinCodeActivityLiveData = new MutableLiveData<>();
    /**
     * Holds no value until handle first sets it. The value comes from hasPassword, not from which
     * branch ran.
     */
    final MutableLiveData<Boolean> isPasscodeSetLiveData = new MutableLiveData<>();

    final PinProtectionSettingsEventTracker pinProtectionSettingsEventTracker;
    final PasswordProtectionController passwordProtectionController;
    final PreferenceSettingsManager preferenceSettingsManager;

    @Inject
    SettingsViewModel(PinProtectionSettingsEventTracker pinProtectionSettingsEventTracker, PasswordProtectionController passwordProtectionController, PreferenceSettingsManager preferenceSettingsManager) {
        this.pinProtectionSettingsEventTracker = pinProtectionSettingsEventTracker;
        this.passwordProtectionController = passwordProtectionController;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * Returned as LiveData, so callers cannot reach setValue through this type.
     */
    public LiveData<ViewModelSingleEvent<Object>> getStartCreatePinCodeActivityLiveData() {
        return startCreatePinCodeActivityLiveData;
    }

    public LiveData<Boolean> getIsPasscodeSetLiveData() {
        return isPasscodeSetLiveData;
    }

    /**
     * Builds both handlers anew on every call, so the dialog and its listener capture the context
     * passed in this call. The returned boolean is whatever the composite's handleResult returns.
     * The LiveData updates use setValue, so these callbacks must run on the main thread.
     */
    public boolean handle(Context context, int requestCode, int resultCode, Intent intent) {
        return new CompositeActivityResultHandler(
                new CreatePinCodeActivityResultHandler(
                        () -> {
                            // Protection is enabled before the LiveData is updated, so by the time
                            // observers get the new value protection is already on.
                            passwordProtectionController.enablePasswordProtection();
                            isPasscodeSetLiveData.setValue(preferenceSettingsManager.hasPassword());
                        },
                        NullAction.INSTANCE
                ),
                new EditPinCodeActivityResultHandler(
                        () -> new ChoosePasswordOperationDialogWrapper(
                                context,
                                new ChoosePasswordOperationDialogWrapper.ChoosePasswordOperationListener() {

                                    @Override
                                    public void onDeactivatePasswordClick() {
                                        // Order matters here. The passcode is removed from
                                        // preferences before protection is disabled, and
                                        // hasPassword is read last so the LiveData shows the
                                        // state after removal.
                                        pinProtectionSettingsEventTracker.trackPinProtectionOff();
                                        preferenceSettingsManager.clearPassword();
                                        passwordProtectionController.disablePasswordProtection();
                                        isPasscodeSetLiveData.setValue(preferenceSettingsManager.hasPassword());
                                    }

                                    @Override
                                    public void onChangePasswordClick() {
                                        // The change is tracked before the event is posted. The
                                        // new Object is only a payload to wrap, and no data
                                        // travels with the event.
                                        pinProtectionSettingsEventTracker.trackPinProtectionChanged();
                                        startCreatePinCodeActivityLiveData.setValue(new ViewModelSingleEvent<>(new Object()));
                                    }
                                }).show(),
                        NullAction.INSTANCE
                )
        ).handleResult(context, requestCode, resultCode, intent);
    }
}
