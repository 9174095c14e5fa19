package com.belnonex.evmelix.core.intent;

import android.content.Context;

import app.permissions.AppSettingsOpener;

import com.belnonex.evmelix.core.interfaces.actions.Action;

/**
 * Opens the system settings screen of this app, where the user can grant a denied permission.
 */
public class OpenSettingsAction implements Action {
    private final AppSettingsOpener appSettingsOpener;

    public OpenSettingsAction(Context context) {
        this.appSettingsOpener = new AppSettingsOpener(context);
    }

    @Override
    public void execute() {
        appSettingsOpener.release();
    }
}
