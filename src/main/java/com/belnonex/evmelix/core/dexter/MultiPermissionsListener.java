/*
 * Reduces Dexter's multi-permission report to two abstract hooks, one for all granted and one for
 * any denial, and always continues the request instead of showing rationales.
 */
package com.belnonex.evmelix.core.dexter;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public abstract class MultiPermissionsListener implements MultiplePermissionsListener {


    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // A single denied permission in the report is enough to take the deny path.
        if (report.areAllPermissionsGranted())
            onPermissionGranted();
        else
            onPermissionDeny();
    }

    /**
     * callback if one/more permission denied for request
     */
    public abstract void onPermissionDeny();

    /**
     * callback if all permissions granted
     */
    public abstract void onPermissionGranted();

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
