package com.dorrero.develop.passwordprotectionsdk.activity;

/**
 * Owner of the activity observers used by Password Protection
 */
public interface PasswordProtectionOwner {

    /**
     * Register observer for this activity
     *
     * @param observer Activity observer
     */
    void registerActivityObserver(PasswordProtectionActivityObserver observer);

    /**
     * Unregister observer from this activity
     *
     * @param observer Activity observer
     */
    void unregisterActivityObserver(PasswordProtectionActivityObserver observer);
}
