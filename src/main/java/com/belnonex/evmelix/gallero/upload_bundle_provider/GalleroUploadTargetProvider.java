/*
 * Declares a getter and a setter for one current GalleroUploadTarget.
 */
package com.belnonex.evmelix.gallero.upload_bundle_provider;

public interface GalleroUploadTargetProvider {

    GalleroUploadTarget getUploadTarget();

    void setUploadTarget(GalleroUploadTarget uploadBundle);
}
