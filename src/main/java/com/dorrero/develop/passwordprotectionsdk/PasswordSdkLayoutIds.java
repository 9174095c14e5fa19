/*
 * Exposes the password protection container layout resource id as a constant.
 */
package com.dorrero.develop.passwordprotectionsdk;

import com.belnonex.evmelix.R;

public abstract class PasswordSdkLayoutIds {

    public static final int resourceId = R.layout.password_protection_container;
}
