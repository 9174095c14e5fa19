package com.dorrero.develop.passwordprotectionsdk;

public abstract class PasswordSdkLayoutIds {

    /**
     * Fixed layout id constant used by the password SDK.
     */
    public static final int resourceId = 2131492902;
}
