/*
 * Checks whether biometrics can authenticate and shows a system biometric prompt, mapping its
 * callbacks to one of four results. Availability and prompting share the authenticator set fixed
 * in the constructor. Prompt texts are resolved from localized-text strategies each time the
 * prompt is shown.
 */
package com.belnonex.evmelix.core.biometric;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belnonex.evmelix.core.dialogs.stylized.localized.LocalizedTextStrategy;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;

public class BiometricSDK {
    private final Context context;
    private final LocalizedTextStrategy title;
    private final LocalizedTextStrategy subtitle;
    private final LocalizedTextStrategy negativeButtonText;
    private final int authenticators;

    public BiometricSDK(Context context,
                        LocalizedTextStrategy title,
                        LocalizedTextStrategy subtitle,
                        LocalizedTextStrategy negativeButtonText) {
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.negativeButtonText = negativeButtonText;
        // BIOMETRIC_WEAK admits weak and strong biometrics but not device credentials, which is
        // why the prompt needs a negative button text.
        authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK;
    }
    /**
     * True only when canAuthenticate reports success; missing hardware, no enrolment or any other
     * code counts as unavailable.
     */
    public boolean isBiometricAvailable() {
        return getBiometricStatus() == BiometricStatus.AVAILABLE;
    }

    public void showBiometricPrompt(Fragment fragment, ParamAction<BiometricResult> resultListener) {
        // Callbacks run on the main executor of the constructor's context.
        BiometricPrompt biometricPrompt = new BiometricPrompt(fragment,
                ContextCompat.getMainExecutor(context),
                new BiometricPrompt.AuthenticationCallback() {
                    // Per-prompt flag set by any rejected biometric, used to tell a later error
                    // apart from one raised before any attempt.
                    private boolean hasFailedAttempts = false;
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);

                        // Dismissal through the negative button or by the user maps to CANCELED,
                        // whatever failed attempts came before.
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
                            resultListener.execute(BiometricResult.CANCELED);
                        } else {
                            // Any other error becomes ERROR if a biometric was rejected first,
                            // otherwise UNAVAILABLE; for example, an error after one mismatched
                            // fingerprint yields ERROR, while one raised before any touch yields
                            // UNAVAILABLE.
                            if (hasFailedAttempts) {
                                resultListener.execute(BiometricResult.ERROR);
                            } else {
                                resultListener.execute(BiometricResult.UNAVAILABLE);
                            }
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        resultListener.execute(BiometricResult.SUCCESS);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        // A rejected biometric keeps the prompt open, so nothing is reported here;
                        // the flag only shapes a later error.
                        hasFailedAttempts = true;
                    }
                });

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title.getLocalizedString())
                .setSubtitle(subtitle.getLocalizedString())
                .setNegativeButtonText(negativeButtonText.getLocalizedString())
                .build();
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Every canAuthenticate code other than success maps to UNAVAILABLE.
     */
    private BiometricStatus getBiometricStatus() {
        BiometricManager biometricManager = BiometricManager.from(context);
        switch (biometricManager.canAuthenticate(authenticators)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return BiometricStatus.AVAILABLE;
            default:
                return BiometricStatus.UNAVAILABLE;
        }
    }

    enum BiometricStatus {
        AVAILABLE,
        UNAVAILABLE
    }

    /**
     * Outcome handed to the listener, one per completed prompt.
     */
    public enum BiometricResult {
        SUCCESS,
        ERROR,
        CANCELED,
        UNAVAILABLE
    }

}
