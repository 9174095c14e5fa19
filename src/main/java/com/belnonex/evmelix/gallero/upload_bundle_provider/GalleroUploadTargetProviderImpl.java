/*
 * Keeps in memory the last GalleroUploadTarget passed to the setter.
 */
package com.belnonex.evmelix.gallero.upload_bundle_provider;

public class GalleroUploadTargetProviderImpl implements GalleroUploadTargetProvider {

    /**
     * Null until the first setUploadTarget call, and each later call replaces it.
     */
    private GalleroUploadTarget uploadBundle;

    @Override
    public GalleroUploadTarget getUploadTarget() {
        return uploadBundle;
    }

    @Override
    public void setUploadTarget(GalleroUploadTarget uploadBundle) {
        this.uploadBundle = uploadBundle;
    }
}
