package com.dorrero.develop.passwordprotectionsdk;

public abstract class PasswordSdkViewIds {

    /**
     * Fixed view id constant used by the password SDK.
     */
    public static final int resourceId = 2131297057;
}
