package com.dorrero.develop.passwordprotectionsdk.fragment;

import androidx.fragment.app.Fragment;

import com.dorrero.develop.passwordprotectionsdk.result_handler.PasswordProtectionResultHandler;

/**
 * The lock screen the SDK shows over a protected activity. The app's subclass asks for the PIN and
 * reports the outcome to passwordProtectionResultHandler, which the SDK sets before showing it.
 */
public abstract class PasswordProtectionFragment extends Fragment {
    protected PasswordProtectionResultHandler passwordProtectionResultHandler;

    public void setPasswordProtectionResultHandler(PasswordProtectionResultHandler handler) {
        this.passwordProtectionResultHandler = handler;
    }

    /**
     * Builds a new lock screen each time the SDK needs one.
     */
    public interface Factory {
        PasswordProtectionFragment create();
    }
}
