/*
 * Supplies CameraUploadInterstitialPresenter instances for Dagger from a single model provider.
 * get() fetches the model and hands it to newInstance.
 */
package com.belnonex.evmelix.loading.camera_upload_interstitial;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUploadInterstitialPresenter_Factory implements Factory<CameraUploadInterstitialPresenter> {
    private final Provider<CameraUploadInterstitialModel> modelProvider;

    public CameraUploadInterstitialPresenter_Factory(Provider<CameraUploadInterstitialModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override // javax.inject.Provider
    public CameraUploadInterstitialPresenter get() {
        return newInstance(this.modelProvider.get());
    }

    public static CameraUploadInterstitialPresenter_Factory create(Provider<CameraUploadInterstitialModel> modelProvider) {
        return new CameraUploadInterstitialPresenter_Factory(modelProvider);
    }

    /**
     * Takes Object and casts it, so passing anything other than a CameraUploadInterstitialModel
     * throws ClassCastException here.
     */
    public static CameraUploadInterstitialPresenter newInstance(Object model) {
        return new CameraUploadInterstitialPresenter((CameraUploadInterstitialModel) model);
    }
}
