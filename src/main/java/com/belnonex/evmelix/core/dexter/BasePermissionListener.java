/*
 * Dexter single-permission listener that skips rationales by always continuing the request, and
 * leaves empty granted and denied hooks for subclasses to override.
 */
package com.belnonex.evmelix.core.dexter;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public abstract class BasePermissionListener implements PermissionListener {

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Resumes the request without showing any rationale; the method is final, so subclasses
        // cannot change this.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {

    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {

    }
}
