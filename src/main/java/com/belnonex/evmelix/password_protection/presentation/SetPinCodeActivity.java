/*
 * Screen for creating a PIN or checking an existing one, in the mode passed in the launching
 * intent. onCreate injects dependencies, binds the views, wires up the numeric keypad and builds a
 * SharedPinStorage from the injected cipher and settings manager. onStart builds the presenter for
 * the mode and starts it, and onStop cancels any pending prompt timer and stops the presenter.
 * Keypad presses edit the PIN display and, once it is complete, hand the PIN to the presenter. The
 * presenter calls back into one of two listeners, which update the title and icon, show a dialog
 * or finish with a result code.
 */
package com.belnonex.evmelix.password_protection.presentation;

import com.belnonex.evmelix.core.views.keyboard.Keys;
import com.belnonex.evmelix.core.views.keyboard.NumericKeyboard;
import com.belnonex.evmelix.core.views.keyboard.NumericKeyboardListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics6.BackupTracker;
import app.builder.RequestBuilderProvider;
import app.di2.AppComponent;
import navigation.BackPressBlocker;
import app.pin.PinMode;
import app.pin.PinPresenter;
import app.pincode.PinStorage;
import app.pincode.SharedPinStorage;
import app.textstate.EditController;
import app.textstate.EditView;
import app.textstate.TextEditorImpl;
import app.ui.WindowController;
import app.validation2.DefaultValidationController;
import app.validation2.ValidationPresenter;
import app.validation2.ValidationView;
import crypto.cipher.CipherWrapper;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.component.PinDisplayView;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class SetPinCodeActivity extends AppCompatActivity {

    /**
     * These fields are package-private so SetPinCodeActivityInjector can assign them; they stay
     * null until AppComponent injection runs in onCreate.
     */
    BackupTracker sessionTracker;
    RequestBuilderProvider navigator;
    CipherWrapper cipher;
    PreferenceSettingsManager settingsManager;
    private PinPresenter controller;
    private NumericKeyboard keypad;
    private PinStorage pinCodeRepository;
    private ImageView iconView;
    private StylizedTextView titleText;
    private PinMode pinCodeType;
    private Disposable pendingTimer;
    private PinDisplayView pinCodeView;

    private final NumericKeyboardListener keypadListener = new NumericKeyboardListener() {
        @Override
        public void onKeyPressed(Keys info) {
            if (info == Keys.BACKSPACE) {
                pinCodeView.removeLastDigit();
            } else {
                pinCodeView.addDigit(info);
            }
            // Completion is checked after every key, backspace included, so the PIN goes to the
            // presenter as soon as its last digit is entered, with no confirm key.
            if (pinCodeView.isComplete()) {
                controller.submitPin(pinCodeView.getEnteredPinCode());
            }
        }
    };

    /**
     * Callbacks for CREATE mode, driven by EditController.
     */
    private final EditView createListener = new EditView() {
        @Override
        public void showIdle() {
            resetPinInput();
        }

        @Override
        public void showEmpty() {
            showMessageResource(R.string.enter_pin,
                    R.color.title_text_color_secondary_old,
                    R.drawable.ic_secure_drawable);
        }

        @Override
        public void showConfirmed() {
            // CREATE mode ends with result code 4, which is different from the 2 used when a PIN
            // is verified in EDIT mode.
            finishWithResultCode(4);
        }

        @Override
        public void showFilled() {
            showMessageResource(R.string.reenter_pin,
                    R.color.errorTxtColor,
                    R.drawable.ic_error_icon);
        }

        @Override
        public void reset() {
            // The second entry did not match the first: both are dropped and the user starts over.
            showDialogResource(R.string.incorrect_pin);
        }
    };

    /**
     * Callbacks for EDIT mode, driven by ValidationPresenter.
     */
    private final ValidationView editListener = new ValidationView() {
        @Override
        public void reset() {
            resetPinInput();
        }

        @Override
        public void showValid() {
            // In EDIT mode a correct PIN ends the screen with result code 2, which the caller takes
            // as the PIN verified.
            cancel();
        }

        @Override
        public void setErrorVisible(boolean visible) {
            if (visible) {
                // The error is shown at once, and the prompt comes back after a delay.
                showMessageResource(R.string.incorrect_pin,
                        R.color.errorTxtColor,
                        R.drawable.ic_error_icon);
                showErrorAfterDelay(R.string.enter_pin,
                        R.color.title_text_color_secondary_old,
                        R.drawable.ic_secure_drawable);
            } else {
                showMessageResource(R.string.enter_pin,
                        R.color.title_text_color_secondary_old,
                        R.drawable.ic_secure_drawable);
            }
        }
    };

    /**
     * Both factories set CAN_BE_CLOSED to true. An intent without that extra reads as false in
     * setupNavigation, and back presses are then blocked.
     */
    public static Intent newCreateIntent(Context context) {
        return new Intent(context, SetPinCodeActivity.class)
                .putExtra("KEY_PIN_CODE_TYPE", PinMode.CREATE)
                .putExtra("CAN_BE_CLOSED", true);
    }

    public static Intent newEditIntent(Context context) {
        return new Intent(context, SetPinCodeActivity.class)
                .putExtra("KEY_PIN_CODE_TYPE", PinMode.EDIT)
                .putExtra("CAN_BE_CLOSED", true);
    }

    private void resetPinInput() {
        pinCodeView.clear();
    }

    private void setupNavigation() {
        if (!getIntent().getBooleanExtra("CAN_BE_CLOSED", false)) {
            getOnBackPressedDispatcher().addCallback(this, new BackPressBlocker());
        }
    }

    private void bindViews() {
        pinCodeView = findViewById(R.id.pin_code_view);
        keypad = findViewById(R.id.keypad);
        titleText = findViewById(R.id.tv_title);
        iconView = findViewById(R.id.iv_lock);
    }

    /**
     * Each call builds a new presenter on the shared pinCodeRepository. A null mode, as from an
     * intent without the extra, makes the switch throw NullPointerException before it reaches
     * default.
     */
    private PinPresenter createController(PinMode type) {
        switch (type) {
            case CREATE:
                return new EditController(
                        createListener,
                        new TextEditorImpl(
                                pinCodeRepository
                        )
                );
            case EDIT:
                return new ValidationPresenter(
                        editListener,
                        new DefaultValidationController(
                                pinCodeRepository
                        )
                );
            default: {
                throw new RuntimeException("Unhandled PinCodeActivityType: " + type);
            }
        }
    }

    private void cancel() {
        finishWithResultCode(2);
    }

    private void finishWithResultCode(int resultCode) {
        setResult(resultCode);
        finish();
    }

    private void setupWindowSecurity() {
        WindowController windowController = new WindowController(getWindow());
        windowController.setImmersiveLayout();
        windowController.enterFullscreen();
    }

    private void showMessageResource(int message, int color, int icon) {
        showStatusView(getString(message), color, icon);
    }

    private void showStatusView(String message, int colorId, int iconId) {
        titleText.setText(message);
        titleText.setTextColor(androidx.core.content.ContextCompat.getColor(this, colorId));
        iconView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, iconId));
    }

    private void showErrorAfterDelay(int message, int colorId, int iconId) {
        // Any earlier timer is disposed first, so only the latest delayed prompt fires, and
        // repeated wrong PINs restart the 5-second wait.
        cancelPendingTimer();
        // delay runs on RxJava's computation scheduler, so observeOn moves the view update back to
        // the main thread.
        pendingTimer = Single.just(new Object())
                .delay(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object signal) {
                        showMessageResource(message, colorId, iconId);
                    }
                });
    }

    private void showDialogResource(int id) {
        navigator.create()
                .setMessage(id)
                .build(this)
                .show();
    }

    private void cancelPendingTimer() {
        if (pendingTimer != null && !pendingTimer.isDisposed()) {
            pendingTimer.dispose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.get(this).inject(this);
        setupWindowSecurity();
        setContentView(R.layout.activity_set_pin_code);
        bindViews();
        setupNavigation();
        keypad.setListener(keypadListener);
        pinCodeType = (PinMode) getIntent().getSerializableExtra("KEY_PIN_CODE_TYPE");
        pinCodeRepository = new SharedPinStorage(this, cipher, settingsManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTracker.flush();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new presenter is created on every start, so returning from the background starts
        // fresh, after onStop has stopped the previous one.
        controller = createController(pinCodeType);
        controller.onStart();
    }

    @Override
    protected void onStop() {
        // The timer is cancelled before the presenter stops, so a delayed prompt cannot change the
        // views while the screen is stopped.
        cancelPendingTimer();
        controller.onStop();
        super.onStop();
    }
}
