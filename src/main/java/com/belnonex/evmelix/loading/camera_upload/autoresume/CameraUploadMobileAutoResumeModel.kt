/*
 * Waits for the device to come online and confirms that the server answers. It then asks the
 * loading model to resume camera upload jobs if the upload settings allow the current network.
 * Each resumeAutoUpload call disposes the previous subscription, so only one wait runs at a time,
 * and nothing starts for an unauthorized user. The chain ends after its first successful ping.
 */
package com.belnonex.evmelix.loading.camera_upload.autoresume

import android.content.Context
import android.util.Log
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver
import app.network2.NetworkStateBundle
import netstate.NetworkStateReader
import com.belnonex.evmelix.core.utils.rx.RetryWithDelay
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CameraUploadMobileAutoResumeModel @Inject constructor(private val context: Context,
                                                            private var cameraUploadPingFunction: CameraUploadPingFunction<NetworkStateBundle>,
                                                            private val filesLoadingModel: FilesLoadingModel<ProgressDisplayViewService>,
                                                            private val preferenceManager: OAuthPreferenceManager,
                                                            private val preferenceSettingsManager: PreferenceSettingsManager) {

    /**
     * Handed to retryWhen, so a failing ping resubscribes the whole chain, starting again from the
     * network state stream.
     */
    private val retryForPingWithDelay: RetryWithDelay = RetryWithDelay(8, 1000)
    /**
     * Seconds to wait after a successful ping before the resume decision is made.
     */
    private val delayForResume: Long = 2

    private var autoResumeDisposable: Disposable? = null

    fun resumeAutoUpload() {
        if (preferenceManager.isAuthorized) {
            autoResumeDisposable?.dispose()
            autoResumeDisposable = mobileNetworkAvailableEvent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (shouldResumeCameraUpload(it.isWifiAvailable)) {
                        filesLoadingModel.execute { it.resumeCameraUploadJobs() }
                    }
                }, {
                    // Reached once the retries give up. The failure is only logged, and nothing
                    // resumes until resumeAutoUpload runs again.
                    Log.d(javaClass.simpleName, "Error getting network state")
                })
        }
    }

    private fun mobileNetworkAvailableEvent(): Observable<NetworkStateBundle> {
        return networkStateObservable()
            .filter { NetworkStateReader.read(context).isOnline }
            .flatMap(cameraUploadPingFunction)
            .toFlowable(BackpressureStrategy.LATEST)
            .retryWhen(retryForPingWithDelay)
            .delay(delayForResume, TimeUnit.SECONDS)
            .take(1)
            .toObservable()
    }

    private fun shouldResumeCameraUpload(isWifiAvailable: Boolean) =
            preferenceSettingsManager.cameraPhotoUpload() && (isWifiAvailable || preferenceSettingsManager.isCellNetAllowedForCameraUpload())

    private fun networkStateObservable(): Observable<NetworkStateBundle> {
        val networkStateChangeObserver = NetworkStateChangeObserver(context)
        return networkStateChangeObserver.stateObservable()
    }
}
