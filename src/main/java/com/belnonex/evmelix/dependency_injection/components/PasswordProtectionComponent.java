/*
 * Injects the password protection fragment implementation and the PIN setup activity from the
 * application graph.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.password_protection.presentation.PasswordProtectionFragmentImpl;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity;

public interface PasswordProtectionComponent {

    void inject(PasswordProtectionFragmentImpl passwordProtectionFragmentImpl);

    void inject(SetPinCodeActivity setPinCodeActivity);
}
