/*
 * Drives camera upload activation. A media-access permission request leads either to activation
 * through the upload factory or to an INSUFFICIENT_PERMISSIONS event. Deactivation is a direct
 * call. Every outcome is pushed to one subject, which callers observe through activationState.
 */
package app.camera.upload2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import activation.ActionType
import factory.PermissionsCheckResult
import factory.PermissionsController
import permission.media.AccessTypes

class CameraUploadActivationController(
    private val permissionsController: PermissionsController,
    private val activateCameraUpload: AutoUploadFactory,
    private val deactivateCameraUpload: CameraUploadDeactivator
) {

    /**
     * A PublishSubject replays nothing, so an observer that subscribes after an outcome misses it.
     * Subscribe to activationState before calling the request or deactivate methods.
     */
    private val activationSubject = PublishSubject.create<ActionType>()
    val activationState: Observable<ActionType> = activationSubject

    fun requestPermissionsAndActivate(wifiOnly: Boolean) {
        val withStorage = AccessTypes.getMediaAccess()
        permissionsController.requestPermissions(withStorage) {
            onPermissionsResult(wifiOnly, it)
        }
    }

    private fun onPermissionsResult(
        wifiOnly: Boolean,
        result: PermissionsCheckResult
    ) {
        if (result.allNotGrantedMatch()) {
            activateUpload(wifiOnly)
        } else {
            activationSubject.onNext(ActionType.INSUFFICIENT_PERMISSIONS)
        }
    }

    private fun activateUpload(wifiOnly: Boolean) {
        activateCameraUpload.create(wifiOnly).produce()
        // ACTIVATION is emitted only after produce() has returned.
        activationSubject.onNext(ActionType.ACTIVATION)
    }

    fun deactivateUpload() {
        deactivateCameraUpload.produce()
        activationSubject.onNext(ActionType.DEACTIVATION)
    }
}
