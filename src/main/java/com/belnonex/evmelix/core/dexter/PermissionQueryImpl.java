package com.belnonex.evmelix.core.dexter;

import android.content.Context;

/**
 * PermissionQuery on top of PermissionsController: requests the permissions not granted yet and
 * reports to the listener.
 */
public class PermissionQueryImpl implements PermissionQuery {

    @Override
    public void checkPermissions(Context context, MultiPermissionsListener listener, String... permission) {
        PermissionsController.checkPermissionsWithListener(context, listener, permission);
    }
}
