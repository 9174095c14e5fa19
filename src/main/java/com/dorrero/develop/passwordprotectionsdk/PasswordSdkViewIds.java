/*
 * Exposes the password protection fragment container view id as a constant.
 */
package com.dorrero.develop.passwordprotectionsdk;

import com.belnonex.evmelix.R;

public abstract class PasswordSdkViewIds {

    public static final int resourceId = R.id.password_protection_fragment_container;
}
